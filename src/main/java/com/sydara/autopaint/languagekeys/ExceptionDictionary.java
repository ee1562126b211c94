/*
 * Maps each exception code string from ExceptionKeys to an English message, held in one static
 * Hashtable that is built on first request. Callers go through getDictionaries, which creates and
 * fills the table once while holding the class lock. Every later call returns that same table, so
 * all callers share one instance. Lookup is by code:
 * getDictionaries().get(ExceptionKeys.Customer_CreateCustomer) resolves "E0103015" to "Add
 * Customer Issue.". A code that has no put here, such as any Software_ or SoftStartup_ key, comes
 * back as null from get, so callers must handle a missing message.
 */
package com.sydara.autopaint.languagekeys;

import java.util.Hashtable;

/**
 * Every member is static, so the class is used through getDictionaries without creating an
 * instance.
 */
public class ExceptionDictionary {
    /**
     * Stays null until the first getDictionaries call, then holds the filled table. Only
     * setDictionaries assigns or fills it, and getDictionaries is the only caller of
     * setDictionaries, so every access to the field runs under the class lock taken by the
     * synchronized getter.
     */
    private static Hashtable<String,String> Dictionaries;

    /**
     * Builds the table lazily. The null check and the fill both run while holding the class
     * monitor, so two threads calling at once cannot both see null and fill separate tables; the
     * second waits and then gets the first one's table. The returned Hashtable is the shared field
     * itself, so a put or remove by any caller changes the messages every other caller sees.
     * Hashtable's own methods are synchronized, which keeps single get or put calls consistent
     * across threads.
     */
    public static synchronized Hashtable<String,String> getDictionaries()
    {
        // True only on the first call. Later calls skip straight to the return, so the fill runs
        // once.
        if (Dictionaries == null)
        {
            setDictionaries();
        }
        // Never null here, because setDictionaries assigns a new table before its first put.
        return Dictionaries;
    }

    //region Set Dictionaries

    private static void setDictionaries()
    {
        // Creates the table and adds one message per exception code. It is private and only called
        // from getDictionaries, which already holds the class lock, so it needs no locking of its
        // own. Calling it a second time would replace the field with a fresh table and drop any
        // entries callers had added. Each key constant used below has a distinct value in
        // ExceptionKeys, so no put overwrites another. If two keys ever shared a value,
        // Hashtable.put would silently keep only the later message, and it throws
        // NullPointerException on a null key or value.
        Dictionaries = new Hashtable<String, String>();
        // These are general codes not tied to one region of ExceptionKeys: the dynamic instance
        // load, the unit mismatch, the catch-all E8000001, and reading or saving the configuration
        // file.
        Dictionaries.put(ExceptionKeys.DataAccess_LoadInstance,"Abnormal Dynamically Loaded Assembly.");
        Dictionaries.put(ExceptionKeys.Unit_Type_Inconsistent,"No Transformation For Inconsistent Units.");
        Dictionaries.put(ExceptionKeys.Common_UnKnow_Exception,"System Issue, Contact Technician Please.");
        Dictionaries.put(ExceptionKeys.Setting_Read_Failed,"Read Configuration File Failed.");
        Dictionaries.put(ExceptionKeys.Setting_Save_Failed,"Save Configuration File Failed.");

        // Colorant maintenance codes, E0103000 to E0103004, each with its own message.
        Dictionaries.put(ExceptionKeys.Colorants_GetAllColorants,"Get  Colorants Issue.");
        Dictionaries.put(ExceptionKeys.Colorants_GetAllPaintTypes,"Get  Paint Types Issue.");
        Dictionaries.put(ExceptionKeys.Colorants_CreateColorants,"Add Colorants Issue.");
        Dictionaries.put(ExceptionKeys.Colorants_DeleteColorants,"Delete Colorants Issue.");
        Dictionaries.put(ExceptionKeys.Colorants_UpdateColorants,"Modify Colorants Issue.");

        // Colour card codes E0103005 to E0103013 plus E0103039. GetAllCommonlyColors (E0103006)
        // and GetHistoryCommonlyColors (E0103039) map to the same text, so only the code, not the
        // message, tells which of the two failed.
        Dictionaries.put(ExceptionKeys.ColorCard_GetFashionColors,"Get  Top 30 Issue.");
        Dictionaries.put(ExceptionKeys.ColorCard_GetAllCommonlyColors,"Get Favourite  Issue.");
        Dictionaries.put(ExceptionKeys.ColorCard_GetHistoryCommonlyColors,"Get Favourite  Issue.");
        Dictionaries.put(ExceptionKeys.ColorCard_CreateCommonlyColor,"Add Favourite   Issue.");
        Dictionaries.put(ExceptionKeys.ColorCard_UpdateCommonlyColor,"Modify Favourite  Issue.");
        Dictionaries.put(ExceptionKeys.ColorCard_DeleteCommonlyColor,"Delete Favourite  Code Issue.");
        Dictionaries.put(ExceptionKeys.ColorCard_SetActiveColorCard,"Set Formula Code Vitality Issue.");
        Dictionaries.put(ExceptionKeys.ColorCard_SetCommonlyColorCard,"Set Favourite Vitality Issue.");
        Dictionaries.put(ExceptionKeys.ColorCard_GetCustomerAllColorCards,"Get Customer's Formula Code  Issue.");
        Dictionaries.put(ExceptionKeys.ColorCard_CreateColorCard,"Add Formula Code Issue.");

        // Customer maintenance codes E0103014 to E0103017.
        Dictionaries.put(ExceptionKeys.Customer_GetAllCustomer,"Get All Customers Issue.");
        Dictionaries.put(ExceptionKeys.Customer_CreateCustomer,"Add Customer Issue.");
        Dictionaries.put(ExceptionKeys.Customer_DeleteCustomer,"Delete Customer Issue.");
        Dictionaries.put(ExceptionKeys.Customer_UpdateCustomer,"Modify Customer Issue.");

        // Pre-fill can codes E0103018 to E0103020.
        Dictionaries.put(ExceptionKeys.PrefillCan_GetAllPrefillCans,"Get  Pre-fill Can Issue.");
        Dictionaries.put(ExceptionKeys.PrefillCan_GetAllBasePaints,"Get All Base Paint Issue.");
        Dictionaries.put(ExceptionKeys.PrefillCan_UpdatePrefillCan,"Modify Pre-fill Can Issue.");

        // Unit_GetUsingUnit carries E0103029, out of step with its neighbours E0103021 to
        // E0103024. Lookup is by value, so the order of these puts has no effect on the result.
        Dictionaries.put(ExceptionKeys.Unit_GetAllUnit,"Get All Units Issue. ");
        Dictionaries.put(ExceptionKeys.Unit_GetUsingUnit,"Get Using Units Issue. ");
        Dictionaries.put(ExceptionKeys.Unit_CreateUnit,"Add Unit Issue.");
        Dictionaries.put(ExceptionKeys.Unit_DeleteUnit,"Delete Unit Issue.");
        Dictionaries.put(ExceptionKeys.Unit_UpdateUnit,"Modify Unit Issue.");

        // Membership codes take E0103025 to E0103028 and E0103030 to E0103038, thirteen entries in
        // all, each with a separate message.
        Dictionaries.put(ExceptionKeys.Membership_UpdateUser,"Modify User Issue.");
        Dictionaries.put(ExceptionKeys.Membership_GetAllUsers,"Get All Users Issue.");
        Dictionaries.put(ExceptionKeys.Membership_GetAllRole,"Get All Roles Issue.");
        Dictionaries.put(ExceptionKeys.Membership_GetAllPower,"Get All Rights Issue.");
        Dictionaries.put(ExceptionKeys.Membership_AddRolePowers,"Add Role Permissions Issue.");
        Dictionaries.put(ExceptionKeys.Membership_CreateUser,"Create User Issue.");
        Dictionaries.put(ExceptionKeys.Membership_CreateRole,"Create Role Issue.");
        Dictionaries.put(ExceptionKeys.Membership_UpdateRole,"Update Role Issue.");
        Dictionaries.put(ExceptionKeys.Membership_DeleteUsers,"Delete User Issue.");
        Dictionaries.put(ExceptionKeys.Membership_DeleteRoles,"Delete Role Issue.");
        Dictionaries.put(ExceptionKeys.Membership_SetUserRoles,"Set UserRoles Issue.");
        Dictionaries.put(ExceptionKeys.Membership_SetUserPowers,"Set UserPowers Issue.");
        Dictionaries.put(ExceptionKeys.Membership_SetRolePowers,"Set RolePowers Issue.");

        // Basic data codes E0101001 to E0101003, the lowest in the E0101 sequence.
        Dictionaries.put(ExceptionKeys.BasicData_GetAllSeries,"Get Series Issue.");
        Dictionaries.put(ExceptionKeys.BasicData_GetAllProducts,"Get Products Issue.");
        Dictionaries.put(ExceptionKeys.BasicData_GetAllSeriesProducts,"Get  Products Relations Issue.");

        // Standard formula query codes E0101004 to E0101013. The two FindColors variants split on
        // whether a colour code is given (E0101005 and E0101006) share one message.
        Dictionaries.put(ExceptionKeys.StandardFormula_FindColors_Default,"Get Default Formula Codes Issue.");
        Dictionaries.put(ExceptionKeys.StandardFormula_FindColors_HasColorCodeToMatch,"Get Formula Codes Issue.");
        Dictionaries.put(ExceptionKeys.StandardFormula_FindColors_NoColorCodeToMatch,"Get Formula Codes Issue.");
        Dictionaries.put(ExceptionKeys.StandardFormula_FindSeries_ProductIds,"Get Series Based On Product Issue.");
        Dictionaries.put(ExceptionKeys.StandardFormula_FindProducts_SeriesId,"Get Product Based On Series Issue.");
        Dictionaries.put(ExceptionKeys.StandardFormula_FindProducts_ColorIdAndSeriesId,"Get Products Based On Formula Code And Series Issue.");
        Dictionaries.put(ExceptionKeys.StandardFormula_FindProducts_SeriesIdAndProductIds,"Get Products Based On Series  Issue.");
        Dictionaries.put(ExceptionKeys.StandardFormula_FindFormulaPreviews,"Get Formula Preview Issue.");
        Dictionaries.put(ExceptionKeys.StandardFormula_GetStandardFormulaCount,"Get Formula Preview Number Issue.");
        Dictionaries.put(ExceptionKeys.StandardFormula_GetStandardFormulas,"Get Standard Formula Issue.");

        // Customer formula query codes E0101014 to E0101033. Several keys share a message: the
        // three FindColors keys map to one text, four keys map to "Get Customers  Issue." and four
        // to "Get Products  Issue.". A message therefore cannot be mapped back to a single key.
        Dictionaries.put(ExceptionKeys.CustomerFormula_FindColors_Default,"Get Customer's Formula Code Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_FindColors_HasColorCodeToMatch,"Get Customer's Formula Code Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_FindColors_NoColorCodeToMatch,"Get Customer's Formula Code Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_FindCustomers_ColorIdAndProductId,"Get Customers  Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_FindCustomers_ProductId,"Get Customers  Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_FindCustomers_ProductIdAndCustomerIds,"Get Customers  Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_GetAllCustomer,"Get Customers  Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_FindProducts_CustomerId,"Get Products  Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_FindProducts_CustomerIdAndproductIds,"Get Products  Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_FindProducts_ColorIdAndproductId,"Get Products  Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_GetAllProducts,"Get Products  Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_FindFormulaPreviews,"Get Customer Formula Preview Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_GetCustomerFormulaCount,"Get Customer Formula Preview Number Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_GetCustomerFormulas,"Get Customer Formula Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_IsCustomerFormulaExists,"Judge Customer Formula Existence Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_GetAllCustomerProducts,"Get  Customer and Product's Relation Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_GetAllBasePaints,"Get Customers' Formula Base Paint Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_GetAllColorants,"Get Customers' Formula Colorant Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_GetAllUnits,"Get Customers' Formula Unit Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_GetPrefillCans,"Get Customers' Formula Prefill Can Issue.");

        // Customer formula write codes E0102000 to E0102012: the existence-check key first, then
        // the insert steps of an add, the edit steps and the two delete forms.
        Dictionaries.put(ExceptionKeys.NotCheckCustomerFormulaAlreadyExists,"Formula Existence Detection Key Value Absent.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_Add_InsertProduct,"Insert Product Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_Add_InsertBasePaint,"Insert Base Paint Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_Add_InsertColorCard,"Insert Formula Code Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_Add_InsertFormulaColorants,"Insert Formula Colorant Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_Add_Unit,"Insert Unit Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_Add_PrefillCan,"Insert Prefill Can Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_Add_Formula,"Insert Formula Information Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_Edit_Unit,"Insert Unit Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_Edit_FormulaColorants,"Insert Formula Colorant Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_Edit_Formula,"Update Formula Information Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_Delete_Id,"Delect Formula Based On Label Issue.");
        Dictionaries.put(ExceptionKeys.CustomerFormula_Delete_Filters,"Delect Formula Based On Condition Issue.");

        // History formula query codes E0101034 to E0101050. Every key from GetAllSeriesProducts
        // down through GetAllPrefillCans_ProductIdAndBasePaintId maps to nearly the same "Get
        // History Formula Issue" text, so only the code identifies which lookup failed.
        Dictionaries.put(ExceptionKeys.HistoryFormula_GetAllSeries,"Get  History Formula Series Issue.");
        Dictionaries.put(ExceptionKeys.HistoryFormula_FindSeries,"Get History Formula Series Issue.");
        Dictionaries.put(ExceptionKeys.HistoryFormula_GetAllCustomers,"Get  History Formula Customers Issue.");
        Dictionaries.put(ExceptionKeys.HistoryFormula_FindCustomers,"Get History Formula Customers Issue.");
        Dictionaries.put(ExceptionKeys.HistoryFormula_GetAllProducts_FormulaType,"Get  Product Based On Formula Type Issue.");
        Dictionaries.put(ExceptionKeys.HistoryFormula_FindProducts,"Get History Formula Products Issue.");
        Dictionaries.put(ExceptionKeys.HistoryFormula_FindFormulaPreviews,"Get History Formula Preview Issue.");
        Dictionaries.put(ExceptionKeys.HistoryFormula_GetHistoryFormulaCount,"Get History Formula Preview Number Issue.");
        Dictionaries.put(ExceptionKeys.HistoryFormula_GetHistoryFormula,"Get History Formulas Issue.");
        Dictionaries.put(ExceptionKeys.HistoryFormula_GetAllSeriesProducts,"Get  History Formula  Issue.");
        Dictionaries.put(ExceptionKeys.HistoryFormula_GetAllCustomerProducts,"Get  History Formula Issue.");
        Dictionaries.put(ExceptionKeys.HistoryFormula_GetAllProducts,"Get  History Formula  Issue.");
        Dictionaries.put(ExceptionKeys.HistoryFormula_GetAllBasePaints,"Get  History Formula  Issue.");
        Dictionaries.put(ExceptionKeys.HistoryFormula_GetAllColorants,"Get  History Formula  Issue.");
        Dictionaries.put(ExceptionKeys.HistoryFormula_GetAllUnits,"Get  History Formula  Issue");
        Dictionaries.put(ExceptionKeys.HistoryFormula_GetAllPrefillCans,"Get  History Formula  Issue.");
        Dictionaries.put(ExceptionKeys.HistoryFormula_GetAllPrefillCans_ProductIdAndBasePaintId,"Get  History Formula  Issue.");

        // History formula creation steps E0102013 to E0102019 all share the "Add History Formula"
        // text; the final create step E0102020 has its own entry. The machine-code and
        // colorant-amount updates that follow use E0102025 and E0102026.
        Dictionaries.put(ExceptionKeys.HistoryFormula_CreateHistoryFormula_AddColorants,"Add History Formula  Issue.");
        Dictionaries.put(ExceptionKeys.HistoryFormula_CreateHistoryFormula_AddUnits,"Add History Formula  Issue.");
        Dictionaries.put(ExceptionKeys.HistoryFormula_CreateHistoryFormula_AddSeriesAndProduct,"Add History Formula  Issue.");
        Dictionaries.put(ExceptionKeys.HistoryFormula_CreateHistoryFormula_AddCustomerAndProduct,"Add History Formula  Issue.");
        Dictionaries.put(ExceptionKeys.HistoryFormula_CreateHistoryFormula_AddColorCard,"Add History Formula  Issue.");
        Dictionaries.put(ExceptionKeys.HistoryFormula_CreateHistoryFormula_AddBasePaint,"Add History Formula  Issue.");
        Dictionaries.put(ExceptionKeys.HistoryFormula_CreateHistoryFormula_AddPrefillCans,"Add History Formula Issue.");
        Dictionaries.put(ExceptionKeys.HistoryFormula_CreateHistoryFormula_CreateHistoryFormula,"Add History Forumla Issue.");
        Dictionaries.put(ExceptionKeys.HistoryFormula_SetColorMixingMachineCode,"Set Machine Code Issue.");
        Dictionaries.put(ExceptionKeys.HistoryFormula_UpdateHistoryFormulaColorantsAmount,"Update History Forumla Colorants Amount Issue.");

        // Mix paint codes E0109000 to E0109006, one message each.
        Dictionaries.put(ExceptionKeys.MixPaint_SetFormulaAttributes,"Get The Formula Features Issue.");
        Dictionaries.put(ExceptionKeys.MixPaint_SetFormulaColorants,"Set Formula Colorant Issue.");
        Dictionaries.put(ExceptionKeys.MixPaint_SetFormulaPrice,"Set Formula Price Issue.");
        Dictionaries.put(ExceptionKeys.MixPaint_SetUnits,"Set Units Issue.");
        Dictionaries.put(ExceptionKeys.MixPaint_OnCanSpecificationChanged,"Can Size Modification Issue.");
        Dictionaries.put(ExceptionKeys.MixPaint_GetUsingPrefillCan,"Get The Prefill Can Issue. ");
        Dictionaries.put(ExceptionKeys.MixPaint_GetMixPaintFormula,"Get  The Formula Entity Issue.");

        // History statistics codes E0101101 to E0101108.
        Dictionaries.put(ExceptionKeys.HistoryStatistics_Instantiation,"HistoryStatistics Controller Instantiation Issue.");
        Dictionaries.put(ExceptionKeys.HistoryStatistics_GetColorCardStatss,"Get ColorCard Statistics Issue.");
        Dictionaries.put(ExceptionKeys.HistoryStatistics_GetProductStatss,"Get Product Statistics Issue.");
        Dictionaries.put(ExceptionKeys.HistoryStatistics_GetCanSizeStatss,"Get Can Size Statistics Issue.");
        Dictionaries.put(ExceptionKeys.HistoryStatistics_GetColorantsStatss,"Get Colorants Statistics Issue.");
        Dictionaries.put(ExceptionKeys.HistoryStatistics_GetCustomerFormualStatss,"Get Customer Formuals Statistics Issue.");
        Dictionaries.put(ExceptionKeys.HistoryStatistics_GetFailFormualStatss,"Get Fail Formuals Statistics Issue.");
        Dictionaries.put(ExceptionKeys.HistoryStatistics_GetCustomers,"Get Customers Issue.");

        // Custom statistics, E0101109, completes the statistics range in its own group.
        Dictionaries.put(ExceptionKeys.HistoryStatistics_CustomStatistics,"Get Custom Statistics Issue.");

        // Database backup and restore codes E0102021 to E0102024, the last puts. A constant added
        // to ExceptionKeys needs a matching put in this method, or get returns null for it.
        Dictionaries.put(ExceptionKeys.Database_BackupDatabase,"Backup DataBase Issue.");
        Dictionaries.put(ExceptionKeys.Database_BackupFullData,"Backup All Data Issue.");
        Dictionaries.put(ExceptionKeys.Database_RestoreDatabase,"Restorep DataBase Issue.");
        Dictionaries.put(ExceptionKeys.Database_RestoreFullData,"Restore All Data  Issue.");
    }

    //endregion
}
