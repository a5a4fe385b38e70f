/*
 * Wraps one gold spot update as a Runnable for the price alert fragment. run changes the
 * fragment's stored result object in place and then redraws from that same object, so the views
 * and the stored result stay in step.
 */
package app.pricealert;

import th.co.melleren.Main.ui.pricealert.Model.GetGoldPriceResultModel;
import th.co.melleren.Main.ui.pricealert.PriceAlertFragment;
import th.co.melleren.SignalRClient.SignalRModel.GoldSpotSignalRModel;

/** Copies a gold spot update into the fragment's current price result and redraws it. */
public final class GoldSpotUpdateTask implements Runnable {
  public final PriceAlertFragment fragment;
  public final GoldSpotSignalRModel goldSpot;

  @Override public final void run() {
    GetGoldPriceResultModel.Result result = fragment.goldPriceResult;
    // If no price result has been loaded yet, the update is dropped and nothing is redrawn.
    if (result != null) {
      result.getPriceData().getGoldSpot().getBuy().setPrice(goldSpot.getGoldSpotBuy());
      result.getPriceData().getGoldSpot().getBuy().setChange(goldSpot.getGoldSpotBuyChange());
      result.getPriceData().getGoldSpot().getSell().setPrice(goldSpot.getGoldSpotSell());
      result.getPriceData().getGoldSpot().getSell().setChange(goldSpot.getGoldSpotSellChange());
      fragment.updatePriceViews(result);
    }
  }

  public GoldSpotUpdateTask(PriceAlertFragment fragment, GoldSpotSignalRModel goldSpot) {
    this.fragment = fragment;
    this.goldSpot = goldSpot;
  }
}
