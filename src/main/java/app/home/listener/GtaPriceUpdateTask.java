/*
 * Applies one GTA SignalR update for 96 gold to the home fragment's buy and sell views. Each side
 * is checked on its own, and only a nonzero change value causes that side's price and change views
 * to be passed to fragment.updatePriceDisplay. It writes to TextViews, so it must run on the main
 * thread.
 */
package app.home.listener;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import th.co.melleren.Main.ui.home.HomeFragment;
import th.co.melleren.SignalRClient.SignalRModel.GoldGTASignalRModel;

/**
 * Runnable class for updating UI for gta update
 */
public final class GtaPriceUpdateTask implements Runnable {
    public final GoldGTASignalRModel result;
    public final HomeFragment fragment;

    public GtaPriceUpdateTask(GoldGTASignalRModel result, HomeFragment fragment) {
        this.result = result;
        this.fragment = fragment;
    }

    @Override
    public void run() {

        GoldGTASignalRModel result = this.result;
        HomeFragment fragment = this.fragment;
        // An exact zero change leaves the buy views as they are: a change of 0.0 skips this block,
        // while -50.0 updates it.
        boolean isZero = result.getGtaGold96BuyChange() == 0;

        // update ui
        if (!isZero) {
            double newPrice = result.getGtaGold96Buy();
            double newChange = result.getGtaGold96BuyChange();
            TextView priceView = fragment.buyGtaText;
            // A view that was never bound throws at once, so a failure on the buy side also stops
            // the sell side from being updated.
            if (priceView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txvBuyGTAHomeFrag");
                return;
            }
            TextView changeView = fragment.changeBuyGtaText;
            if (changeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txvChangeBuyGTAHomeFrag");
                return;
            }
            fragment.updatePriceDisplay(newPrice, newChange, priceView, changeView);
        }
        // The sell side is tested independently, so it can update even when the buy change was
        // zero.
        boolean isZero2 = result.getGtaGold96SellChange() == 0;
        if (!isZero2) {
            double newPrice = result.getGtaGold96Sell();
            double newChange = result.getGtaGold96SellChange();
            TextView priceView = fragment.sellGtaText;
            if (priceView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txvSellGTAHomeFrag");
                return;
            }
            TextView changeView = fragment.changeSellGtaText;
            if (changeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txvChangeSellGTAHomeFrag");
                return;
            }
            fragment.updatePriceDisplay(newPrice, newChange, priceView, changeView);
        }
    }
}
