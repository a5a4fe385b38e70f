/*
 * Handles the result of the profit/loss alert request that AlertToggleClickListener sends. It
 * first hides the activity's loading view. Status ordinal 0 copies the server's notificationEnable
 * for the ticket into the local item and redraws the list; ordinal 1 shows the response status,
 * and any other ordinal shows a network error dialog.
 */
package app.buysell.clear;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.errors.ErrorDialogs;
import app.errors.Resource;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellAllActivity;
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel;
import th.co.melleren.Main.ui.buysell.Model.SetProfitLossAlertStatusResultModel;

public final class ProfitLossAlertObserver implements Observer {
    public final BuySellAllActivity activity;
    public final GetGoldTradeHistoryResultModel.TicketItem item;

    public ProfitLossAlertObserver(BuySellAllActivity activity, GetGoldTradeHistoryResultModel.TicketItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onChanged(Object obj) {
        BuySellAllActivity activity = this.activity;
        GetGoldTradeHistoryResultModel.TicketItem item = this.item;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        LinearLayout loadingView = activity.loadingView;
        if (loadingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingBuySellAllAct");
            throw null;
        } else {
            // The loading view is hidden before branching, so every outcome, errors included,
            // clears it.
            loadingView.setVisibility(View.GONE);
            int ordinal = resource.status.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    ErrorDialogs.Companion.showNetworkError(activity, null);
                } else {
                    ErrorDialogs.Companion companion = ErrorDialogs.Companion;
                    SetProfitLossAlertStatusResultModel data = (SetProfitLossAlertStatusResultModel) resource.data;
                    companion.showStatus(activity, data == null ? null : data.getResponseStatus(), null);
                }
            } else {
                SetProfitLossAlertStatusResultModel data2 = (SetProfitLossAlertStatusResultModel) resource.data;
                GetGoldTradeHistoryResultModel.TicketItem ticketItem = data2 == null ? null : data2.getResult();
                Boolean notificationEnable = ticketItem == null ? null : ticketItem.getNotificationEnable();
                // On ordinal 0, a null payload, result or flag makes the Kotlin check throw a
                // NullPointerException instead of updating the item.
                Intrinsics.checkNotNull(notificationEnable);
                // The item takes the value the server returned rather than a locally flipped one.
                item.setNotificationEnable(notificationEnable);
                RecyclerView recryclerView = activity.ticketList;
                if (recryclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recListBuySellAllAct");
                    throw null;
                }
                RecyclerView.Adapter adapter = recryclerView.getAdapter();
                if (adapter != null) {
                    // The whole list is redrawn so the row shows the new alert state.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
