/*
 * Reacts to the result of a place-order request on the all-orders screen. It always hides the
 * loading view, then shows the server's response status, and reloads the order history only on
 * success.
 */
package app.placeorder.all.screen;

import android.view.View;

import androidx.lifecycle.Observer;

import app.errors.ErrorDialogs;
import app.errors.Resource;

import th.co.melleren.Main.ui.placeorder.PlaceOrderAll.PlaceOrderAllActivity;
import th.co.melleren.Model.BaseResultModel;

public final class PlaceOrderAllLoadObserver implements Observer<Resource<BaseResultModel>> {
  public final PlaceOrderAllActivity activity;

  public PlaceOrderAllLoadObserver(PlaceOrderAllActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Resource<BaseResultModel> resource) {
    // This runs first for every status, including any status the switch does not handle.
    activity.loadingView.setVisibility(View.GONE);

    BaseResultModel data = resource.data;
    switch (resource.status) {
      case SUCCESS:
        ErrorDialogs.Companion.showStatus(
            activity, data == null ? null : data.getResponseStatus(), null);
        activity.loadPlaceOrderHistory();
        break;
      case ERROR:
        ErrorDialogs.Companion.showStatus(
            activity, data == null ? null : data.getResponseStatus(), null);
        break;
      case NETWORK:
        // No retry callback is passed, so a network failure leaves the screen as it is.
        ErrorDialogs.Companion.showNetworkError(activity, null);
        break;
    }
  }
}
