/*
 * Appends the next page of trade history to the tickets already shown in the activity. A page
 * whose first date matches the last shown date is merged into that group, and the rest are added
 * as new groups. The adapter is then rebuilt over the shared ticketHistories list. Errors and
 * network failures show the matching dialog and stop further loading.
 */
package app.buysell.clear;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Objects;

import app.buysell.history.TicketHistoryAdapter3;
import app.errors.ErrorDialogs;
import app.errors.Resource;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellAllActivity;
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.Observer;

public final class LoadMoreObserver implements Observer {

    public final BuySellAllActivity activity;

    public LoadMoreObserver(final BuySellAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        final Resource resource = (Resource) o;
        // The loading footer is hidden for every status, before the result is looked at.
        activity.loadMoreLayout.setVisibility(View.GONE);
        final GetGoldTradeHistoryResultModel data = (GetGoldTradeHistoryResultModel) resource.data;
        switch (resource.status) {
            case SUCCESS:
                // An empty or missing page leaves the list, loadEnabled and filterText as they
                // were.
                if (data.getResult() == null || data.getResult().getTicketHistory() == null
                        || data.getResult().getTicketHistory().isEmpty()) {
                    //no TicketHistory list, just ignore the result

                } else {
                    // A page that continues the last shown trade date is merged into that date's group
                    if (Objects.equals(CollectionsKt.last(activity.ticketHistories).getTradeDate(),
                            data.getResult().getTicketHistory().get(0).getTradeDate())) {

                        // CollectionsKt.last needs activity.ticketHistories to hold at least one
                        // group, or it throws.
                        CollectionsKt.last(activity.ticketHistories).getTicketItem()
                                .addAll(data.getResult().getTicketHistory().get(0).getTicketItem());
                        // getLastIndex above 0 means the page has more than one group. For page
                        // groups D1, D2, D3 continuing a shown D1, D1's items are appended to the
                        // shown group and subList(1, 3) adds D2 and D3.
                        if (CollectionsKt.getLastIndex(data.getResult().getTicketHistory()) > 0) {
                            activity.ticketHistories.addAll(data.getResult().getTicketHistory().subList(1, data.getResult().getTicketHistory().size()));
                        }
                    } else {
                        activity.ticketHistories.addAll(data.getResult().getTicketHistory());
                    }
                    // loadEnabled is cleared after each page that adds anything.
                    activity.loadEnabled = false;
                    // filterText takes the last ticket code of the newest page.
                    activity.filterText = data.getResult().getLastTicketCode();
                    // A new layout manager and adapter are set over the whole merged list, not
                    // only the new items.
                    activity.ticketList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

                    activity.ticketList.setAdapter(new TicketHistoryAdapter3(activity,
                            data.getResult().getProfitConfigEnable(),
                            activity.ticketHistories, activity));
                }
                break;
            case ERROR:
                activity.loadEnabled = false;
                // The response status is shown when the error carried a body; otherwise null is
                // passed.
                ErrorDialogs.Companion.showStatus(activity, data == null ? null : data.getResponseStatus(), null);
                break;
            case NETWORK:
                activity.loadEnabled = false;
                ErrorDialogs.Companion.showNetworkError(activity, null);
                break;
        }
    }
}
