package com.sydara.autopaint.common;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Number and date text for the current language and for the English (invariant) form. "Curent"
 * methods use the decimal separator set by SetCurrentDot. "En" methods always use "."; stored
 * files and hashes are written with them.
 */
public class LanguageLocal {
    private static final String EN_DOT = ".";
    private static final String DATETIMEFORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DATEFORMAT = "yyyy-MM-dd";

    //当前语言使用的小数点符号
    private static String currentDot = EN_DOT;

    public static void SetCurrentDot(String dot) {
        currentDot = dot;
    }

    public static String GetCurrentDot() {
        return currentDot;
    }

    public static Locale getEnLocale() {
        return Locale.ENGLISH;
    }

    /**
     * Rounds half up to the given number of decimals and keeps trailing zeros, so (1.5, 2) gives
     * "1.50" or "1,50". A negative count means no rounding: the shortest text, without trailing
     * zeros.
     */
    public static String ConvertDoubleToStringWithCurent(double value, int decimals) {
        return ConvertDoubleToStringWithEn(value, decimals).replace(EN_DOT, currentDot);
    }

    public static String ConvertDoubleToStringWithEn(double value) {
        return ConvertDoubleToStringWithEn(value, -1);
    }

    public static String ConvertDoubleToStringWithEn(double value, int decimals) {
        BigDecimal number = BigDecimal.valueOf(value);
        if (decimals < 0) {
            return number.stripTrailingZeros().toPlainString();
        }
        return number.setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Reads text written with the current separator; text with "." is read as well.
     */
    public static double ConvertStringToDoubleWithCurent(String value) {
        return Double.parseDouble(value.trim().replace(currentDot, EN_DOT));
    }

    /**
     * A negative count returns the value as read, otherwise it is rounded half up.
     */
    public static double ConvertStringToDoubleWithEn(String value, int decimals) {
        BigDecimal number = new BigDecimal(value.trim());
        if (decimals < 0) {
            return number.doubleValue();
        }
        return number.setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

    public static String ConvertDateTimeToShortStringWithEn(Date date) {
        return new SimpleDateFormat(DATETIMEFORMAT, getEnLocale()).format(date);
    }

    public static String ConvertDateToShortStringWithEn(Date date) {
        return new SimpleDateFormat(DATEFORMAT, getEnLocale()).format(date);
    }

    public static Date ConvertStringToDateTimeWithEn(String value) throws ParseException {
        return new SimpleDateFormat(DATETIMEFORMAT, getEnLocale()).parse(value);
    }
}
