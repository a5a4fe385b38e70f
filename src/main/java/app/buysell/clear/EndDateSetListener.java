/*
 * Checks and stores the end date picked on the clear screen. The picked day plus one, at midnight,
 * must come after the activity's startDate at midnight. If it does, endDate and its label are
 * updated, and an empty start label is filled with the same date, which is also copied into
 * startDate. Otherwise a one-button dialog shows the cannot-select message.
 */
package app.buysell.clear;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import app.ui.dialog.OneButtonDialog;
import app.util.AppUtils;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellClearActivity;
import th.co.melleren.R;

public final class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final BuySellClearActivity activity;

    public EndDateSetListener(BuySellClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker it, int year, int month, int dayOfMonth) {
        BuySellClearActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Calendar theEndDate = Calendar.getInstance();
        theEndDate.set(year, month, dayOfMonth);
        // Adding a day makes the check inclusive. A start on day 5 with an end on day 5 compares
        // 00:00 of day 5 against 00:00 of day 6 and passes. An end on day 4 compares day 5 against
        // day 5 and fails.
        theEndDate.add(Calendar.DAY_OF_YEAR, 1);
        theEndDate.set(Calendar.HOUR_OF_DAY, 0);
        theEndDate.set(Calendar.SECOND, 0);
        theEndDate.set(Calendar.MILLISECOND, 0);
        theEndDate.set(Calendar.MINUTE, 0);
        // startDate is truncated to midnight in place, so the activity's own calendar loses its
        // time of day even when the pick is rejected.
        activity.startDate.set(Calendar.HOUR_OF_DAY, 0);
        activity.startDate.set(Calendar.SECOND, 0);
        activity.startDate.set(Calendar.MILLISECOND, 0);
        activity.startDate.set(Calendar.MINUTE, 0);
        if (activity.startDate.before(theEndDate)) {
            // Only the date fields are set, so endDate keeps its previous time of day; the month
            // stays zero-based as DatePicker gives it.
            activity.endDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            activity.endDate.set(Calendar.MONTH, month);
            activity.endDate.set(Calendar.YEAR, year);
            // Day/month/year with the year in the Buddhist era (+543)
            String dateValue = AppUtils.formatString(new Object[]{activity.endDate.get(Calendar.DAY_OF_MONTH), AppUtils.getCalendarFieldOffset(activity.endDate, Calendar.MONTH, 1), AppUtils.getCalendarFieldOffset(activity.endDate, Calendar.YEAR, 543)}, 3, "%02d/%02d/%d", "java.lang.String.format(format, *args)");
            TextView textView = activity.txvEndDateClearBuySellAct;
            if (textView != null) {
                textView.setText(dateValue);
                TextView textView2 = activity.txvDateClearBuySellAct;
                if (textView2 != null) {
                    CharSequence text = textView2.getText();
                    int length = text == null ? 0 : text.length();
                    // A start label that already holds text is left as it is, and the method ends
                    // here.
                    if (length != 0) {
                        return;
                    }
                    TextView textView3 = activity.txvDateClearBuySellAct;
                    if (textView3 != null) {
                        textView3.setText(dateValue);
                        // With no start chosen yet, the start takes the picked date, so the range
                        // begins as a single day.
                        activity.startDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        activity.startDate.set(Calendar.MONTH, month);
                        activity.startDate.set(Calendar.YEAR, year);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("txvDateClearBuySellAct");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("txvDateClearBuySellAct");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("txvEndDateClearBuySellAct");
            throw null;
        }
        // Reached when the picked end day falls before the start day.
        OneButtonDialog dialog = new OneButtonDialog(activity);
        dialog.setMessageText( R.string.cannot_select_date );
        dialog.show();
    }
}
