package app.pricealert.adapter;

import android.view.View;

import f.o.b.h_2;

import th.co.melleren.Main.ui.pricealert.Model.GetPriceAlertListResultModel;

public final class HistoryItemClickListener implements View.OnClickListener {
  public final PriceAlertHistoryAdapter owner;
  public final h_2 item;

  /**
   * The cast throws ClassCastException if item.b holds anything but a PriceAlertHistory.
   */
  @Override public final void onClick(View view) {
    owner.listener.onHistoryClick((GetPriceAlertListResultModel.PriceAlertHistory) item.b);
  }

  public HistoryItemClickListener(PriceAlertHistoryAdapter owner, h_2 item) {
    this.owner = owner;
    this.item = item;
  }
}
