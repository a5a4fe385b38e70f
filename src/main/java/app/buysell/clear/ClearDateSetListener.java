/*
 * Handles a start date picked on the clear screen by checking it against the screen's end date,
 * then either storing and showing it or showing a one-button dialog. The pick is compared as
 * midnight of the day before, so a pick on the same day as the end date, or earlier, is accepted.
 * When no end date is shown yet, the same pick also becomes the end date, giving a one-day range.
 */
package app.buysell.clear;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

import app.ui.dialog.OneButtonDialog;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellClearActivity;
import th.co.melleren.R;

public final class ClearDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final BuySellClearActivity activity;

    public ClearDateSetListener(BuySellClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        BuySellClearActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Calendar instance = Calendar.getInstance();
        // Stepping back one day lets the strict after() test accept a same-day pick, e.g. an end
        // date of 10 March and a pick of 10 March give 9 March midnight, and 10 March is after
        // that.
        instance.set(year, month, dayOfMonth);
        instance.add(Calendar.DAY_OF_YEAR, -1);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        instance.set(Calendar.MINUTE, 0);
        // The end date's time fields are zeroed in place, so only its day counts in the
        // comparison, and the activity's stored end date keeps the change.
        activity.endDate.set(Calendar.HOUR_OF_DAY, 0);
        activity.endDate.set(Calendar.SECOND, 0);
        activity.endDate.set(Calendar.MILLISECOND, 0);
        activity.endDate.set(Calendar.MINUTE, 0);
        if (activity.endDate.after(instance)) {
            // Only day, month and year are copied, so startDate keeps its other fields.
            activity.startDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            activity.startDate.set(Calendar.MONTH, month);
            activity.startDate.set(Calendar.YEAR, year);
            // dd/MM/yyyy with the year shifted by 543
            String format = AppUtils.formatString(new Object[]{Integer.valueOf(activity.startDate.get(Calendar.DAY_OF_MONTH)), AppUtils.getCalendarFieldOffset(activity.startDate, Calendar.MONTH, 1), AppUtils.getCalendarFieldOffset(activity.startDate, Calendar.YEAR, 543)}, 3, "%02d/%02d/%d", "java.lang.String.format(format, *args)");
            TextView textView = activity.txvDateClearBuySellAct;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txvDateClearBuySellAct");
                throw null;
            }
            textView.setText(format);
            TextView textView2 = activity.txvEndDateClearBuySellAct;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txvEndDateClearBuySellAct");
                throw null;
            }
            boolean z = true;
            // Null or empty end date text is read as no end date chosen yet.
            if (textView2.getText() == null || textView2.getText().length() == 0) {
                z = false;
            }
            if (!z) {
                TextView textView3 = activity.txvEndDateClearBuySellAct;
                if (textView3 != null) {
                    textView3.setText(format);
                    // The end date is set only in this branch, and an end date that is already
                    // shown is left as it was.
                    activity.endDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    activity.endDate.set(Calendar.MONTH, month);
                    activity.endDate.set(Calendar.YEAR, year);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("txvEndDateClearBuySellAct");
                throw null;
            }
        } else {
            // A refused pick leaves the start date and both labels unchanged.
            OneButtonDialog oneButtonDialog = new OneButtonDialog(activity);
            oneButtonDialog.setMessageText(R.string.cannot_select_date);
            oneButtonDialog.show();
        }
    }
}
