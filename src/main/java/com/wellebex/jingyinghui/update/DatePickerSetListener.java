/*
 * Writes the date picked in a DatePickerDialog into an EditText. The text is the year, a two-digit
 * month and a two-digit day, joined with no separators.
 */
package com.wellebex.jingyinghui.update;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

final class DatePickerSetListener implements DatePickerDialog.OnDateSetListener {
    final EditText target;

    DatePickerSetListener(EditText target) {
        this.target = target;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String yearStr = String.valueOf(year);
        // The picker's month is zero-based, so index 0 becomes "1" and then "01" after padding. A
        // day of 5 likewise becomes "05".
        String monthStr = String.valueOf(monthOfYear + 1);
        String dayStr = String.valueOf(dayOfMonth);
        if ((monthOfYear + 1) < 10) {
            monthStr = "0" + monthStr;
        }

        if (dayOfMonth < 10) {
            dayStr = "0" + dayStr;
        }

        String dateStr = yearStr + monthStr + dayStr;
        target.setText(dateStr);
    }
}
