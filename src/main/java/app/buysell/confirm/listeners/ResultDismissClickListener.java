/*
 * Closes the confirm screen. When a quote was loaded, it first starts setPriceProfitLoss with the
 * auth token and the quote's refId, observing the reply with the no-op EmptyCancelObserver.
 */
package app.buysell.confirm.listeners;

import android.view.View;

import app.buysell.handlers.TradeHistoryViewModel;
import app.errors.SecurePrefs;
import th.co.melleren.Main.ui.buysell.BuySellConfirm.BuySellConfirmActivity;
import th.co.melleren.Main.ui.buysell.Model.GetConfirmBuySellResultModel;
import kotlin.jvm.internal.Intrinsics;

public final class ResultDismissClickListener implements View.OnClickListener {
    public final BuySellConfirmActivity activity;

    public ResultDismissClickListener(BuySellConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BuySellConfirmActivity buySellConfirmActivity = this.activity;
        Intrinsics.checkNotNullParameter(buySellConfirmActivity, "this$0");
        GetConfirmBuySellResultModel.Result result = buySellConfirmActivity.result;
        // Without a quote or a view model no request is made, but the screen still finishes below.
        if (result != null) {
            TradeHistoryViewModel tradeHistoryViewModel = buySellConfirmActivity.viewModel;
            if (tradeHistoryViewModel != null) {
                tradeHistoryViewModel.setPriceProfitLoss(SecurePrefs.getAuthToken(buySellConfirmActivity), result.getRefId()).observe(buySellConfirmActivity, EmptyCancelObserver.INSTANCE);
            }
        }
        // Runs without waiting for the request; the observer does nothing with the reply in any
        // case.
        buySellConfirmActivity.finish();
    }
}
