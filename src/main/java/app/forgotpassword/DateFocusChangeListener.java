/*
 * Opens a date dialog whenever the watched field gains focus, seeded from the activity's calendar
 * and capped at the current moment; the chosen date goes to ForgotPasswordDateSetListener.
 */
package app.forgotpassword;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

import th.co.melleren.ForgotPassword.ForgotPasswordActivity;

public final class DateFocusChangeListener implements View.OnFocusChangeListener {
    public final ForgotPasswordActivity activity;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Losing focus does nothing, while each new gain of focus opens another dialog.
        if (hasFocus) {
            DatePickerDialog dialog = new DatePickerDialog(activity);
            dialog.updateDate(
                    activity.calendar.get(Calendar.YEAR),
                    activity.calendar.get(Calendar.MONTH),
                    activity.calendar.get(Calendar.DATE));
            dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
            dialog.setOnDateSetListener(new ForgotPasswordDateSetListener(activity));
            dialog.show();
        }
    }

    public DateFocusChangeListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }
}
