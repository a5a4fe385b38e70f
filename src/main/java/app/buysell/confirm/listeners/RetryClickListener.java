package app.buysell.confirm.listeners;

import android.view.View;

import th.co.melleren.Main.ui.buysell.BuySellConfirm.BuySellConfirmActivity;

/**
 * Button of the timeout dialog; hands control to BuySellConfirmActivity.timeUpGoldTrade.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final BuySellConfirmActivity activity;

    public RetryClickListener(BuySellConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BuySellConfirmActivity buySellConfirmActivity = this.activity;
        f.o.b.d_2.e(buySellConfirmActivity, "this$0");
        BuySellConfirmActivity.timeUpGoldTrade(buySellConfirmActivity);
    }
}
