/*
 * Applies the select-all checkbox to every ticket item in every history group on the buy/sell list
 * and puts the screen into selection mode. Each item becomes selectable and takes the box's
 * checked state. The list is then redrawn, pull-to-refresh is disabled, and the order text changes
 * to the cancel string.
 */
package app.buysell.clear;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellAllActivity;
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel;
import th.co.melleren.R;

public final class SelectAllClickListener implements View.OnClickListener {
    public final BuySellAllActivity activity;

    public SelectAllClickListener(BuySellAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BuySellAllActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CheckBox chkSelectAll = activity.chkSelectAll;
        if (chkSelectAll == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chkSelectAllBuySellAllAct");
            throw null;
        }
        // A CheckBox toggles itself before its click listener runs, so this is already the new
        // state.
        boolean checked = chkSelectAll.isChecked();
        // ticketHistories is iterated without a null check, so it must be set before the box can
        // be clicked.
        Iterator<GetGoldTradeHistoryResultModel.TicketHistory> historyIterator = activity.ticketHistories.iterator();
        while (historyIterator.hasNext()) {
            Iterator<GetGoldTradeHistoryResultModel.TicketItem> itemIterator = historyIterator.next().getTicketItem().iterator();
            while (itemIterator.hasNext()) {
                GetGoldTradeHistoryResultModel.TicketItem item = itemIterator.next();
                // Items become selectable even when the box is being unchecked, so unticking
                // clears the marks but keeps selection mode.
                item.setSelectable(true);
                item.setChecked(checked);
            }
        }
        RecyclerView recryclerView = activity.ticketList;
        if (recryclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recListBuySellAllAct");
            throw null;
        }
        RecyclerView.Adapter adapter = recryclerView.getAdapter();
        if (adapter != null) {
            // The list is refreshed once, after all items have changed.
            adapter.notifyDataSetChanged();
        }
        CheckBox chkSelectAll2 = activity.chkSelectAll;
        if (chkSelectAll2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chkSelectAllBuySellAllAct");
            throw null;
        }
        chkSelectAll2.setVisibility(View.VISIBLE);
        SwipeRefreshLayout refreshLayout = activity.swipeRefresh;
        if (refreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshBuySellAllAct");
            throw null;
        }
        // Pull-to-refresh stays off in this mode; nothing in this method turns it back on.
        refreshLayout.setEnabled(false);
        TextView txvCalOrder = activity.calOrderText;
        if (txvCalOrder != null) {
            txvCalOrder.setText(activity.getString(R.string.cancel));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("txvCalOrderBuySellAllAct");
            throw null;
        }
    }
}
