package com.sydara.autopaint.phone.utils;

/**
 * Image captcha of the Topaz collect screen. It draws like Code but keeps its own code, so the
 * collect screen and the login screens do not overwrite each other's answer.
 */
public class VerifyCodeUtils extends Code {
    private static VerifyCodeUtils instance;

    private VerifyCodeUtils() {
    }

    public static VerifyCodeUtils getInstance() {
        if (instance == null) {
            instance = new VerifyCodeUtils();
        }
        return instance;
    }
}
