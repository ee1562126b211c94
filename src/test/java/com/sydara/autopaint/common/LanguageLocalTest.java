/*
 * Checks LanguageLocal's number and date conversions: the current forms use the decimal separator
 * set by SetCurrentDot and a fixed count of decimals, the English forms always use a point, and
 * date-times go to and from yyyy-MM-dd HH:mm:ss text.
 */
package com.sydara.autopaint.common;

import static org.junit.Assert.assertEquals;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Test;

public class LanguageLocalTest {

    @After
    public void resetDot() {
        LanguageLocal.SetCurrentDot(".");
    }

    @Test
    public void currentFormsUseTheChosenDotAndFixedDecimals() {
        LanguageLocal.SetCurrentDot(",");
        assertEquals("1,50", LanguageLocal.ConvertDoubleToStringWithCurent(1.5, 2));
        // 2.675 as a double lies just below 2.675, yet the expected text rounds up to 2,68; 2.5
        // with no decimals likewise goes up to 3.
        assertEquals("2,68", LanguageLocal.ConvertDoubleToStringWithCurent(2.675, 2));
        assertEquals("3", LanguageLocal.ConvertDoubleToStringWithCurent(2.5, 0));
        assertEquals(1.25, LanguageLocal.ConvertStringToDoubleWithCurent("1,25"), 0);

        LanguageLocal.SetCurrentDot(".");
        assertEquals("0.1235", LanguageLocal.ConvertDoubleToStringWithCurent(0.12345, 4));
        assertEquals(1.25, LanguageLocal.ConvertStringToDoubleWithCurent("1.25"), 0);
    }

    @Test
    public void englishFormsAlwaysUseThePoint() {
        LanguageLocal.SetCurrentDot(",");
        assertEquals("2.5", LanguageLocal.ConvertDoubleToStringWithEn(2.50));
        // A decimal count of -1 fixes no count: 300.0 prints as 300 and the -1 parse keeps all
        // four decimals, while 2 rounds 12.3456 to 12.35.
        assertEquals("300", LanguageLocal.ConvertDoubleToStringWithEn(300.0, -1));
        assertEquals("0.10", LanguageLocal.ConvertDoubleToStringWithEn(0.1, 2));
        assertEquals(12.35, LanguageLocal.ConvertStringToDoubleWithEn("12.3456", 2), 0);
        assertEquals(12.3456, LanguageLocal.ConvertStringToDoubleWithEn("12.3456", -1), 0);
    }

    @Test
    public void dateTimeTextRoundTrips() throws ParseException {
        Date date = new GregorianCalendar(2024, Calendar.MARCH, 5, 7, 8, 9).getTime();
        String text = LanguageLocal.ConvertDateTimeToShortStringWithEn(date);
        assertEquals("2024-03-05 07:08:09", text);
        assertEquals(date, LanguageLocal.ConvertStringToDateTimeWithEn(text));
        assertEquals("2024-03-05", LanguageLocal.ConvertDateToShortStringWithEn(date));
    }

    @Test(expected = ParseException.class)
    public void unreadableDateTimeFails() throws ParseException {
        LanguageLocal.ConvertStringToDateTimeWithEn("05/03/2024");
    }
}
