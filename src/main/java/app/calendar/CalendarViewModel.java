package app.calendar;

import b.p.u;

import app.calendar.network.CalendarStub;

/**
 * Holds a CalendarStub. Each view model instance creates its own.
 */
public final class CalendarViewModel extends u {
    public final CalendarStub repository = new CalendarStub();
}
