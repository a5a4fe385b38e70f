/*
 * Click handler that sets RESULT_OK on the BuySellAllActivity and then finishes it, so the caller
 * that started it for a result receives an OK code.
 */
package app.buysell.clear;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellAllActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final BuySellAllActivity activity;

    public CloseClickListener(BuySellAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BuySellAllActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
