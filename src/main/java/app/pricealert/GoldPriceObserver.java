/*
 * Applies the gold price Resource to PriceAlertFragment. On ordinal 0 with price data present, it
 * stores the result in goldPriceResult, redraws the price views and then loads the alert page, so
 * prices are drawn before the page reload. Ordinal 1 hides the loading view and shows the response
 * status with a RefreshCallback bound to the fragment. Every other ordinal hides the loading view
 * and shows the network error. The stored result is the object that PriceUpdateRunnable later
 * changes in place.
 */
package app.pricealert;

import android.view.View;

import java.util.Objects;

import app.errors.ErrorDialogs;
import app.errors.Resource;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.pricealert.Model.GetGoldPriceResultModel;
import th.co.melleren.Main.ui.pricealert.PriceAlertFragment;
import th.co.melleren.Model.ResponseStatus;
import androidx.fragment.app.FragmentActivity;

public final class GoldPriceObserver implements Observer {
    public final PriceAlertFragment fragment;

    public GoldPriceObserver(PriceAlertFragment priceAlertFragment) {
        this.fragment = priceAlertFragment;
    }

    @Override
    public final void onChanged(Object o) {
        PriceAlertFragment priceAlertFragment = this.fragment;
        Resource<GetGoldPriceResultModel> resource = (Resource<GetGoldPriceResultModel>) o;

        ResponseStatus responseStatus = null;

        switch (resource.status.ordinal()) {
            case 0:
                GetGoldPriceResultModel.Result result = null;
                if (resource.data != null) {
                    result = (resource.data).getResult();
                    // When data is present but has no result, this throws NullPointerException
                    // instead of being treated as missing; only null data reaches the check below
                    // with a null result.
                    Objects.requireNonNull(result);
                }

                // Without price data nothing is stored, nothing is redrawn and the loading view is
                // left as it is.
                if ((result != null ? result.getPriceData() : null) != null) {
                    GetGoldPriceResultModel.Result getGoldPriceResult = (resource.data).getResult();
                    // The view update and later pushed updates both read this field, so it must be
                    // set before updatePriceViews and loadPriceAlertPage run.
                    priceAlertFragment.goldPriceResult = getGoldPriceResult;
                    priceAlertFragment.updatePriceViews(priceAlertFragment.goldPriceResult);
                    priceAlertFragment.loadPriceAlertPage();
                }

                return;
            case 1:
                View view = priceAlertFragment.loadingView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                    ErrorDialogs.Companion companion2 = ErrorDialogs.Companion;

                    FragmentActivity activity = priceAlertFragment.getActivity();
                    GetGoldPriceResultModel data = resource.data;
                    if (data != null) {
                        // responseStatus stays null when there is no data, and that null is passed
                        // on to showStatus.
                        responseStatus = (data).getResponseStatus();
                    }

                    companion2.showStatus(activity, responseStatus, new RefreshCallback(priceAlertFragment));

                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("loadingPriceAlertFrag");
                throw null;
            // The default branch also catches ordinal 2, so that status hides the loading view and
            // shows the network error here, whereas the other observers ignore it.
            default:
                View loadingView = priceAlertFragment.loadingView;
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                    ErrorDialogs.Companion.showNetworkError(priceAlertFragment.getActivity(), null);
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("loadingPriceAlertFrag");
                throw null;
        }
    }
}
