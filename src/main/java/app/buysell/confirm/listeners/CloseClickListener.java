/*
 * Closes the confirm screen without setting a result, unlike OkClickListener, which reports
 * RESULT_OK first. The null check on the captured activity throws if it is null.
 */
package app.buysell.confirm.listeners;

import android.app.Activity;
import android.view.View;

import th.co.melleren.Main.ui.buysell.BuySellConfirm.BuySellConfirmActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    public final BuySellConfirmActivity activity;

    public CloseClickListener(BuySellConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity2 = this.activity;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        activity2.finish();
    }
}
