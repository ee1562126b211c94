/*
 * Declares the exception codes as string constants, each "E" followed by seven digits, grouped in
 * named regions. ExceptionDictionary uses these same constants as keys when it fills its message
 * table, so a code here reaches a message only if that table has a put for it. Checked group by
 * group, every value is distinct, which keeps one message per code in that table. In several
 * groups the declaration order differs from numeric order, so the next free code has to be found
 * by scanning the values rather than reading the last line of a group.
 */
package com.sydara.autopaint.languagekeys;

/**
 * Final, so it cannot be subclassed. Each field is a static final String set from a literal, which
 * makes it a compile-time constant that javac copies into every class using it; a changed value
 * reaches those classes only after they are recompiled.
 */
public final class ExceptionKeys {
    /**
     * ExceptionDictionary maps this to the dynamic instance load message.
     */
    public static final String DataAccess_LoadInstance = "E0000001";

    /**
     * ExceptionDictionary maps this to the message about units that cannot be converted.
     */
    public static final String Unit_Type_Inconsistent = "E0100000";

    /**
     * The catch-all code, the only one with an E8 prefix. Its dictionary message tells the user to
     * contact a technician.
     */
    public static final String Common_UnKnow_Exception = "E8000001";
    /**
     * Configuration read and save failures use E0009901 and E0009902.
     */
    public static final String Setting_Read_Failed = "E0009901";
    public static final String Setting_Save_Failed = "E0009902";

    //region Software
    public static final String Software_Error_RegFailed = "E9901003";
    /**
     * The five Software codes span E9901001 to E9901005 but are declared out of order: RegFailed
     * 003, RegEmpty 004, EndTry 005, then RegDateError 001 and RegOver 002. None of them has an
     * entry in ExceptionDictionary, so getDictionaries().get returns null for each.
     */
    public static final String Software_Error_RegEmpty = "E9901004";
    public static final String Software_Error_EndTry = "E9901005";
    public static final String Software_Error_RegDateError = "E9901001";

    /**
     * The next two constants, SoftStartup_UpdateDatabase_Failure (E0110001) and
     * Formula_Colorant_Unallocated (E0110004), likewise have no message in ExceptionDictionary.
     */
    public static final String Software_Error_RegOver = "E9901002";



    //endregion

    //region SoftStartup
    public static final String SoftStartup_UpdateDatabase_Failure = "E0110001";
    //endregion

    //region Formula Compose

    //region Colorant
    public static final String Formula_Colorant_Unallocated = "E0110004";
    //endregion

    //endregion

    //region StandardFormula Controller Exception

    public static final String StandardFormula_FindSeries_ProductIds = "E0101007";
    /**
     * Standard formula codes span E0101004 to E0101013. The FindColors constants declared further
     * down hold the lower numbers 004 to 006.
     */
    public static final String StandardFormula_FindProducts_ColorIdAndSeriesId = "E0101009";
    public static final String StandardFormula_FindProducts_SeriesIdAndProductIds = "E0101010";
    public static final String StandardFormula_FindFormulaPreviews = "E0101011";
    public static final String StandardFormula_GetStandardFormulaCount = "E0101012";
    public static final String StandardFormula_GetStandardFormulas = "E0101013";

    /**
     * Numerically this sits between FindSeries_ProductIds (E0101007) and
     * FindProducts_ColorIdAndSeriesId (E0101009).
     */
    public static final String StandardFormula_FindProducts_SeriesId = "E0101008";
    public static final String StandardFormula_FindColors_Default = "E0101004";
    public static final String StandardFormula_FindColors_HasColorCodeToMatch = "E0101005";
    public static final String StandardFormula_FindColors_NoColorCodeToMatch = "E0101006";


    //region Customer Formula Exception Key
    public static final String CustomerFormula_GetAllCustomer = "E0101017";
    /**
     * Customer formula query codes use E0101014 to E0101033. The sequence continues right after
     * the standard formula range, and the history formula codes resume it at E0101034.
     */
    public static final String CustomerFormula_FindCustomers_ProductId = "E0101019";
    public static final String CustomerFormula_FindCustomers_ProductIdAndCustomerIds = "E0101020";
    public static final String CustomerFormula_FindCustomers_ColorIdAndProductId = "E0101018";
    public static final String CustomerFormula_FindProducts_CustomerId = "E0101022";
    public static final String CustomerFormula_FindProducts_CustomerIdAndproductIds = "E0101023";
    public static final String CustomerFormula_FindProducts_ColorIdAndproductId = "E0101024";
    public static final String CustomerFormula_FindColors_Default = "E0101014";
    public static final String CustomerFormula_FindColors_HasColorCodeToMatch = "E0101015";
    public static final String CustomerFormula_FindColors_NoColorCodeToMatch = "E0101016";
    public static final String CustomerFormula_FindFormulaPreviews = "E0101025";
    public static final String CustomerFormula_GetCustomerFormulaCount = "E0101026";
    public static final String CustomerFormula_GetCustomerFormulas = "E0101027";
    public static final String CustomerFormula_IsCustomerFormulaExists = "E0101028";
    public static final String CustomerFormula_GetAllCustomerProducts = "E0101029";
    public static final String CustomerFormula_GetAllProducts = "E0101021";
    public static final String CustomerFormula_GetAllBasePaints = "E0101030";
    public static final String CustomerFormula_GetAllColorants = "E0101031";
    public static final String CustomerFormula_GetAllUnits = "E0101032";
    public static final String CustomerFormula_GetPrefillCans = "E0101033";

    /**
     * Customer formula write codes start the E0102 sequence at E0102000. History formula creation
     * continues it from E0102013, the database codes take 021 to 024, and the history machine-code
     * and colorant-amount updates take 025 and 026.
     */
    public static final String NotCheckCustomerFormulaAlreadyExists = "E0102000";
    public static final String CustomerFormula_Add_InsertProduct = "E0102001";
    public static final String CustomerFormula_Add_InsertBasePaint = "E0102002";
    public static final String CustomerFormula_Add_InsertColorCard = "E0102003";
    public static final String CustomerFormula_Add_InsertFormulaColorants = "E0102004";
    public static final String CustomerFormula_Add_Unit = "E0102005";
    public static final String CustomerFormula_Add_PrefillCan = "E0102006";
    public static final String CustomerFormula_Add_Formula = "E0102007";
    public static final String CustomerFormula_Edit_Unit = "E0102008";
    public static final String CustomerFormula_Edit_FormulaColorants = "E0102009";
    public static final String CustomerFormula_Edit_Formula = "E0102010";
    public static final String CustomerFormula_Delete_Id = "E0102011";
    public static final String CustomerFormula_Delete_Filters = "E0102012";
    //endregion

    //region Colorants Exception Key
    public static final String Colorants_GetAllColorants = "E0103000";
    /**
     * Colorant codes start the E0103 sequence at E0103000. The same sequence runs on through the
     * colour card, customer, pre-fill can, unit and membership regions.
     */
    public static final String Colorants_GetAllPaintTypes = "E0103001";
    public static final String Colorants_CreateColorants = "E0103002";
    public static final String Colorants_DeleteColorants = "E0103003";
    public static final String Colorants_UpdateColorants = "E0103004";
    //endregion

    //region CommonlyColor ColorCard Exception Key
    public static final String ColorCard_GetFashionColors = "E0103005";
    public static final String ColorCard_GetAllCommonlyColors = "E0103006";
    /**
     * E0103039 is the highest value in the E0103 sequence, although it is declared here beside the
     * other commonly-colour keys.
     */
    public static final String ColorCard_GetHistoryCommonlyColors = "E0103039";
    public static final String ColorCard_CreateCommonlyColor = "E0103007";
    public static final String ColorCard_UpdateCommonlyColor = "E0103008";
    public static final String ColorCard_DeleteCommonlyColor = "E0103009";
    public static final String ColorCard_SetActiveColorCard = "E0103010";
    public static final String ColorCard_SetCommonlyColorCard = "E0103011";
    public static final String ColorCard_GetCustomerAllColorCards = "E0103012";
    public static final String ColorCard_CreateColorCard = "E0103013";
    //endregion

    //region Customer Exception Key
    public static final String Customer_GetAllCustomer = "E0103014";
    /**
     * Customer maintenance codes E0103014 to E0103017.
     */
    public static final String Customer_CreateCustomer = "E0103015";
    public static final String Customer_DeleteCustomer = "E0103016";
    public static final String Customer_UpdateCustomer = "E0103017";
    //endregion

    //region PrefillCan Exception Key
    public static final String PrefillCan_GetAllPrefillCans = "E0103018";
    /**
     * Pre-fill can codes E0103018 to E0103020.
     */
    public static final String PrefillCan_GetAllBasePaints = "E0103019";
    public static final String PrefillCan_UpdatePrefillCan = "E0103020";
    //endregion

    //region Unit Exception Key
    public static final String Unit_GetAllUnit = "E0103021";
    /**
     * E0103029 falls inside the membership numbers, which take 025 to 028 and then 030 to 038
     * around it.
     */
    public static final String Unit_GetUsingUnit = "E0103029";
    public static final String Unit_CreateUnit = "E0103022";
    public static final String Unit_DeleteUnit = "E0103023";
    public static final String Unit_UpdateUnit = "E0103024";
    //endregion

    //region Membership Exception Key
    public static final String Membership_UpdateUser = "E0103025";
    /**
     * Membership codes continue the E0103 sequence, skipping 029, which Unit_GetUsingUnit holds.
     */
    public static final String Membership_GetAllUsers = "E0103026";
    public static final String Membership_GetAllRole = "E0103027";
    public static final String Membership_GetAllPower = "E0103028";
    public static final String Membership_AddRolePowers = "E0103030";
    public static final String Membership_CreateUser = "E0103031";
    public static final String Membership_CreateRole = "E0103032";
    public static final String Membership_UpdateRole = "E0103033";
    public static final String Membership_DeleteUsers = "E0103034";
    public static final String Membership_DeleteRoles = "E0103035";
    public static final String Membership_SetUserRoles = "E0103036";
    public static final String Membership_SetUserPowers = "E0103037";
    public static final String Membership_SetRolePowers = "E0103038";
    //endregion

    //region BasicData Exception Key
    public static final String BasicData_GetAllSeries = "E0101001";
    /**
     * The basic data codes are E0101001 to E0101003, the lowest in the E0101 sequence. Standard
     * formula continues it at 004.
     */
    public static final String BasicData_GetAllProducts = "E0101002";
    public static final String BasicData_GetAllSeriesProducts = "E0101003";
    //endregion

    //region HistoryFormula Exception Key
    public static final String HistoryFormula_FindSeries = "E0101035";
    /**
     * History formula query codes span E0101034 to E0101050. Each Find/GetAll pair is declared
     * with the higher number first.
     */
    public static final String HistoryFormula_GetAllSeries = "E0101034";
    public static final String HistoryFormula_FindCustomers = "E0101037";
    public static final String HistoryFormula_GetAllCustomers = "E0101036";
    public static final String HistoryFormula_GetAllProducts_FormulaType = "E0101038";
    public static final String HistoryFormula_FindProducts = "E0101039";
    public static final String HistoryFormula_FindFormulaPreviews = "E0101040";
    public static final String HistoryFormula_GetHistoryFormulaCount = "E0101041";
    public static final String HistoryFormula_GetHistoryFormula = "E0101042";
    public static final String HistoryFormula_GetAllSeriesProducts = "E0101043";
    public static final String HistoryFormula_GetAllCustomerProducts = "E0101044";
    public static final String HistoryFormula_GetAllProducts = "E0101045";
    public static final String HistoryFormula_GetAllBasePaints = "E0101046";
    public static final String HistoryFormula_GetAllColorants = "E0101047";
    public static final String HistoryFormula_GetAllUnits = "E0101048";
    public static final String HistoryFormula_GetAllPrefillCans = "E0101049";
    public static final String HistoryFormula_GetAllPrefillCans_ProductIdAndBasePaintId = "E0101050";

    /**
     * Creation step codes E0102013 to E0102019. AddBasePaint (017) is declared before AddColorCard
     * (018), and ExceptionDictionary puts them in the reverse order, which has no effect because
     * lookup is by value.
     */
    public static final String HistoryFormula_CreateHistoryFormula_AddColorants = "E0102013";
    public static final String HistoryFormula_CreateHistoryFormula_AddUnits= "E0102014";
    public static final String HistoryFormula_CreateHistoryFormula_AddSeriesAndProduct= "E0102015";
    public static final String HistoryFormula_CreateHistoryFormula_AddCustomerAndProduct= "E0102016";
    public static final String HistoryFormula_CreateHistoryFormula_AddBasePaint= "E0102017";
    public static final String HistoryFormula_CreateHistoryFormula_AddColorCard= "E0102018";
    public static final String HistoryFormula_CreateHistoryFormula_AddPrefillCans = "E0102019";

    /**
     * The final create step takes E0102020. The two codes after it skip to 025 and 026, because
     * the database region holds 021 to 024.
     */
    public static final String HistoryFormula_CreateHistoryFormula_CreateHistoryFormula= "E0102020";
    public static final String HistoryFormula_SetColorMixingMachineCode = "E0102025";
    public static final String HistoryFormula_UpdateHistoryFormulaColorantsAmount = "E0102026";
    //endregion

    //region MixPaint Exception Key
    public static final String MixPaint_GetMixPaintFormula = "E0109006";
    /**
     * Mix paint codes span E0109000 to E0109006. GetMixPaintFormula, declared first, holds the
     * highest value.
     */
    public static final String MixPaint_SetFormulaAttributes = "E0109000";
    public static final String MixPaint_SetUnits = "E0109003";
    public static final String MixPaint_SetFormulaColorants = "E0109001";
    public static final String MixPaint_SetFormulaPrice = "E0109002";
    public static final String MixPaint_OnCanSpecificationChanged = "E0109004";
    public static final String MixPaint_GetUsingPrefillCan = "E0109005";
    //endregion

    //region HistoryStatistics Controller Exception Key

    public static final String HistoryStatistics_Instantiation = "E0101101";
    /**
     * History statistics codes E0101102 to E0101109 follow the instantiation code E0101101, well
     * clear of the history formula range that ends at E0101050.
     */
    public static final String HistoryStatistics_GetColorCardStatss = "E0101102";
    public static final String HistoryStatistics_GetProductStatss = "E0101103";
    public static final String HistoryStatistics_GetCanSizeStatss = "E0101104";
    public static final String HistoryStatistics_GetColorantsStatss = "E0101105";
    public static final String HistoryStatistics_GetCustomerFormualStatss = "E0101106";
    public static final String HistoryStatistics_GetFailFormualStatss = "E0101107";
    public static final String HistoryStatistics_GetCustomers = "E0101108";
    public static final String HistoryStatistics_CustomStatistics = "E0101109";
    //endregion

    //region Database Controller Exception Key

    public static final String Database_BackupDatabase = "E0102021";
    /**
     * These database codes fill E0102021 to E0102024, the gap between the history formula codes
     * 020 and 025.
     */
    public static final String Database_BackupFullData = "E0102022";
    public static final String Database_RestoreDatabase = "E0102023";
    public static final String Database_RestoreFullData = "E0102024";
    //endregion
}
