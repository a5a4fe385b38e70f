/*
 * Opens PriceAlertHistoryActivity from the fragment on a click, using request code 1, so the
 * fragment's onActivityResult receives the outcome under that code.
 */
package app.pricealert;

import android.content.Intent;
import android.view.View;

import th.co.melleren.Main.ui.pricealert.PriceAlertFragment;
import th.co.melleren.Main.ui.pricealert.PriceAlertHistory.PriceAlertHistoryActivity;

public final class OpenHistoryClickListener implements View.OnClickListener {
    public final PriceAlertFragment fragment;

    public OpenHistoryClickListener(PriceAlertFragment priceAlertFragment) {
        this.fragment = priceAlertFragment;
    }

    @Override
    public final void onClick(View it) {
        PriceAlertFragment priceAlertFragment = this.fragment;
        priceAlertFragment.startActivityForResult(new Intent(priceAlertFragment.getContext(), PriceAlertHistoryActivity.class), 1);
    }
}
