/*
 * Wraps one moment as a Date, its date-only part and six calendar fields. Two setDateTime paths
 * fill these: one takes a Date, formats it as text and splits the text; the other takes numbers,
 * clamps each to a valid range and parses the text built from them. Static helpers give bounds,
 * the current time, month lengths, weekdays and day gaps.
 */
package com.sydara.autopaint.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateTimeHelper {
    private static final String DATETIMEFORMAT = "yyyy-MM-dd HH:mm:ss";

    public static Date getMinValue() {
        // Epoch start, 1970-01-01 00:00:00 UTC, which matches the lowest year the numeric
        // constructors accept.
        return new Date(0);
    }

    public static Date getMaxValue() {
        // Largest millisecond count a Date can hold.
        return new Date(Long.MAX_VALUE);
    }

    public static Date getNow() {
        return new Date();
    }

    public static Date getToday() {
        return DateFormula.GetDatePart(new Date());
    }

    private String _datetimestring;
    private Date _datetime;

    public Date getDatetime() {
        return _datetime;
    }

    private Date _date;

    public Date getDate() {
        return _date;
    }

    private int _year;

    public int getYear() {
        return _year;
    }

    /**
     * Month runs from 1 to 12, unlike the 0-based Calendar.MONTH value.
     */
    private int _month;

    public int getMonth() {
        return _month;
    }

    private int _day;

    public int getDay() {
        return _day;
    }

    private int _hour;

    public int getHour() {
        return _hour;
    }

    private int _minute;

    public int getMinute() {
        return _minute;
    }

    private int _second;

    public int getSecond() {
        return _second;
    }

    public DateTimeHelper() {
        this.setDateTime(new Date());
    }

    public DateTimeHelper(Date date) {
        this.setDateTime(date);
    }

    public DateTimeHelper(int year, int month, int day) {
        try {
            this.setDateTime(year, month, day, 0, 0, 0);
        } catch (ParseException e) {
        }
    }

    public DateTimeHelper(int year, int month, int day, int hour, int minute, int second) {
        try {
            this.setDateTime(year, month, day, hour, minute, second);
        } catch (ParseException e) {

        }
    }


    public static int DaysInMonth(int year, int month) {
        return MaxDay(year, month);
    }

    public static int DayOfWeek(Date date) {
        Calendar weekCal = new GregorianCalendar();
        weekCal.setTime(date);
        // Calendar numbering: 1 is Sunday through 7 is Saturday.
        return weekCal.get(Calendar.DAY_OF_WEEK);
    }

    public static int DateSpacing(Date dateend, Date datestart) {
        // Whole days by integer division, truncating toward zero: 36 hours apart gives 1, and an
        // end before the start gives a negative count.
        long d = (dateend.getTime() - datestart.getTime()) / (1000 * 60 * 60 * 24);
        return (int) d;
    }

    /// 天数
    public int DaysInMonth() {
        return MaxDay(_year, _month);
    }

    /// 星期
    public int DayOfWeek() {
        Calendar weekCal = new GregorianCalendar();
        weekCal.setTime(_date);
        return weekCal.get(Calendar.DAY_OF_WEEK);
    }

    private void setDateTime(Date date) {
        // The text is in the default time zone, so the fields match local wall-clock time, not
        // UTC.
        _datetimestring = new SimpleDateFormat(DATETIMEFORMAT).format(date);
        _datetime = date;
        _date = DateFormula.GetDatePart(date);
        // Splitting on dash, space and colon gives six parts; for 2024-03-05 14:07:09, parseInt
        // turns 03 into 3.
        String[] ss = _datetimestring.split("[- :]");
        _year = Integer.parseInt(ss[0]);
        _month = Integer.parseInt(ss[1]);
        _day = Integer.parseInt(ss[2]);
        _hour = Integer.parseInt(ss[3]);
        _minute = Integer.parseInt(ss[4]);
        _second = Integer.parseInt(ss[5]);
    }

    private void setDateTime(int year, int month, int day, int hour, int minute, int second) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(DATETIMEFORMAT);
        // Years before 1970 are raised to 1970, and each later field is clamped to its own range.
        _year = year >= 1970 ? year : 1970;
        month = month >= 1 ? (month <= 12 ? month : 12) : 1;
        _month = month;
        int m = MaxDay(_year, month);
        // The day is capped by the length of the already clamped month: 2023, 2, 31 becomes 28
        // February.
        day = day >= 1 ? (day <= m ? day : m) : 1;
        _day = day;
        hour = hour >= 0 ? (hour <= 23 ? hour : 23) : 0;
        _hour = hour;
        minute = minute >= 0 ? (minute <= 59 ? minute : 59) : 0;
        _minute = minute;
        second = second >= 0 ? (second <= 59 ? second : 59) : 0;
        _second = second;
        // Fields are joined without zero padding, as in 2023-2-28 0:0:0, which the same pattern
        // still parses.
        _datetimestring = _year + "-" + _month + "-" + _day + " " + _hour + ":" + _minute + ":" + _second;
        _datetime = sdf.parse(_datetimestring);
        _date = DateFormula.GetDatePart(_datetime);
    }

    private static int MaxDay(int year, int month) {
        // 28 stays for February in common years and for any month outside 1 to 12.
        int day = 28;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;
            case 2:
                // Gregorian rule: 2000 gives 29, 1900 gives 28.
                if (new GregorianCalendar().isLeapYear(year))
                    day = 29;
                break;
        }
        return day;
    }

}
