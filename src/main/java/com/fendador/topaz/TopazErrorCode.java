/*
 * Integer error codes shared by the client and the device protocol, grouped by high byte: 0x20xx
 * codes carry client-side conditions such as connection, parsing and input validation failures,
 * 0x33xx and 0x34xx codes mirror statuses reported by the device, and 0x35xx codes cover its Wi-Fi
 * link. ErrorMessages keys its text table on these values, so every constant must keep a distinct
 * value or one message would overwrite another.
 */
package com.fendador.topaz;

public class TopazErrorCode {

    /**
     * Private so the class only serves as a holder for constants and is never instantiated.
     */
    private TopazErrorCode() {}

    /**
     * Declared out of numeric order: for example 0x2041 and 0x2008 sit among neighbours with
     * nearby names, so check the whole list before picking a new value.
     */
    public static final int CONNECTION_ERROR = 0x2000;

    public static final int NOT_CONNECTED = 0x2001;

    public static final int WRONG_RESPONSE = 0x2002;

    public static final int RESPONSE_FORMAT_ERROR = 0x2003;

    public static final int RESPONSE_RECEIVING_ERROR = 0x2004;

    public static final int REQUEST_SERIALIZING_ERROR = 0x2041;

    /**
     * ErrorMessages.describe falls back to this code's text for any value it has no entry for, so
     * this value must stay mapped.
     */
    public static final int UNKNOWN_ERROR = 0x200A;

    public static final int FIRMWARE_UPLOAD_VERIFICATION_ERROR = 0x2011;

    public static final int INVALID_MEASUREMENTS_NUMBER = 0x2032;

    public static final int INVALID_JOB_NAME_LENGTH = 0x2031;

    public static final int INVALID_JOB_IDENTIFIER_LENGTH = 0x2030;

    public static final int INVALID_UNLOCK_KEY_LENGTH = 0x2008;

    public static final int INVALID_UNLOCK_KEY = 0x2040;

    public static final int JOB_DATA_NOT_AVAILABLE = 0x200C;

    public static final int UNEXPECTED_ANGLES_IDENTIFIERS = 0x200D;

    public static final int UNSUPPORTED_INPUT_STRING_FORMAT = 0x200F;

    public static final int UNKNOWN_DEVICE_TYPE_FOR_LEGACY_CORRECTION = 0x2010;

    public static final int START_DEVICE_DISCOVERY_FAILED = 0x2050;

    /**
     * A success status also lives in the code space, so a code alone does not mean failure;
     * TopazResponse.isSuccess decides that.
     */
    public static final int OK = 0x3301;

    public static final int UNKNOWN_CMD = 0x3302;

    public static final int NOT_ALL_READ = 0x3303;

    public static final int TEMP_SENSOR = 0x3304;

    public static final int PARAM_OUT_OF_RANGE = 0x3305;

    public static final int FILE_OPEN = 0x330B;

    public static final int FILE_READ = 0x3312;

    public static final int UNDEFINED = 0x3319;

    public static final int AMBIENT_LIGHT = 0x331D;

    public static final int FILE_SYSTEM = 0x3322;

    public static final int SYSTEM_BUSY = 0x3323;

    public static final int SHUTTER_PROBABLY_NOT_CLOSED = 0x3324;

    public static final int CHIP_ID_CRC = 0x332E;

    public static final int NOT_IMPLEMENTED_YET = 0x332F;

    public static final int JOB_ALREADY_DEFINED = 0x3330;

    public static final int JOB_NOT_CREATED = 0x3331;

    public static final int JOB_NOT_FOUND = 0x3332;

    public static final int JOB_NOT_DELETED = 0x3333;

    public static final int JOB_LIST_FULL = 0x3334;

    public static final int SHUTTER = 0x3335;

    public static final int WHITE_CAL = 0x3337;

    public static final int DEVICE_LOCKED = 0x3430;

    /**
     * The Wi-Fi group starts here and runs up to 0x3522.
     */
    public static final int WIFI_POWER_OFF = 0x3500;

    public static final int WIFI_INACTIVE = 0x3501;

    public static final int NOT_WIFI_CMD = 0x3502;

    public static final int WIFI_BUSY = 0x3503;

    public static final int WIFI_ONLY_CMD = 0x3504;

    public static final int WRONG_DATA_SIZE = 0x3505;

    public static final int WRONG_DATA = 0x3506;

    public static final int WIFI_PREAMB = 0x3520;

    public static final int WIFI_POSTAMB = 0x3521;

    public static final int WIFI_XRDMP_LEN = 0x3522;
}
