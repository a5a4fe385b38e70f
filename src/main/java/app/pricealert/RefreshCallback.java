/*
 * Error-dialog callback that reloads the fragment's gold prices on any result. The confirmed flag
 * is ignored, so both answers trigger a reload.
 */
package app.pricealert;

import app.errors.ErrorDialogs;
import th.co.melleren.Main.ui.pricealert.PriceAlertFragment;

public final class RefreshCallback implements ErrorDialogs.ResultCallback {
  public final PriceAlertFragment fragment;

  @Override public void onResult(boolean confirmed) {
    fragment.refreshGoldPrices();
  }

  public RefreshCallback(PriceAlertFragment fragment) {
    this.fragment = fragment;
  }
}
