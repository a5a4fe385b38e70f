/*
 * Click handler that only forwards the tap to searchTickets on its BuySellClearActivity; the
 * search and its filters live in the activity.
 */
package app.buysell.clear;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellClearActivity;

public final class ClearClickListener implements View.OnClickListener {
    public final BuySellClearActivity activity;

    public ClearClickListener ( BuySellClearActivity activity ) {
        this.activity = activity;
    }

    @Override
    public final void onClick( View it ) {
        BuySellClearActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.searchTickets();
    }
}
