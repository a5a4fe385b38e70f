/*
 * Runs one tick of the confirm-button countdown and reposts itself on the same handler while the
 * count stays positive. The count lives in a Ref.IntRef created by ConfirmResultObserver, so each
 * run sees the previous run's decrement.
 */
package app.buysell.confirm.listeners;

import android.os.Handler;
import android.widget.Button;

import app.ui.dialog.OneButtonDialog;
import th.co.melleren.Main.ui.buysell.BuySellConfirm.BuySellConfirmActivity;
import th.co.melleren.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Counts down on the confirm button once per second and shows a timeout dialog when it reaches zero.
 */
public final class CountdownTicker implements Runnable {
    public final BuySellConfirmActivity activity;
    public final Handler handler;
    public final Ref.IntRef state;

    public CountdownTicker(Ref.IntRef state, BuySellConfirmActivity activity, Handler handler) {
        this.state = state;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            Ref.IntRef counter = this.state;
            // Decremented on every run, before the button or the processing flag is checked.
            int i = counter.element - 1;
            counter.element = i;
            BuySellConfirmActivity buySellConfirmActivity = this.activity;
            Button button = buySellConfirmActivity.confirmButton;
            if (button != null) {
                Handler handler2 = this.handler;
                // Once submission has begun, the tick neither updates the button nor reposts, so
                // the countdown ends silently.
                if (!buySellConfirmActivity.isProcessing) {
                    // A positive count relabels the button as the confirm text with the count in
                    // parentheses, e.g. "(3)", then schedules the next tick one second later.
                    if (i > 0) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(buySellConfirmActivity.getString(R.string.confirm));
                        sb.append(" (");
                        sb.append(counter.element);
                        sb.append(')');
                        button.setText(sb.toString());
                        handler2.postDelayed(this, 1000L);
                        return;
                    }
                    // At zero or below, the label drops the count, the button is disabled so no
                    // submit can follow, and a one-button timeout dialog opens whose button runs
                    // RetryClickListener.
                    button.setText(String.valueOf(buySellConfirmActivity.getString(R.string.confirm)));
                    button.setEnabled(false);
                    OneButtonDialog oneButtonDialog = new OneButtonDialog(buySellConfirmActivity);
                    oneButtonDialog.setMessageText(R.string.timeout_buy_sell);
                    oneButtonDialog.setPrimaryText(R.string.btn_close);
                    oneButtonDialog.setPrimaryClickListener(new RetryClickListener(buySellConfirmActivity));
                    oneButtonDialog.show();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("btnConfirmBuySellConfirmAct");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
