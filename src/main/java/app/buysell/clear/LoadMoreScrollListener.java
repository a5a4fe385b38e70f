/*
 * Loads the next page of trade history when the buy/sell list is scrolled near its bottom. It
 * requests a page only if loadEnabled is false, select-all is unchecked, ticketHistories has a
 * non-null first element, and filterText is non-empty. It then shows the load-more row, sets
 * loadEnabled, and observes the view model's result with LoadMoreObserver.
 */
package app.buysell.clear;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.errors.SecurePrefs;
import app.buysell.handlers.TradeHistoryViewModel;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellAllActivity;
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel;

public final class LoadMoreScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final BuySellAllActivity activity;

    public LoadMoreScrollListener ( BuySellAllActivity activity ) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange( NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY ) {
        BuySellAllActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNull(v);
        // Load the next page when scrolled to within 200px of the bottom
        if ( scrollY > (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) - 200 && !activity.loadEnabled ) {
            CheckBox chkSelectAll = activity.chkSelectAll;
            if (chkSelectAll == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chkSelectAllBuySellAllAct");
                throw null;
            } else if (!chkSelectAll.isChecked() ) {
                Collection<GetGoldTradeHistoryResultModel.TicketHistory> ticketHistories = activity.ticketHistories;
                // firstOrNull returns null for a list whose first element is null, so that case
                // also skips loading.
                if (!( ticketHistories == null || ticketHistories.isEmpty() ) && CollectionsKt.firstOrNull(activity.ticketHistories) != null && ( activity.filterText.length() > 0 )) {
                    LinearLayout linearLayout = activity.loadMoreLayout;
                    if (linearLayout != null) {
                        linearLayout.setVisibility(View.VISIBLE);
                        // The flag is set before the request, so the frequent scroll events that
                        // follow skip this block.
                        activity.loadEnabled = true;
                        TradeHistoryViewModel tradeHistoryViewModel = activity.viewModel;
                        // With a null view model no request is made, yet loadEnabled stays true
                        // and the load-more row stays visible, so later scrolls request nothing.
                        if ( tradeHistoryViewModel != null ) {
                            tradeHistoryViewModel.getGoldTradeHistory(SecurePrefs.getAuthToken(activity), activity.filterText, true).observe(activity, new LoadMoreObserver(activity));
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("llyLoadmoreBuySellAllAct");
                        throw null;
                    }
                }
            }
        }
    }
}
