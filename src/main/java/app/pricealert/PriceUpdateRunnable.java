/*
 * Applies one pushed MelleRenPriceSignalRModel to the fragment's stored gold price result and
 * redraws the price views from it. It relies on GoldPriceObserver having stored goldPriceResult
 * first. The stored object is changed in place, so the fragment keeps the new figures for later
 * redraws without any reassignment.
 */
package app.pricealert;

import th.co.melleren.Main.ui.pricealert.Model.GetGoldPriceResultModel;
import th.co.melleren.Main.ui.pricealert.PriceAlertFragment;
import th.co.melleren.SignalRClient.SignalRModel.MelleRenPriceSignalRModel;

public final class PriceUpdateRunnable implements Runnable {
    public final PriceAlertFragment fragment;
    public final MelleRenPriceSignalRModel result;

    public PriceUpdateRunnable(PriceAlertFragment priceAlertFragment, MelleRenPriceSignalRModel melleRenPriceSignalRModel) {
        this.fragment = priceAlertFragment;
        this.result = melleRenPriceSignalRModel;
    }

    @Override
    public final void run() {
        PriceAlertFragment priceAlertFragment = this.fragment;
        MelleRenPriceSignalRModel signalRModel = this.result;

        GetGoldPriceResultModel.Result result = priceAlertFragment.goldPriceResult;

        // Updates that arrive before the first price load are dropped, not queued. Once a result
        // is stored, its price data, both product entries and their buy and sell parts must be
        // non-null, or the setters below throw NullPointerException.
        if (result == null) {
            return;
        }

        // The stored result is changed in place and then redrawn. gold99 values go to LBMA 9999
        // and gold96 to Melleren 9650; spot prices stay as they were.
        result.getPriceData().getLbma9999().getBuy().setPrice(signalRModel.getGold99Buy());
        result.getPriceData().getLbma9999().getBuy().setChange(signalRModel.getGold99BuyChange());
        result.getPriceData().getLbma9999().getSell().setPrice(signalRModel.getGold99Sell());
        result.getPriceData().getLbma9999().getSell().setChange(signalRModel.getGold99SellChange());

        result.getPriceData().getMelleren9650().getBuy().setPrice(signalRModel.getGold96Buy());
        result.getPriceData().getMelleren9650().getBuy().setChange(signalRModel.getGold96BuyChange());
        result.getPriceData().getMelleren9650().getSell().setPrice(signalRModel.getGold96Sell());
        result.getPriceData().getMelleren9650().getSell().setChange(signalRModel.getGold96SellChange());

        // Redraws from the mutated object; because goldPriceResult holds the same reference, any
        // later redraw also shows these figures.
        priceAlertFragment.updatePriceViews(result);
    }
}
