package com.sydara.autopaint.phone.utils;

import java.util.regex.Pattern;

public class RegexMatches {
    private static final Pattern IPV4 = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    /**
     * True for a dotted IPv4 address, four numbers 0 to 255 without leading zeros, e.g.
     * "192.168.1.20"; "256.1.1.1", "1.2.3" and "01.2.3.4" are refused.
     */
    public static boolean isValidIp(String ip) {
        return ip != null && IPV4.matcher(ip).matches();
    }
}
