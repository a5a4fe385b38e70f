/*
 * Closes the confirm screen and reports RESULT_OK, so the caller can tell it apart from a plain
 * close; ErrorResultObserver attaches it to the reply dialog. setResult must come before finish,
 * or the result is not delivered.
 */
package app.buysell.confirm.listeners;

import android.app.Activity;
import android.view.View;

import th.co.melleren.Main.ui.buysell.BuySellConfirm.BuySellConfirmActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OkClickListener implements View.OnClickListener {
    public final BuySellConfirmActivity activity;

    public OkClickListener(BuySellConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity2 = this.activity;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        activity2.setResult(Activity.RESULT_OK);
        activity2.finish();
    }
}
