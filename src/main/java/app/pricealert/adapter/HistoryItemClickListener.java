/*
 * Click listener for a history row that forwards the row's alert to the adapter's listener through
 * onAlertSelected.
 */
package app.pricealert.adapter;

import android.view.View;

import kotlin.jvm.internal.Ref;

import th.co.melleren.Main.ui.pricealert.Model.GetPriceAlertListResultModel;

public final class HistoryItemClickListener implements View.OnClickListener {
  public final PriceAlertHistoryAdapter owner;
  public final Ref.ObjectRef item;

  /**
   * The alert is read from the ObjectRef's element at click time, not when the listener is
   * created, and is cast to PriceAlertHistory.
   */
  @Override public final void onClick(View view) {
    owner.listener.onAlertSelected((GetPriceAlertListResultModel.PriceAlertHistory) item.element);
  }

  public HistoryItemClickListener(PriceAlertHistoryAdapter owner, Ref.ObjectRef item) {
    this.owner = owner;
    this.item = item;
  }
}
