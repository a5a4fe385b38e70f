/*
 * Observes a page of trade history for the clear screen and appends it to the activity's tickets
 * list, which holds one entry per trade date. The load-more view is hidden first, then the result
 * status selects appending, a status dialog or a network-error dialog. After appending, it clears
 * loadingMore, stores the page's last ticket code in dateFilter, and rebuilds the list's layout
 * manager and adapter over the same tickets list.
 */
package app.buysell.clear;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

import app.errors.ErrorDialogs;
import app.buysell.history.SimpleTicketHistoryAdapter;
import app.errors.Resource;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellClearActivity;
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel;

public final class ClearTradeHistoryObserver implements Observer {
    public final BuySellClearActivity activity;

    public ClearTradeHistoryObserver(BuySellClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        BuySellClearActivity activity = this.activity;
        Resource<GetGoldTradeHistoryResultModel> resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A missing load-more view is skipped here instead of throwing, so the result is still
        // processed.
        LinearLayout linearLayout = activity.llyLoadMore;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
        }
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                ErrorDialogs.Companion companion = ErrorDialogs.Companion;
                GetGoldTradeHistoryResultModel data = resource.data;
                // A null callback is passed here, unlike the master data path, which passes a
                // retry listener.
                companion.showStatus(activity, data == null ? null : data.getResponseStatus(), null);
            } else if (ordinal == 3) {
                ErrorDialogs.Companion.showNetworkError(activity, null);
            }
        } else {
            GetGoldTradeHistoryResultModel data2 = resource.data;
            GetGoldTradeHistoryResultModel.Result result = data2 == null ? null : data2.getResult();
            // A success with no result throws here instead of being ignored.
            Intrinsics.checkNotNull(result);
            boolean z = true;
            if (result.getTicketHistory() != null) {
                Collection collection = ((GetGoldTradeHistoryResultModel) resource.data).getResult().getTicketHistory();
                // z ends false only for a non-empty page, so a null or empty ticket list leaves
                // tickets, loadingMore and dateFilter unchanged.
                if (collection != null && !collection.isEmpty()) {
                    z = false;
                }
                if (!z) {
                    // Merge the first page entry into the last loaded day when both share the same trade date
                    if (Intrinsics.areEqual(CollectionsKt.last(activity.tickets).getTradeDate(), ((GetGoldTradeHistoryResultModel) resource.data).getResult().getTicketHistory().get(0).getTradeDate())) {
                        // last() needs tickets to hold at least one day. Items of the page's first
                        // day are added to that day, e.g. held days [1 Mar, 2 Mar] and a page [2
                        // Mar, 3 Mar] give [1 Mar, 2 Mar merged, 3 Mar].
                        CollectionsKt.last(activity.tickets).getTicketItem().addAll(((GetGoldTradeHistoryResultModel) resource.data).getResult().getTicketHistory().get(0).getTicketItem());
                        // A last index above 0 means the page holds more than one day, and the
                        // days from index 1 on are appended as new entries.
                        if (CollectionsKt.getLastIndex(((GetGoldTradeHistoryResultModel) resource.data).getResult().getTicketHistory()) > 0) {
                            activity.tickets.addAll(((GetGoldTradeHistoryResultModel) resource.data).getResult().getTicketHistory().subList(1, ((GetGoldTradeHistoryResultModel) resource.data).getResult().getTicketHistory().size()));
                        }
                    } else {
                        // When the dates differ, the whole page is appended as new days.
                        activity.tickets.addAll(((GetGoldTradeHistoryResultModel) resource.data).getResult().getTicketHistory());
                    }
                    activity.loadingMore = false;
                    activity.dateFilter = ((GetGoldTradeHistoryResultModel) resource.data).getResult().getLastTicketCode();
                    RecyclerView recyclerView = activity.recList;
                    if (recyclerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recListClearBuySellAct");
                        throw null;
                    }
                    // Every appended page gets a new layout manager and adapter, so the whole list
                    // is redrawn from tickets.
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                    RecyclerView recyclerView2 = activity.recList;
                    if (recyclerView2 != null) {
                        recyclerView2.setAdapter(new SimpleTicketHistoryAdapter(activity, activity.tickets));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recListClearBuySellAct");
                        throw null;
                    }
                }
            }
        }
    }
}
