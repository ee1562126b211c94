package com.sydara.autopaint.phone.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

/**
 * DatePickerDialog whose title follows the picked date as "year - month - day" (month counted
 * from 1), the form DatePickInput gives it when the dialog opens.
 */
public class NewDatePicker extends DatePickerDialog {

    public NewDatePicker(Context context, int theme, OnDateSetListener listener, int year,
                         int monthOfYear, int dayOfMonth) {
        super(context, theme, listener, year, monthOfYear, dayOfMonth);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
        super.onDateChanged(view, year, month, dayOfMonth);
        setTitle(year + " - " + (month + 1) + " - " + dayOfMonth);
    }
}
