/*
 * Button action of the timeout dialog that CountdownTicker opens once the count reaches zero. A
 * tap passes the activity to the static BuySellConfirmActivity.timeUpGoldTrade, which does all the
 * handling.
 */
package app.buysell.confirm.listeners;

import android.view.View;

import th.co.melleren.Main.ui.buysell.BuySellConfirm.BuySellConfirmActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final BuySellConfirmActivity activity;

    public RetryClickListener(BuySellConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BuySellConfirmActivity buySellConfirmActivity = this.activity;
        Intrinsics.checkNotNullParameter(buySellConfirmActivity, "this$0");
        BuySellConfirmActivity.timeUpGoldTrade(buySellConfirmActivity);
    }
}
