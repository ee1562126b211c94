/*
 * Static date helpers convert between Date objects, epoch milliseconds and text in several fixed
 * patterns (compact yyyyMMdd, yyyy-MM-dd, and date plus time to the second). Most of them absorb
 * bad input instead of throwing: depending on the method, a failure returns the current time, 0,
 * an empty string or the untouched input. getGapCount and overOneDay count whole calendar days by
 * cutting times to midnight before dividing by a day's length in milliseconds. The only shared
 * state is a default Locale captured once, when the class loads.
 */
package com.sydara.autopaint.phone.utils;

import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import com.sydara.autopaint.common.CategoryLog;
import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.log.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class DateUtil {
    /**
     * Compact pattern used with the English locale by DateToStr and its inverse ParseDate, so
     * strings written by one parse back with the other.
     */
    private static final String endateformal = "yyyyMMdd";
    /**
     * Date-and-seconds pattern shared by stringToDateSecond and dateToStrSecond.
     */
    private static final String Sqlite_DateFormat = "yyyy-MM-dd HH:mm:ss";
    /**
     * Read once when the class loads, so later changes to the default locale do not reach
     * dateToStr or strToDate.
     */
    private static Locale locale = Locale.getDefault();

    public static String getToday() {
        Time time = new Time();
        time.set(System.currentTimeMillis());
        // Time months are 0-based, hence the +1; fields are not zero-padded, so single-digit
        // months and days give shorter text than the yyyy-MM-dd output of dateToStr.
        return time.year + "-" + (time.month + 1) + "-"
                + time.monthDay;
    }


    /**
     * 取当前时间前30天的日期
     */
    public static String getTodayBefore30() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        System.out.println(c.get(Calendar.DAY_OF_MONTH));
        // Calendar is lenient by default, so a day-of-month at or below zero rolls back into the
        // previous month: on day 5 after a 28-day month, 5 - 30 = -25 becomes day 3 of that month,
        // exactly 30 days earlier.
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) - 30);
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-"
                + c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 按指定格式格式化日期
     */
    public static String getCurrentDate(Date currentDate,
                                        String stringFormat) {
        // The pattern is applied with the default locale; an invalid pattern throws
        // IllegalArgumentException to the caller.
        SimpleDateFormat dateFormat = new SimpleDateFormat(stringFormat);
        // 定义要格式化的日期时间 CurrentDate
        return dateFormat.format(currentDate);
    }

    public static Date stringToDateSecond(String tempDate) {
        return  string2Date(tempDate,Sqlite_DateFormat);
    }

    public static Date string2Date(String tempDate, String stringFormat) {
        try {
            // Null or empty text and parse failures all fall through to new Date(), so callers get
            // the current time instead of null and cannot tell a failure from a real "now".
            if (!TextUtils.isEmpty(tempDate)) {
                SimpleDateFormat df = new SimpleDateFormat(stringFormat);
                return df.parse(tempDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }
    public static String string2Str(String tempDate, String stringFormat) {
        try {
            if (!TextUtils.isEmpty(tempDate)) {
                SimpleDateFormat df = new SimpleDateFormat(stringFormat);
                // Parsing and reformatting with the same pattern normalizes the text;
                // SimpleDateFormat is lenient by default, so out-of-range fields roll over, for
                // example month 13 moves into the next year.
                Date rtnDate = df.parse(tempDate);
                SimpleDateFormat df1 = new SimpleDateFormat(stringFormat);
                return df1.format(rtnDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached on empty input or a parse failure, returning the caller's string unchanged.
        return tempDate;
    }

    public static String DateToStr(Date tempDate) {
        // The fixed English locale keeps the output independent of the device locale.
        SimpleDateFormat formatter = new SimpleDateFormat(endateformal, LanguageLocal.getEnLocale());
        return formatter.format(tempDate);
    }

    public static String dateToStrSecond(Date tempDate) {
        return dateToString(tempDate,Sqlite_DateFormat);
    }

    public static String dateToString(Date tempDate,String format) {
        try {
            // An invalid pattern or a null date raises an exception that is swallowed here, giving
            // an empty string.
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            return formatter.format(tempDate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static Date ParseDate(String tempDate) throws ParseException {
        // Unlike the other parsers here, a failure propagates as ParseException to the caller.
        SimpleDateFormat formatter = new SimpleDateFormat(endateformal, LanguageLocal.getEnLocale());
        return formatter.parse(tempDate);
    }

    public static String FormatToGuid(String id) {
        try {
            // fromString followed by toString rewrites the id in canonical form; text that UUID
            // rejects keeps its original form and is only upper-cased below.
            java.util.UUID uuid = UUID.fromString(id);
            id = uuid.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return id.toUpperCase();
    }


    /**
     * 日期格式转字符串
     *
     * @param tempDate
     * @return 返回字符串类型
     */
    public static String dateToStr(Date tempDate) {
        try {
            // Same pattern as the dashed output but with the locale captured in the static field;
            // differs from DateToStr, which writes yyyyMMdd in English.
            String formatStr = "yyyy-MM-dd";
            SimpleDateFormat formatter = new SimpleDateFormat(formatStr, locale);
            return formatter.format(tempDate);
        } catch (Exception e) {
            // Any failure, such as a null date, is logged at Error level and yields an empty
            // string.
            Logger.Write(e.getMessage(), CategoryLog.Error);
            return "";
        }
    }


    /**
     * 字符串转日期格式
     *
     * @param tempDate
     * @return 返回日期类型
     */
    public static Date strToDate(String tempDate) {
        try {
            String formatStr = "yyyy-MM-dd";
            SimpleDateFormat formatter = new SimpleDateFormat(formatStr, locale);
            // Null input or a parse failure returns the current time, as string2Date does.
            return formatter.parse(tempDate);
        } catch (Exception e) {
            return new Date();
        }
    }


    /**
     * 获取开始日期和结束日期间隔时间/天
     * @param start 开始日期
     * @param end   结束日期
     */
    public static int getGapCount(Date start, Date end) {
        // Both ends are cut to local midnight, so only calendar days count. An end at 00:10 and a
        // start at 23:50 the evening before give 1. The gap is rounded to the nearest whole day,
        // and the result is negative when end precedes start.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(start);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(end);
        endCalendar.set(Calendar.HOUR_OF_DAY, 0);
        endCalendar.set(Calendar.MINUTE, 0);
        endCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);
        // Rounding rather than truncating keeps days of 23 or 25 hours, from daylight-saving
        // changes, counted as one day.
        return (int) Math.round((endCalendar.getTime().getTime() - startCalendar
                .getTime().getTime()) / (double) (1000 * 60 * 60 * 24));
    }


    public static String createBatchNumberDateStr() {
        // Seventeen digits covering date, time and milliseconds in the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return simpleDateFormat.format(new Date());
    }

    public static String getCurrentDateTime(long time) {
        // Zero means no time and gives an empty string instead of the epoch date.
        if (time == 0) {
            return "";
        }
        Date date = new Date();
        date.setTime(time);
        return LanguageLocal.ConvertDateTimeToShortStringWithEn(date);
    }

    public static String getDateFromMillis(long time) {
        if (time == 0) {
            return "";
        }
        // Same zero rule as getCurrentDateTime, but the text holds the date only.
        Date date = new Date();
        date.setTime(time);
        return LanguageLocal.ConvertDateToShortStringWithEn(date);
    }

    /**
     * Returns epoch milliseconds. Blank or unparseable input yields 0.
     */
    public static long getMillisFromDate(String currentTime, String dateFormat) {
        long millSeconds=0;
        if (currentTime != null && !currentTime.trim().equals("")) {
            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            try {
                millSeconds = format.parse(currentTime).getTime();
                return millSeconds;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static boolean overOneDay(long startMills, long endMills){
        // Each instant is turned into date-only text and parsed back as yyyy-MM-dd; a zero instant
        // gives "", which getMillisFromDate turns into 0, as does text that does not match that
        // pattern.
        String startTime = getDateFromMillis(startMills);
        String endTime = getDateFromMillis(endMills);
        Log.e("---llm---","overOneDay: 开始日期："+startTime+",结束日期"+endTime);
        long startDayMillis = getMillisFromDate(startTime,"yyyy-MM-dd");
        long endDayMillis = getMillisFromDate(endTime,"yyyy-MM-dd");
        long different = endDayMillis - startDayMillis;
        // The rounded day difference must be at least 1, so an end on the same calendar day as the
        // start, or on an earlier day, gives false.
        return Math.round(different / (double) (3600 * 24 * 1000)) >= 1;
    }

    public static String dateStrConvert(String dateStr){
        // Text without a dash is read as yyyyMMdd: four characters of year, two of month, the rest
        // as day, joined with dashes. Text with a dash is returned as is, and text shorter than
        // six characters throws StringIndexOutOfBoundsException.
        if (!dateStr.contains("-")){
            String year = dateStr.substring(0,4);
            String month = dateStr.substring(4,6);
            String day = dateStr.substring(6);
            dateStr = year+"-"+month+"-"+day;
        }
        return dateStr;
    }
}
