/*
 * Opens a yes/no confirmation dialog when a row's cancel control is clicked. The yes button passes
 * the dialog, row holder, adapter and order item to ConfirmCancelClickListener. The no button only
 * dismisses the dialog.
 */
package app.placeorder.history;

import android.view.View;

import app.ui.dialog.TwoButtonDialog;

import th.co.melleren.Main.ui.placeorder.Model.GetPlaceOrderListHistoryResultModel;
import th.co.melleren.R;

/** Asks for confirmation before cancelling a place order. */
public final class CancelOrderClickListener implements View.OnClickListener {
  public final PlaceOrderHistoryAdapter adapter;
  public final PlaceOrderHistoryAdapter.PlaceOrderHistoryViewHolder holder;
  public final GetPlaceOrderListHistoryResultModel.Result item;

  public CancelOrderClickListener(
      PlaceOrderHistoryAdapter adapter,
      PlaceOrderHistoryAdapter.PlaceOrderHistoryViewHolder holder,
      GetPlaceOrderListHistoryResultModel.Result item) {
    this.adapter = adapter;
    this.holder = holder;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    TwoButtonDialog dialog = new TwoButtonDialog(adapter.context);
    dialog.setMessageText(R.string.confirm_cancel_placeorder);
    dialog.setPositiveText(R.string.yes);
    dialog.setNegativeText(R.string.no);
    // The same dialog instance is passed in so the confirm handler can dismiss it before the order
    // is removed.
    dialog.setPositiveClickListener(new ConfirmCancelClickListener(dialog, holder, adapter, item));
    dialog.setNegativeClickListener(new DismissDialogClickListener(dialog));
    dialog.show();
    // dialog will be closed when either positiveButton or negativeButton were clicked
  }
}
