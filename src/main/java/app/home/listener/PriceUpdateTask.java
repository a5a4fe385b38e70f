/*
 * Applies a MelleRen SignalR price update to the home fragment. It always writes the update date
 * and time first. It then updates price and change pairs in a fixed order: gold 99 sell, gold 96
 * sell, gold 99 buy and gold 96 buy, each only when its change is nonzero, through
 * fragment.updatePriceDisplay. Any unbound view throws and ends the run, so the pairs after it are
 * not updated. It writes to TextViews and must run on the main thread.
 */
package app.home.listener;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import th.co.melleren.Main.ui.home.HomeFragment;
import th.co.melleren.SignalRClient.SignalRModel.MelleRenPriceSignalRModel;

/**
 * Runnable class for updating the price UI on signalr update
 */
public final class PriceUpdateTask implements Runnable {
    public final HomeFragment fragment;
    public final MelleRenPriceSignalRModel result;

    public PriceUpdateTask(HomeFragment fragment, MelleRenPriceSignalRModel result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void run() {
        HomeFragment fragment = this.fragment;
        MelleRenPriceSignalRModel result = this.result;

        // The date label is updated on every run, even when all four changes are zero.
        TextView dateView = fragment.txvDateHomeFrag;
        if (dateView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txvDateHomeFrag");
            return;
        }
        // The label shows the date, then " | ", then the time.
        dateView.setText(result.getUpdatedDate() + " | " + result.getUpdatedTime());
        // A change of exactly zero skips the gold 99 sell pair, so its views keep their previous
        // values.
        boolean isZero = result.getGold99SellChange() == 0;
        if (!isZero) {
            double newPrice = result.getGold99Sell();
            double newChange = result.getGold99SellChange();
            // The Lmba views show the gold 99 values in this task.
            TextView priceView = fragment.sellLmbaText;

            if (priceView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txvSellLMBAHomeFrag");
                return;
            }
            
            TextView changeView = fragment.changeSellLmbaText;
            if (changeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txvChangeSellLMBAHomeFrag");
                return;
            }

            fragment.updatePriceDisplay(newPrice, newChange, priceView, changeView);
        }
        // Each pair is tested independently of the others; a zero change only skips its own pair.
        boolean isZero2 = result.getGold96SellChange() == 0;
        if (!isZero2) {
            double newPrice = result.getGold96Sell();
            double newChange = result.getGold96SellChange();
            // The 9650 views show the gold 96 values.
            TextView priceView = fragment.sell9650Text;
            if (priceView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txvSell9650HomeFrag");
                return;
            }
            
            TextView changeView = fragment.changeSell9650Text;
            if (changeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txvChangeSell9650HomeFrag");
                return;
            }

            fragment.updatePriceDisplay(newPrice, newChange, priceView, changeView);
        }
        boolean isZero3 = result.getGold99BuyChange() == 0;
        if (!isZero3) {
            double newPrice = result.getGold99Buy();
            double newChange = result.getGold99BuyChange();
            TextView priceView = fragment.buyLmbaText;
            if (priceView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txvBuyLMBAHomeFrag");
                return;
            }
            TextView changeView = fragment.changeBuyLmbaText;
            if (changeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txvChangeBuyLMBAHomeFrag");
                return;
            }
            fragment.updatePriceDisplay(newPrice, newChange, priceView, changeView);
        }
        boolean isZero4 = result.getGold96BuyChange() == 0;
        if (!isZero4) {
            double newPrice = result.getGold96Buy();
            double newChange = result.getGold96BuyChange();

            TextView priceView = fragment.buy9650Text;
            if (priceView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txvBuy9650HomeFrag");
                return;
            }
            TextView changeView = fragment.changeBuy9650Text;
            if (changeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txvChangeBuy9650HomeFrag");
                return;
            }
            fragment.updatePriceDisplay(newPrice, newChange, priceView, changeView);
        }
    }
}
