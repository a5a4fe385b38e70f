/*
 * Click handler that sends every tap on its view to CalendarActivity.onBackPressed, so the view
 * acts like the system back button.
 */
package app.calendar;

import android.view.View;

import th.co.melleren.Calendar.CalendarActivity;

public final class CalendarBackClickListener implements View.OnClickListener {

    public final CalendarActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public CalendarBackClickListener(CalendarActivity activity) {
        super();
        this.activity = activity;
    }


}
