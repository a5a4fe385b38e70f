/*
 * Opens BuySellAllActivity when the see-all control is tapped. It starts the activity through the
 * fragment with request code 104, so the result is delivered to the fragment's own
 * onActivityResult. The intent uses the fragment's activity as its context.
 */
package app.buysell.handlers;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellAllActivity;
import th.co.melleren.Main.ui.buysell.BuySellFragment;

public final class SeeAllClickListener implements View.OnClickListener {
    public final BuySellFragment buySellFragment;

    public SeeAllClickListener(BuySellFragment buySellFragment) {
        this.buySellFragment = buySellFragment;
    }

    @Override
    public final void onClick(View view) {

        BuySellFragment buySellFragment= this.buySellFragment;
        int i=BuySellFragment.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(buySellFragment, "this$0");
        buySellFragment.startActivityForResult(new Intent(buySellFragment.getActivity(), BuySellAllActivity.class), 104);

    }
}
