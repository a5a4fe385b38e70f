/*
 * Click handler that calls onBackPressed on the BuySellClearActivity it holds, so the tapped view
 * acts like the system back key.
 */
package app.buysell.clear;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellClearActivity;

public final class BackClickListener implements View.OnClickListener {
    public final BuySellClearActivity activity;

    public BackClickListener(BuySellClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BuySellClearActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
