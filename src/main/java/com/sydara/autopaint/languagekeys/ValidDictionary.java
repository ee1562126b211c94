/*
 * Maps validation and status codes to English message texts, building the shared table lazily on
 * the first request and handing the same table to every later caller.
 */
package com.sydara.autopaint.languagekeys;

import java.util.Hashtable;

public class ValidDictionary {
    /**
     * Stays null until the first getDictionaries call fills it, so any read must go through that
     * method rather than this field.
     */
    private static Hashtable<String, String> Dictionaries;

    /**
     * Synchronizing on the class lets only one thread see the null and build the table. Callers
     * get the live Hashtable itself, not a copy, so a put or remove by one caller changes what
     * every other caller sees.
     */
    public static synchronized Hashtable<String, String> getDictionaries() {
        if (Dictionaries == null) {
            setDictionaries();
        }
        return Dictionaries;
    }

    /**
     * Reached only from getDictionaries while it holds the class lock. Looking up a code not
     * listed here gives null from Hashtable.get, and passing a null key throws
     * NullPointerException. A repeated code would keep only its last text.
     */
    private static void setDictionaries() {
        Dictionaries = new Hashtable<String, String>();
        Dictionaries.put("V0103601", "New Password Is Too Short!");
        Dictionaries.put("V0103602", "The Confirm Password Is Different From The New Password!");
        Dictionaries.put("V0103610", "Incorrect Original Password!");
        Dictionaries.put("V0103611", "The User already exists!");
        Dictionaries.put("V0103612", "User Code Shall Not Be Void!");
        Dictionaries.put("V0103613", "User Name Shall Not Be Void!");
        Dictionaries.put("V0103614", "User Password Shall Not Be Void!");
        Dictionaries.put("V0103615", "The user password is wrong!");
        Dictionaries.put("V0103616", "Role Code Shall Not Be Void!");
        Dictionaries.put("V0103617", "Role Name Shall Not Be Void!");
        Dictionaries.put("V0103618", "The Role already exists!");
        Dictionaries.put("V8800400", "Delete DateBase");
        Dictionaries.put("V8800401", "the software is be disabeld,please contact technical support!");
        Dictionaries.put("V8800402", "the software is  overdue,please contact technical support!");
        Dictionaries.put("V8800403", "Software has reached not connected to the number of restrictions, please timely connected to the Internet and restart the software!");
        Dictionaries.put("V8800101", "IsNullNumber");
        Dictionaries.put("V8880001", "CancelAuth");
        Dictionaries.put("V8880801", "NoInternet");
        Dictionaries.put("V8800000", "AuthSuccess");
        Dictionaries.put("V8801000", "AuthFail");
        Dictionaries.put("V8801103", "ClientUserInfoError");
        Dictionaries.put("V8801104", "ClientNotExist");
        Dictionaries.put("V8801106", "ClientRepeatAuthenticaion");
        Dictionaries.put("V8801107", "ShopNotExist");
        Dictionaries.put("V8801008", "ShopRegeditMax");
        Dictionaries.put("V8801202", "shop is be closed");
        Dictionaries.put("V8802000", "Login Succeed");
        Dictionaries.put("V8802001", "Manager is  not Exist");
        Dictionaries.put("V8802002", "Password is wrong");
        Dictionaries.put("V1107001", "Formula unit does not exist");
        Dictionaries.put("V1107002", "Formula colorants does not exist");
        Dictionaries.put("V1300003", "please to select a label");
        Dictionaries.put("V1300004", "please select a language");
    }
}
