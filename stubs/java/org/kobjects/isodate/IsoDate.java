/*
 * Stand-in for the ksoap2-android subset this app calls (org.kobjects); not the original library.
 */
package org.kobjects.isodate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ISO 8601 date-time text, as SOAP (xsd:dateTime) carries it.
 */
public final class IsoDate {

    /**
     * Date and time together, e.g. 2024-05-01T10:20:30.000Z; the only form this app asks for.
     */
    public static final int DATE_TIME = 3;

    private static final Pattern DATE_TIME_PATTERN = Pattern.compile(
            "(\\d{4})-(\\d{2})-(\\d{2})T(\\d{2}):(\\d{2})(?::(\\d{2})(?:[.,](\\d+))?)?(Z|[+-]\\d{2}(?::?\\d{2})?)?");

    private IsoDate() {
    }

    /**
     * Writes the date in UTC with milliseconds, e.g. 2024-05-01T10:20:30.000Z. The type is
     * DATE_TIME, the only form known here.
     */
    public static String dateToString(Date date, int type) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /**
     * Reads a date-time with optional seconds, fraction (any number of digits; milliseconds are
     * kept) and zone (Z, +hh:mm, +hhmm or +hh); the type is DATE_TIME. Text without a zone is taken
     * as UTC. Other text throws IllegalArgumentException.
     */
    public static Date stringToDate(String text, int type) {
        Matcher matcher = DATE_TIME_PATTERN.matcher(text.trim());
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Not an ISO 8601 date-time: " + text);
        }
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US);
        calendar.clear();
        calendar.set(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)) - 1,
                Integer.parseInt(matcher.group(3)), Integer.parseInt(matcher.group(4)),
                Integer.parseInt(matcher.group(5)),
                matcher.group(6) == null ? 0 : Integer.parseInt(matcher.group(6)));
        if (matcher.group(7) != null) {
            String millis = (matcher.group(7) + "00").substring(0, 3);
            calendar.set(Calendar.MILLISECOND, Integer.parseInt(millis));
        }
        long time = calendar.getTimeInMillis();
        String zone = matcher.group(8);
        if (zone != null && !zone.equals("Z")) {
            String digits = zone.substring(1).replace(":", "");
            int minutes = Integer.parseInt(digits.substring(0, 2)) * 60
                    + (digits.length() > 2 ? Integer.parseInt(digits.substring(2)) : 0);
            time -= (zone.charAt(0) == '-' ? -minutes : minutes) * 60000L;
        }
        return new Date(time);
    }
}
