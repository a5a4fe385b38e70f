/*
 * Carries out a confirmed cancellation. It dismisses the confirmation dialog, closes the row's
 * swipe panel with animation, then hands the order item to the adapter's listener.
 */
package app.placeorder.history;

import android.view.View;

import app.ui.dialog.TwoButtonDialog;

import th.co.melleren.Main.ui.placeorder.Model.GetPlaceOrderListHistoryResultModel;

public final class ConfirmCancelClickListener implements View.OnClickListener {
  public final TwoButtonDialog dialog;
  public final PlaceOrderHistoryAdapter.PlaceOrderHistoryViewHolder holder;
  public final PlaceOrderHistoryAdapter adapter;
  public final GetPlaceOrderListHistoryResultModel.Result item;

  public ConfirmCancelClickListener(
      TwoButtonDialog dialog,
      PlaceOrderHistoryAdapter.PlaceOrderHistoryViewHolder holder,
      PlaceOrderHistoryAdapter adapter,
      GetPlaceOrderListHistoryResultModel.Result item) {
    this.dialog = dialog;
    this.holder = holder;
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
    holder.swipeLayout.close(true);
    // The deletion itself happens in the listener; this class only passes the item on after the UI
    // is reset.
    adapter.listener.onDeleteOrder(item);
  }
}
