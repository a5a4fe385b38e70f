/*
 * Applies one MelleRenPriceSignalRModel snapshot to a BuySellFragment when run, and does nothing
 * if the fragment has no context. It first sets the market banner from the market status. It then
 * writes the 99 and 96 buy and sell prices into the matching Price objects inside
 * fragment.tradeResult. Finally it renders each price with its change into four TextViews through
 * PriceDisplay.showPrice. Because the Price objects are changed in place, BuySellOnClickListener
 * later reads the latest 9999 buy price from them. It changes views, so it has to run on the main
 * thread.
 */
package app.buysell.handlers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.errors.PriceDisplay;

import th.co.melleren.Main.ui.buysell.BuySellFragment;
import th.co.melleren.Main.ui.buysell.Model.GoldPriceTradeResultModel;
import th.co.melleren.R;
import th.co.melleren.SignalRClient.SignalRModel.MelleRenPriceSignalRModel;

public final class GoldPriceUpdater implements Runnable {

    public final BuySellFragment fragment;
    public final MelleRenPriceSignalRModel priceModel;

    public GoldPriceUpdater(final BuySellFragment f, final MelleRenPriceSignalRModel r) {

        fragment = f;
        priceModel = r;
    }

    @Override
    public final void run() {
        final BuySellFragment fragment = this.fragment;

        final MelleRenPriceSignalRModel priceModel = this.priceModel;
        // A null context skips the whole update, including the writes into tradeResult.
        Context context = fragment.getContext();
        if (context != null) {
            int marketId = priceModel.getMarketStatus();
            // 0: market closed, 2: market halted, anything else: open
            if (marketId != 0) {
                if (marketId != 2) {
                    // Any status other than 0 or 2 hides the banner; its text is left as it was
                    // last set.
                    fragment.marketCloseLayout.setVisibility(View.GONE);
                } else {
                    fragment.marketCloseLayout.setVisibility(View.VISIBLE);
                    TextView textView = fragment.marketCloseText;
                    String txt = fragment.getString(R.string.market_halt);
                    textView.setText(txt);
                }
            } else {
                fragment.marketCloseLayout.setVisibility(View.VISIBLE);
                TextView textView = fragment.marketCloseText;
                String txt = fragment.getString(R.string.market_closed);
                textView.setText(txt);
            }

            GoldPriceTradeResultModel.PriceData priceData;
            // Each of the four lookups reads fragment.tradeResult afresh and walks priceData, the
            // tier and the side; if any level is null, that price is left unchanged.
            GoldPriceTradeResultModel.Result result = fragment.tradeResult;
            GoldPriceTradeResultModel.Price buyPrice = null;
            if (result != null && (priceData = result.getPriceData()) != null) {
                GoldPriceTradeResultModel.PriceTradeData buyTradeData9999 = priceData.getMelleren9999();
                if (buyTradeData9999 != null) {
                    buyPrice = buyTradeData9999.getBuy();
                }
            }

            if (buyPrice != null) {
                buyPrice.setPrice(priceModel.getGold99Buy());
            }
            result = fragment.tradeResult;
            GoldPriceTradeResultModel.Price sellPrice = null;
            if (result != null && (priceData = result.getPriceData()) != null) {
                GoldPriceTradeResultModel.PriceTradeData sellTradeData9999 = priceData.getMelleren9999();
                if (sellTradeData9999 != null){
                    sellPrice = sellTradeData9999.getSell();
                }

            }

            if (sellPrice != null) {
                sellPrice.setPrice(priceModel.getGold99Sell());
            }

            result = fragment.tradeResult;
            // Resetting to null is required: without it a missing 9650 buy price would leave the
            // 9999 buy Price here and overwrite it with the 96 buy value.
            buyPrice = null;
            if (result != null) {
                priceData = result.getPriceData();
                if (priceData != null) {
                    GoldPriceTradeResultModel.PriceTradeData buyTradeData9650 = priceData.getMelleren9650();
                    if (buyTradeData9650 != null) {
                        buyPrice = buyTradeData9650.getBuy();
                    }
                }
            }

            if (buyPrice != null) {
                buyPrice.setPrice(priceModel.getGold96Buy());
            }

            result = fragment.tradeResult;
            // The same reset keeps the 9999 sell Price from receiving the 96 sell value.
            sellPrice = null;
            if (result != null) {
                priceData = result.getPriceData();
                if (priceData != null) {
                    GoldPriceTradeResultModel.PriceTradeData sellTradeData9650 = priceData.getMelleren9650();
                    if (sellTradeData9650 != null) {
                        sellPrice = sellTradeData9650.getSell();
                    }
                }
            }

            if (sellPrice != null) {
                sellPrice.setPrice(priceModel.getGold96Sell());
            }

            // Displayed values come straight from priceModel, so the four TextViews update even
            // when tradeResult is null.
            PriceDisplay.showPrice(
                    context,
                    priceModel.getGold99Buy(),
                    priceModel.getGold99BuyChange(),
                    fragment.lbmaBuyPriceText
            );
            PriceDisplay.showPrice(
                    context,
                    priceModel.getGold99Sell(),
                    priceModel.getGold99SellChange(),
                    fragment.lbmaSellPriceText
            );
            PriceDisplay.showPrice(
                    context,
                    priceModel.getGold96Buy(),
                    priceModel.getGold96BuyChange(),
                    fragment.buy9650PriceText
            );
            PriceDisplay.showPrice(
                    context,
                    priceModel.getGold96Sell(),
                    priceModel.getGold96SellChange(),
                    fragment.sell9650PriceText
            );
        }
    }
}
