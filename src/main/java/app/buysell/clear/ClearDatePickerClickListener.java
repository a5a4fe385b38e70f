/*
 * Opens a date picker for the clear screen's end date. The picker starts at the activity's endDate
 * and is capped at the current moment, and it hands the chosen date to EndDateSetListener for
 * validation.
 */
package app.buysell.clear;

import android.content.DialogInterface;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellClearActivity;

public final class ClearDatePickerClickListener implements View.OnClickListener {
    public final BuySellClearActivity activity;

    public ClearDatePickerClickListener( BuySellClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BuySellClearActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
        // Calendar.MONTH is zero-based, as DatePicker expects, so no offset is needed.
        datePickerDialog.updateDate(activity.endDate.get(Calendar.YEAR), activity.endDate.get(Calendar.MONTH), activity.endDate.get(Calendar.DAY_OF_MONTH));
        Calendar calendar = Calendar.getInstance();
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // The maximum is the current moment, so days after today cannot be picked.
        datePicker.setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.setOnDateSetListener(new EndDateSetListener(activity));
        datePickerDialog.show();
        // Dialog buttons exist only after show(), so their text size is set afterwards.
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(16.0f);
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(16.0f);
        datePickerDialog.dismiss();
        datePickerDialog.show();
    }
}
