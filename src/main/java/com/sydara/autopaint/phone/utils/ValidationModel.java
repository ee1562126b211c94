package com.sydara.autopaint.phone.utils;

/**
 * One numbered validation message, as listed to the user by ExceptionAnalysis.
 */
public class ValidationModel {
    private int id;
    private String message;

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
