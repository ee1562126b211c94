/*
 * Defines named string constants for driver validation keys, as public static, non-final fields
 * with no methods. Every value is V0200 followed by three digits between 100 and 127. No two
 * fields share a value, and declaration order does not follow numeric order.
 */
package com.sydara.autopaint.languagekeys;

public class DriverValidKeys {
    public static String ComponentIdNoFindCanister="V0200100";
    public static String CanisterNoPos="V0200101";


    public static String CanisterNoClean="V0200105";

    public static String ColorSchemeDifferent="V0200107";

    public static String NoCanister="V0200106";

    public static String FillMore="V0200108";

    public static String MultiFillMore="V0200109";

    public static String LessThanZero="V0200110";

    public static String LowerThanWarn="V0200111";

    public static String LowerThanMin="V0200112";

    public static String DispenserNotInit="V0200113";

    public static String NoSerialPort="V0200115";

    public static String BiggerThanCanMaxCapacity="V0200116";

    public static String BiggerThanScalMaxWeight="V0200117";

    /**
     * This field and the next two hold 126, 125 and 127, the highest codes in the class.
     */
    public static String BeyondMinVolume="V0200126";
    public static String CanisterColorantNull="V0200125";
    public static String CurrentLevlEnough="V0200127";

    public static String  MultiFillLess="V0200121";

    /**
     * This and the next field hold V0200103 and V0200102, declared in reverse numeric order.
     */
    public static String DispenserAmountExceedCurrentLevl="V0200103";
    public static String DispenserAmountExceedMaxLevel="V0200102";
    public static String BelowMinimumVolume="V0200114";
    //超过最大容量
    public static String BeyandMaxVolume="V0200104";
    //排空量超过允许值
    public static String PurgeAmountExceedAllowLevel="V0200122";
}
