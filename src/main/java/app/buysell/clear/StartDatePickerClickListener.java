/*
 * Opens a date picker for the clear screen's start date. The picker is preset to the activity's
 * startDate and capped at the current moment, and it passes the chosen date to
 * ClearDateSetListener.
 */
package app.buysell.clear;

import android.content.DialogInterface;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellClearActivity;

public final class StartDatePickerClickListener implements View.OnClickListener {
    public final BuySellClearActivity activity;

    public StartDatePickerClickListener(  BuySellClearActivity activity ) {
        this.activity = activity;
    }

    @Override
    public final void onClick( View it ) {
        BuySellClearActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        DatePickerDialog dialog = new DatePickerDialog(activity);
        // The month is zero-based in both Calendar and DatePicker, so it is passed through
        // unchanged.
        dialog.updateDate(activity.startDate.get(Calendar.YEAR), activity.startDate.get(Calendar.MONTH), activity.startDate.get(Calendar.DAY_OF_MONTH));
        Calendar calendar = Calendar.getInstance();
        DatePicker datePicker = dialog.getDatePicker();
        // The cap uses the current moment, so any day up to and including today can be chosen.
        datePicker.setMaxDate(calendar.getTimeInMillis());
        dialog.setOnDateSetListener(new ClearDateSetListener(activity));
        dialog.show();
        // Buttons exist only after show(), so the text sizes are set afterwards.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(16.0f);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(16.0f);
    }
}
