/*
 * Renders the calendar-detail result into CalendarActivity. Each Resource it receives first hides
 * the loading view. Its status then picks one of two states: an empty state with an error dialog,
 * or the date plus a list of items. The observer writes straight to the activity's public views,
 * so it must be built with the activity that owns those views.
 */
package app.calendar;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.lifecycle.Observer;

import java.util.Collection;

import app.errors.Resource;
import app.errors.ErrorDialogs;
import app.calendar.adapter.CalendarDetailAdapter;

import th.co.melleren.Calendar.CalendarActivity;
import th.co.melleren.Calendar.Model.GetCustomerCalendarDetailResultModel;

public final class CalendarObserver implements Observer {
    public final CalendarActivity activity;

    @Override
    public final void onChanged(Object o) {
        Resource resource = (Resource) o;
        // This runs before the switch, so the spinner goes away for every status, including any
        // status the switch does not handle.
        activity.loadingCalendarAct.setVisibility(View.GONE);
        switch (resource.status) {
            // On a network failure the date is blanked and the not-found message replaces the
            // list; the dialog is given no callback.
            case NETWORK: {
                activity.txvDateCalendarAct.setText("");
                activity.txvDataNotFoundCalanderAct.setVisibility(View.VISIBLE);
                activity.recListCalendarAct.setVisibility(View.GONE);
                ErrorDialogs.Companion.showNetworkError(activity, null);
                break;
            }

            case ERROR: {
                activity.txvDateCalendarAct.setText("");
                activity.txvDataNotFoundCalanderAct.setVisibility(View.VISIBLE);
                activity.recListCalendarAct.setVisibility(View.GONE);
                // An error reply may still carry a model; its response status goes to the dialog
                // when the model is present, otherwise null is passed.
                GetCustomerCalendarDetailResultModel detail = (GetCustomerCalendarDetailResultModel) resource.data;
                ErrorDialogs.Companion.showStatus(activity, detail == null ? null : detail.getResponseStatus(), null);
                break;
            }

            case SUCCESS: {
                GetCustomerCalendarDetailResultModel detail = (GetCustomerCalendarDetailResultModel) resource.data;
                // A success with no result changes nothing but the loading view: the date text and
                // both visibilities stay as the previous emission left them.
                if ((detail == null ? null : detail.getResult()) != null) {
                    activity.txvDateCalendarAct.setText(((GetCustomerCalendarDetailResultModel) resource.data).getResult().getDate());
                    Collection items = ((GetCustomerCalendarDetailResultModel) resource.data).getResult().getItem();
                    // A null or empty item collection counts as no data. For example, a date with
                    // zero items still shows the date, but with the not-found message instead of
                    // the list.
                    if (items != null && !items.isEmpty()) {
                        activity.txvDataNotFoundCalanderAct.setVisibility(View.GONE);
                        activity.recListCalendarAct.setVisibility(View.VISIBLE);
                        // A fresh vertical layout manager and adapter are set on each success with
                        // items, replacing whatever list was shown before.
                        activity.recListCalendarAct.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                        activity.recListCalendarAct.setAdapter(new CalendarDetailAdapter(activity,
                                ((GetCustomerCalendarDetailResultModel) resource.data).getResult().getItem()));
                    } else {
                        activity.txvDataNotFoundCalanderAct.setVisibility(View.VISIBLE);
                        activity.recListCalendarAct.setVisibility(View.GONE);
                    }
                }
                break;
            }
        }
    }

    public CalendarObserver(CalendarActivity activity) {
        this.activity = activity;
    }


}
