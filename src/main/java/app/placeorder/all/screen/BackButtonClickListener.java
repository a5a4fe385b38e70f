/*
 * Routes a click on the screen's back button to the activity's own back handling, so it behaves
 * the same as pressing the system back key.
 */
package app.placeorder.all.screen;

import android.view.View;

import th.co.melleren.Main.ui.placeorder.PlaceOrderAll.PlaceOrderAllActivity;

public final class BackButtonClickListener implements View.OnClickListener {
  public final PlaceOrderAllActivity activity;

  public BackButtonClickListener(PlaceOrderAllActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }
}
