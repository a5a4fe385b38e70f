/*
 * Holds one CalendarStub repository per ViewModel, kept across configuration changes.
 */
package app.calendar;

import androidx.lifecycle.ViewModel;

import app.calendar.network.CalendarStub;

public final class CalendarViewModel extends ViewModel {
    public final CalendarStub repository = new CalendarStub();
}
