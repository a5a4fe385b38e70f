/*
 * Shows the first page of trade history in the activity. On success it replaces the shared
 * ticketHistories and filterText and then builds the list, or shows the no-data text when the list
 * is empty or missing. The ERROR and NETWORK cases also show the no-data text and a dialog, and
 * leave ticketHistories and loadEnabled as they were. ERROR passes an AllRefreshListener to its
 * dialog, while NETWORK passes none.
 */
package app.buysell.clear;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.buysell.history.TicketHistoryAdapter3;
import app.errors.ErrorDialogs;
import app.errors.Resource;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellAllActivity;
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel;
import androidx.lifecycle.Observer;

public final class TradeHistoryObserver implements Observer {


    public final BuySellAllActivity activity;

    public TradeHistoryObserver(final BuySellAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        final Resource resource = (Resource) o;
        // The loading view is hidden for every status before the outcome is handled.
        activity.loadingView.setVisibility(View.GONE);
        final GetGoldTradeHistoryResultModel data = (GetGoldTradeHistoryResultModel) resource.data;
        switch (resource.status) {
            case SUCCESS:
                if (data != null && data.getResult() != null) {
                    // The list is replaced wholesale, unlike LoadMoreObserver, which appends.
                    activity.ticketHistories = data.getResult().getTicketHistory();
                    activity.filterText = data.getResult().getLastTicketCode();
                } else {
                    // A missing body or result is treated like an empty list.
                    activity.ticketHistories = null;
                }
                // Empty and null lists both show the no-data text and hide the calculate label and
                // the list.
                if (activity.ticketHistories == null || activity.ticketHistories.isEmpty()) {
                    activity.txvNoData.setVisibility(View.VISIBLE);
                    activity.calOrderText.setVisibility(View.GONE);
                    activity.ticketList.setVisibility(View.GONE);
                } else {
                    activity.txvNoData.setVisibility(View.GONE);
                    activity.calOrderText.setVisibility(View.VISIBLE);
                    activity.ticketList.setVisibility(View.VISIBLE);
                    // loadEnabled is cleared after a non-empty first page, as LoadMoreObserver
                    // does after each page.
                    activity.loadEnabled = false;
                    activity.ticketList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                    // data and its result are non-null here, because a non-empty ticketHistories
                    // could only come from them.
                    activity.ticketList.setAdapter(new TicketHistoryAdapter3(activity,
                            data.getResult().getProfitConfigEnable(),
                            activity.ticketHistories, activity));
                }
                break;
            case ERROR:
                activity.txvNoData.setVisibility(View.VISIBLE);
                activity.calOrderText.setVisibility(View.GONE);
                activity.ticketList.setVisibility(View.GONE);
                // The AllRefreshListener given here is the callback for the status dialog.
                ErrorDialogs.Companion.showStatus(activity, data != null ? data.getResponseStatus() : null,
                        new AllRefreshListener(activity));
                break;
            case NETWORK:
                activity.txvNoData.setVisibility(View.VISIBLE);
                activity.calOrderText.setVisibility(View.GONE);
                activity.ticketList.setVisibility(View.GONE);
                // No callback is given, so the network dialog carries no follow-up action.
                ErrorDialogs.Companion.showNetworkError(activity, null);
                break;
        }
    }
}
