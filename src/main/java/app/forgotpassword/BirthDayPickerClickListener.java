/*
 * Opens a date dialog when clicked, starting at the date already held in the activity's calendar
 * and handing the chosen date to BirthDayDateSetListener.
 */
package app.forgotpassword;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

import th.co.melleren.ForgotPassword.ForgotPasswordActivity;

public final class BirthDayPickerClickListener implements View.OnClickListener {
    public final ForgotPasswordActivity activity;

    @Override
    public final void onClick(View view) {
        DatePickerDialog dialog = new DatePickerDialog(activity);
        dialog.updateDate(
                activity.calendar.get(Calendar.YEAR),
                activity.calendar.get(Calendar.MONTH),
                activity.calendar.get(Calendar.DATE));
        // The max date is taken at click time, so today is the latest selectable day and future
        // birthdays cannot be picked.
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        dialog.setOnDateSetListener(new BirthDayDateSetListener(activity));
        dialog.show();
    }

    public BirthDayPickerClickListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }
}
