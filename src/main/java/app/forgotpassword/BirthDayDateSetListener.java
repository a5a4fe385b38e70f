/*
 * Writes the date picked in a date dialog into the forgot-password activity's shared calendar and
 * shows it in the birthday field. The calendar keeps the Gregorian values so the submit step can
 * read them, while the field shows the formatted Buddhist-era text.
 */
package app.forgotpassword;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

import app.util.AppUtils;

import th.co.melleren.ForgotPassword.ForgotPasswordActivity;

public final class BirthDayDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ForgotPasswordActivity activity;

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker gives a zero-based month, which is stored unchanged, e.g. March arrives as 2.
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

    public BirthDayDateSetListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }
}
