/*
 * Sends a click on the portfolio screen's back control to the activity's onBackPressed, the same
 * path the system back button takes.
 */
package app.portfolio;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ids.BaseActivity;
import th.co.melleren.Portfolio.PortfolioActivity;

public final class PortfolioBackClickListener implements View.OnClickListener {
    public final PortfolioActivity activity;

    public PortfolioBackClickListener(PortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        int defaultIndex = PortfolioActivity.defaultIndex;
        // Throws at once if the listener was built without an activity.
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        baseActivity.onBackPressed();
    }
}
