package app.placeorder.all.screen;

import app.errors.ErrorDialogs;

import th.co.melleren.Main.ui.placeorder.PlaceOrderAll.PlaceOrderAllActivity;

/** Reloads the place order history when the error dialog reports back. */
public final class RefreshListener implements ErrorDialogs.ResultCallback {
  public final PlaceOrderAllActivity activity;

  public RefreshListener(PlaceOrderAllActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(boolean pass) {
    // Reloads whatever the value of pass is.
    activity.loadPlaceOrderHistory();
  }
}
