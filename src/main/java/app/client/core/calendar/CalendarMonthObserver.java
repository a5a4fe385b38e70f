package app.client.core.calendar;

import androidx.lifecycle.Observer;

import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.ui.calendar.day.CalendarViewDateAdapter;
import th.co.melleren.Calendar.CalendarActivity;
import th.co.melleren.Calendar.Model.GetCustomerCalendarResultModel;
import th.co.melleren.UI.BECalendar.BECalendarView;

/**
 * Puts one month's day markers (deposit or saving, ticket due) into the calendar grid: the
 * reply's days, in order from the 1st, become the calendar view's results and the date adapter is
 * refreshed with them, while that month is still the one shown.
 */
public final class CalendarMonthObserver implements Observer<Resource<GetCustomerCalendarResultModel>> {
    public final CalendarActivity activity;
    public final int month;
    public final int year;

    public CalendarMonthObserver(CalendarActivity activity, int month, int year) {
        this.activity = activity;
        this.month = month;
        this.year = year;
    }

    @Override
    public void onChanged(Resource<GetCustomerCalendarResultModel> resource) {
        switch (resource.status) {
            case SUCCESS: {
                BECalendarView calendarView = activity.calendarView;
                // A reply for a month the user has since moved away from is not drawn over the one shown.
                if (calendarView.getMSelectedMonth() != month || calendarView.getMSelectedYear() != year) {
                    break;
                }
                calendarView.results.clear();
                if (resource.data != null && resource.data.getResult() != null) {
                    calendarView.results.addAll(resource.data.getResult());
                }
                CalendarViewDateAdapter adapter = (CalendarViewDateAdapter) calendarView.getRecDateCountMonth().getAdapter();
                adapter.refresh(adapter.selectedDate, month, year, calendarView.getMType(), calendarView.results);
                break;
            }
            case ERROR:
                ErrorDialogs.Companion.showStatus(activity, resource.data == null ? null : resource.data.getResponseStatus(), null);
                break;
            case NETWORK:
                ErrorDialogs.Companion.showNetworkError(activity, null);
                break;
            default:
                break;
        }
    }
}
