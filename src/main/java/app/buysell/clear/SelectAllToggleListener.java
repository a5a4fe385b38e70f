/*
 * Switches the trade history screen into or out of ticket selection mode for the profit
 * calculation. The label text of calOrderText decides the direction: the cal_total_not_pay label
 * enters selection mode and then reads cancel, and any other label leaves it. Both directions
 * uncheck every ticket and the select-all box and refresh the adapter. Entering makes items
 * selectable, shows the calculate button and select-all, and disables pull-to-refresh. Leaving
 * reverses each of these.
 */
package app.buysell.clear;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellAllActivity;
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel;
import th.co.melleren.R;

public final class SelectAllToggleListener implements View.OnClickListener {

    public final BuySellAllActivity activity;

    public SelectAllToggleListener(final BuySellAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Toggling is ignored while more items are loading
        if (activity.loadMoreLayout.getVisibility() == View.GONE) {
            // Select-all starts unchecked in both directions, in line with every item being
            // unchecked below.
            activity.chkSelectAll.setChecked(false);
            // The mode is read from the label text, so the label must always be set from these two
            // string resources.
            if (activity.calOrderText.getText().toString().equals(activity.getString(R.string.cal_total_not_pay))) {
                for (GetGoldTradeHistoryResultModel.TicketHistory ticketHistory : activity.ticketHistories) {
                    for (GetGoldTradeHistoryResultModel.TicketItem ticketItem : ticketHistory.getTicketItem()) {
                        // Every item becomes selectable and unchecked, so no earlier choice
                        // carries over into a new selection.
                        ticketItem.setSelectable(true);
                        ticketItem.setChecked(false);
                    }
                }
                activity.calButton.setVisibility(View.VISIBLE);
                RecyclerView.Adapter adapter = activity.ticketList.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                activity.chkSelectAll.setVisibility(View.VISIBLE);
                // Disabling pull-to-refresh stops RefreshListener from reloading the list while
                // tickets are being checked.
                activity.swipeRefresh.setEnabled(false);
                activity.calOrderText.setText(activity.getString(R.string.cancel));
            } else {
                for (GetGoldTradeHistoryResultModel.TicketHistory ticketHistory : activity.ticketHistories) {
                    for (GetGoldTradeHistoryResultModel.TicketItem ticketItem : ticketHistory.getTicketItem()) {
                        // Leaving selection mode drops every check, so the next calculation starts
                        // empty.
                        ticketItem.setSelectable(false);
                        ticketItem.setChecked(false);
                    }
                }
                activity.calButton.setVisibility(View.GONE);
                RecyclerView.Adapter adapter = activity.ticketList.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                activity.chkSelectAll.setVisibility(View.GONE);
                // Pull-to-refresh is allowed again only once selection mode is left.
                activity.swipeRefresh.setEnabled(true);
                activity.calOrderText.setText(activity.getString(R.string.cal_total_not_pay));
            }
        }
    }
}
