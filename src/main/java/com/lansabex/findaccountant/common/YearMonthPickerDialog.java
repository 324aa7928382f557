/*
 * Builds a date dialog and hides its day field when that field can be found.
 */
package com.lansabex.findaccountant.common;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * A date picker that shows only year and month. The listener gets the year and the zero-based
 * month, as DatePickerDialog gives them.
 */
public class YearMonthPickerDialog extends DatePickerDialog {
    public YearMonthPickerDialog(Context context, OnDateSetListener listener, int year, int month, int dayOfMonth) {
        // The spinner style is the one with a separate day field that can be hidden.
        super(context, AlertDialog.THEME_HOLO_LIGHT, listener, year, month, dayOfMonth);
        // Looks up the framework's id for the day field by name; 0 means there is no such id.
        int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
        View day = dayId == 0 ? null : getDatePicker().findViewById(dayId);
        // When the field is not found, the dialog still works and shows the day as well.
        if (day != null) {
            day.setVisibility(View.GONE);
        }
    }
}
