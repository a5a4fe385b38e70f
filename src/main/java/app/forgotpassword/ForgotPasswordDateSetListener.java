/*
 * Stores a date picked in the dialog opened on focus into the activity's shared calendar and
 * writes the formatted date into the birthday field. The calendar keeps the Gregorian values that
 * the submit step later formats for the request.
 */
package app.forgotpassword;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

import app.util.AppUtils;

import th.co.melleren.ForgotPassword.ForgotPasswordActivity;

public final class ForgotPasswordDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ForgotPasswordActivity activity;

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month from the picker is zero-based and stored as is, e.g. March is 2.
        activity.calendar.set(Calendar.DATE, dayOfMonth);
        activity.calendar.set(Calendar.MONTH, month);
        activity.calendar.set(Calendar.YEAR, year);

        // Shown as dd/MM/yyyy in the Buddhist era (+543)
        String date = AppUtils.formatString(new Object[]{
                        activity.calendar.get(Calendar.DATE),
                        AppUtils.getCalendarFieldOffset(activity.calendar, Calendar.MONTH, 1),
                        AppUtils.getCalendarFieldOffset(activity.calendar, Calendar.YEAR, 543)}, 3,
                "%02d/%02d/%d", "java.lang.String.format(format, *args)");
        EditText birthDayInput = activity.birthDayInput;
        // For 5 March 1990 the field gets "05/03/2533": day padded to 05, month 2 + 1 = 03, year
        // 1990 + 543 = 2533.
        birthDayInput.setText(date);
    }

    public ForgotPasswordDateSetListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }
}
