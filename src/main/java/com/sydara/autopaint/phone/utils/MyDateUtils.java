package com.sydara.autopaint.phone.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MyDateUtils {

    /**
     * Parses the text with the given pattern, e.g. ("2024-01-31", "yyyy-MM-dd"). Text that does
     * not match gives null.
     */
    public static Date StringToDate(String dateString, String format) {
        try {
            return new SimpleDateFormat(format).parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Calendar months, so the day is cut to the month's last day where needed: 31 January plus
     * one month gives 29 February in a leap year.
     */
    public static Date addDateMonths(Date date, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }
}
