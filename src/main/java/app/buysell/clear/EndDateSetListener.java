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

/**
 * Checks a picked end date against the start date and shows it. It also fills in the start date
 * when that is still empty.
 */
public final class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final BuySellClearActivity activity;

    public EndDateSetListener(BuySellClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker it, int year, int month, int dayOfMonth) {
        BuySellClearActivity activity = this.activity;
        int i = BuySellClearActivity.defaultValue;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Calendar theEndDate = Calendar.getInstance();
        theEndDate.set(year, month, dayOfMonth);
        // One day is added and the time cleared, so the check below accepts an end date on the
        // same day as the start. For a same-day pick, the end becomes midnight of the next day,
        // and the start, at midnight, is before it.
        theEndDate.add( 6, 1);
        theEndDate.set( 11, 0);
        theEndDate.set( 13, 0);
        theEndDate.set( 14, 0);
        theEndDate.set( 12, 0);
        // Clearing the time here also changes the activity's own startDate.
        activity.startDate.set( 11, 0);
        activity.startDate.set( 13, 0);
        activity.startDate.set( 14, 0);
        activity.startDate.set( 12, 0);
        if (activity.startDate.before(theEndDate)) {
            activity.endDate.set(  5, dayOfMonth);
            activity.endDate.set(  2, month);
            activity.endDate.set(  1, year);
            // Day/month/year with the year in the Buddhist era (+543)
            String dateValue = AppUtils.formatString(new Object[]{activity.endDate.get(5), AppUtils.getCalendarFieldOffset(activity.endDate, 2, 1), AppUtils.getCalendarFieldOffset(activity.endDate, 1, 543)}, 3, "%02d/%02d/%d", "java.lang.String.format(format, *args)");
            TextView textView = activity.txvEndDateClearBuySellAct;
            if (textView != null) {
                textView.setText(dateValue);
                TextView textView2 = activity.txvDateClearBuySellAct;
                if (textView2 != null) {
                    CharSequence text = textView2.getText();
                    // The start date is copied from the end date only when its text is still
                    // empty.
                    int length = text == null ? 0 : text.length();
                    if (length != 0) {
                        return;
                    }
                    TextView textView3 = activity.txvDateClearBuySellAct;
                    if (textView3 != null) {
                        textView3.setText(dateValue);
                        activity.startDate.set( 5, dayOfMonth);
                        activity.startDate.set( 2, month);
                        activity.startDate.set( 1, year);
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
        // Reached only when the picked end date is before the start date.
        OneButtonDialog dialog = new OneButtonDialog(activity);
        dialog.setMessageText( R.string.cannot_select_date );
        dialog.show();
    }
}
