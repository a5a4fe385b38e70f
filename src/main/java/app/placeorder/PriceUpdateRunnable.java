/*
 * Holds one price-feed model and the fragment. run reuses PlaceOrderPriceObserver.showMarketStatus
 * and writes four price labels through PriceDisplay. It leaves the limit texts and the order list
 * as they are. It touches views, so it has to run on the main thread.
 */
package app.placeorder;

import android.content.Context;

import app.errors.PriceDisplay;

import th.co.melleren.Main.ui.placeorder.PlaceOrderFragment;
import th.co.melleren.SignalRClient.SignalRModel.MelleRenPriceSignalRModel;

/**
 * Applies one price update from the feed to the place-order tab: the market banner and the four
 * price labels.
 */
public final class PriceUpdateRunnable implements Runnable {
    public final MelleRenPriceSignalRModel priceModel;
    public final PlaceOrderFragment fragment;

    public PriceUpdateRunnable(MelleRenPriceSignalRModel melleRenPriceSignalRModel, PlaceOrderFragment placeOrderFragment) {
        this.priceModel = melleRenPriceSignalRModel;
        this.fragment = placeOrderFragment;
    }

    @Override
    public final void run() {
        // Read once and passed to all four PriceDisplay calls.
        Context context = fragment.getContext();
        // With the fragment detached the update is dropped.
        if (context == null) return;
        PlaceOrderPriceObserver.showMarketStatus(fragment, priceModel.getMarketStatus());
        // The Gold99 values go to the lbma labels and the Gold96 values to the p9650 labels,
        // matching the order PlaceOrderPriceObserver uses.
        PriceDisplay.showPrice(context, priceModel.getGold99Buy(), priceModel.getGold99BuyChange(), fragment.lbmaBuyPriceText);
        PriceDisplay.showPrice(context, priceModel.getGold99Sell(), priceModel.getGold99SellChange(), fragment.lbmaSellPriceText);
        PriceDisplay.showPrice(context, priceModel.getGold96Buy(), priceModel.getGold96BuyChange(), fragment.p9650BuyPriceText);
        PriceDisplay.showPrice(context, priceModel.getGold96Sell(), priceModel.getGold96SellChange(), fragment.p9650SellPriceText);
    }
}
