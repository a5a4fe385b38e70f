/*
 * Reacts to the result of a place-order request. It first hides the fragment's loading view on
 * every change. Then, depending on the status ordinal, it shows a status dialog, shows a network
 * error, or reloads the order history.
 */
package app.placeorder;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import app.errors.ErrorDialogs;
import app.errors.Resource;

import th.co.melleren.Main.ui.placeorder.PlaceOrderFragment;
import th.co.melleren.Model.BaseResultModel;
import androidx.fragment.app.FragmentActivity;

public final class PlaceOrderResultObserver implements Observer {
    public final PlaceOrderFragment fragment;
    public final Context context;

    public PlaceOrderResultObserver(PlaceOrderFragment placeOrderFragment, Context context) {
        this.fragment = placeOrderFragment;
        this.context = context;
    }

    @Override
    public final void onChanged(Object o) {
        // This unchecked cast requires the observer to be registered only on LiveData holding
        // Resource<BaseResultModel>; any other value throws ClassCastException.
        Resource<BaseResultModel> resource = (Resource<BaseResultModel>) o;
        View loading = this.fragment.loadingView;
        loading.setVisibility(View.GONE);
        // The branches depend on the declaration order of the status enum, so reordering its
        // constants changes which branch runs. Ordinals other than 0, 1 and 3 only hide the
        // loading view.
        int i = resource.status.ordinal();
        if (i == 1) {
            // The dialog is skipped when the fragment is no longer attached to an activity.
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                ErrorDialogs.Companion companion = ErrorDialogs.Companion;
                BaseResultModel baseResultModel = (BaseResultModel) resource.data;
                // A missing response body passes null as the response status.
                companion.showStatus(activity, baseResultModel == null ? null : baseResultModel.getResponseStatus(), null);
            }
        } else if (i == 3) {
            ErrorDialogs.Companion.showNetworkError(this.context, null);
        } else if (i == 0) {
            this.fragment.loadPlaceOrderHistory();
        }
    }
}
