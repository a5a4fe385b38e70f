/*
 * Shows one GoldSpotSignalRModel snapshot on a BuySellFragment: the spot buy and sell prices, each
 * with its change, are written to two TextViews through PriceDisplay.showPriceTwoDecimals. The
 * update is skipped when the fragment has no context, and unlike GoldPriceUpdater it leaves
 * fragment.tradeResult untouched.
 */
package app.buysell.handlers;

import android.content.Context;

import app.errors.PriceDisplay;

import th.co.melleren.Main.ui.buysell.BuySellFragment;
import th.co.melleren.SignalRClient.SignalRModel.GoldSpotSignalRModel;

public final class SpotPriceUpdater implements Runnable {

    public final BuySellFragment fragment;
    public final GoldSpotSignalRModel spotModel;


    public SpotPriceUpdater(final BuySellFragment f, final GoldSpotSignalRModel r) {

        fragment = f;
        spotModel = r;
    }

    @Override
    public final void run() {
        final BuySellFragment fragment = this.fragment;
        final GoldSpotSignalRModel spot = this.spotModel;
        Context context = fragment.getContext();
        if (context != null) {
            PriceDisplay.showPriceTwoDecimals(context,
                    spot.getGoldSpotBuy(),
                    spot.getGoldSpotBuyChange(),
                    fragment.spotBuyPriceText);

            PriceDisplay.showPriceTwoDecimals(context,
                    spot.getGoldSpotSell(),
                    spot.getGoldSpotSellChange(),
                    fragment.spotSellPriceText);
        }
    }
}
