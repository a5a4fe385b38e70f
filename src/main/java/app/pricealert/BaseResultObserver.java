/*
 * Reacts to the Resource returned by the cancel request that CancelAlertClickListener registers it
 * on. Ordinal 0 reloads the price alert page, ordinal 1 shows the response status dialog, ordinal
 * 3 shows the network error dialog, and any other ordinal does nothing.
 */
package app.pricealert;

import java.util.Objects;

import app.errors.ErrorDialogs;
import app.errors.Resource;
import androidx.lifecycle.Observer;
import th.co.melleren.Main.ui.pricealert.PriceAlertFragment;
import th.co.melleren.Model.BaseResultModel;

public final class BaseResultObserver implements Observer {
    public final PriceAlertFragment fragment;

    public BaseResultObserver(PriceAlertFragment priceAlertFragment) {
        this.fragment = priceAlertFragment;
    }

    @Override
    public final void onChanged(Object o) {
        PriceAlertFragment priceAlertFragment = this.fragment;
        Resource<BaseResultModel> resource = (Resource<BaseResultModel>) o;

        // Branches on the enum's declaration position, so reordering the Status constants changes
        // which branch runs.
        switch (resource.status.ordinal()) {
            case 0:
                priceAlertFragment.loadPriceAlertPage();
                return;
            case 1:
                // requireNonNull throws if the fragment has no activity, for example after it is
                // detached; null data passes a null status.
                ErrorDialogs.Companion.showStatus(Objects.requireNonNull(priceAlertFragment.getActivity()), resource.data == null ? null : resource.data.getResponseStatus(), null);
                return;
            case 2:
                return;
            case 3:
                ErrorDialogs.Companion.showNetworkError(Objects.requireNonNull(priceAlertFragment.getActivity()), null);
                return;
            default:
                return;

        }
    }
}
