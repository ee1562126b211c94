package com.sydara.autopaint.model;

import com.sydara.autopaint.common.LanguageLocal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the entities are stored as text in SQLite's form "yyyy-MM-dd HH:mm:ss", LanguageLocal's
 * English date and time. A null date gives null text and null or unreadable text gives a null date.
 */
public class DataTypeConvert {

    public static String dateToString(Date date) {
        return date == null ? null : LanguageLocal.ConvertDateTimeToShortStringWithEn(date);
    }

    public static String dateToString(Date date, String format) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(format, Locale.ENGLISH).format(date);
    }

    public static Date stringToDate(String value) {
        if (value == null) {
            return null;
        }
        try {
            return LanguageLocal.ConvertStringToDateTimeWithEn(value);
        } catch (java.text.ParseException ex) {
            return null;
        }
    }
}
