/*
 * Relays each date-selection and month-change event to whatever listener the wrapped
 * BECalendarView holds at that moment, so that view can pass this object on while its own listener
 * is swapped freely.
 */
package app.ui.calendar;

import th.co.melleren.UI.BECalendar.BECalendarView;

public final class CalendarListenerForwarder implements BECalendarView.CalendarListener {
    public final BECalendarView calendarView;

    public CalendarListenerForwarder(BECalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override // th.co.melleren.UI.BECalendar.BECalendarView.CalendarListener
    public void onDateSelected(int date, int month, int year, boolean fromUser) {
        // The field is read on every call rather than once, so a listener set or cleared later
        // takes effect; a null listener drops the event.
        BECalendarView.CalendarListener calendarListener = this.calendarView.listener;
        if (calendarListener != null) {
            calendarListener.onDateSelected(date, month, year, fromUser);
        }
    }

    @Override // th.co.melleren.UI.BECalendar.BECalendarView.CalendarListener
    public void onMonthChanged(int month, int year) {
        BECalendarView.CalendarListener calendarListener = this.calendarView.listener;
        if (calendarListener != null) {
            calendarListener.onMonthChanged(month, year);
        }
    }
}
