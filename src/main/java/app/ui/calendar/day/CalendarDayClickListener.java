/*
 * Handles a tap on one calendar day cell: a valid cell becomes the adapter's selectedDate, the
 * grid is refreshed, and the adapter's listener is told of it as a user choice.
 */
package app.ui.calendar.day;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarDayClickListener implements View.OnClickListener {
    public final int startDay;
    public final CalendarViewDateAdapter calendar;
    public final int day;

    public CalendarDayClickListener(int startDay, CalendarViewDateAdapter calendar, int day) {
        this.startDay = startDay;
        this.calendar = calendar;
        this.day = day;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CalendarViewDateAdapter calendar = this.calendar;
        Intrinsics.checkNotNullParameter(calendar, "this$0");
        // A tap changes nothing when startDay is below firstWeekdayOffset or day exceeds maxDay.
        if (this.startDay >= calendar.firstWeekdayOffset && this.day <= calendar.maxDay) {
            calendar.selectedDate = this.day;
            calendar.notifyDataSetChanged();
            calendar.listener.onDateSelected(calendar.selectedDate, calendar.selectedMonth, calendar.selectedYear, true);
        }
    }
}
