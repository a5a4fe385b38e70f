/*
 * Handles the trade-price reply by the status ordinal. Ordinal 0 stores the result on the fragment
 * and sets the banner through showMarketStatus. It then writes four prices through PriceDisplay
 * and four limit strings, and only after that calls loadPlaceOrderHistory, so the order list loads
 * after the prices. Ordinal 1 shows the status dialog with a RefreshOnSuccessListener, and ordinal
 * 3 the network dialog. showMarketStatus is also used by PriceUpdateRunnable for live updates.
 */
package app.placeorder;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.errors.ErrorDialogs;
import app.errors.PriceDisplay;
import app.errors.Resource;

import th.co.melleren.Main.ui.buysell.Model.GoldPriceTradeResultModel;
import th.co.melleren.Main.ui.placeorder.PlaceOrderFragment;
import th.co.melleren.R;

/**
 * Drives the place-order tab from a trade price result: the market banner, four prices with their
 * limits, then the order list. An error response offers a reload of the prices.
 */
public final class PlaceOrderPriceObserver implements Observer<Resource<GoldPriceTradeResultModel>> {
    public final PlaceOrderFragment fragment;

    public PlaceOrderPriceObserver(PlaceOrderFragment placeOrderFragment) {
        this.fragment = placeOrderFragment;
    }

    @Override
    public final void onChanged(Resource<GoldPriceTradeResultModel> resource) {
        // Hidden first, whatever the outcome.
        fragment.loadingView.setVisibility(View.GONE);
        GoldPriceTradeResultModel data = resource.data;
        // Compared as raw ordinals; any ordinal other than 0, 1 or 3 only hides the loading view.
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            // A success without a result leaves the prices as they were and skips loading the
            // history.
            if (data == null || data.getResult() == null) return;
            GoldPriceTradeResultModel.Result result = data.getResult();
            fragment.setGoldPriceTradeResult(result);
            showMarketStatus(fragment, result.getMarketStatus());
            // Only data and result are null-checked; the nested price data and its buy and sell
            // parts are read without checks.
            GoldPriceTradeResultModel.PriceTradeData lbma = result.getPriceData().getMelleren9999();
            GoldPriceTradeResultModel.PriceTradeData p9650 = result.getPriceData().getMelleren9650();
            PriceDisplay.showPrice(fragment.getContext(), lbma.getBuy().getPrice(), lbma.getBuy().getChange(), fragment.lbmaBuyPriceText);
            PriceDisplay.showPrice(fragment.getContext(), lbma.getSell().getPrice(), lbma.getSell().getChange(), fragment.lbmaSellPriceText);
            PriceDisplay.showPrice(fragment.getContext(), p9650.getBuy().getPrice(), p9650.getBuy().getChange(), fragment.p9650BuyPriceText);
            PriceDisplay.showPrice(fragment.getContext(), p9650.getSell().getPrice(), p9650.getSell().getChange(), fragment.p9650SellPriceText);
            // Each limit fills the single argument of its format string; the second pair uses the
            // "bath" strings.
            fragment.lbmaBuyLimitText.setText(fragment.getString(R.string.limit_buy_kg, lbma.getBuy().getLimit()));
            fragment.lbmaSellLimitText.setText(fragment.getString(R.string.limit_sell_kg, lbma.getSell().getLimit()));
            fragment.p9650BuyLimitText.setText(fragment.getString(R.string.limit_buy_bath, p9650.getBuy().getLimit()));
            fragment.p9650SellLimitText.setText(fragment.getString(R.string.limit_sell_bath, p9650.getSell().getLimit()));
            // Starts the history request only after a usable price reply.
            fragment.loadPlaceOrderHistory();
        } else if (ordinal == 1) {
            FragmentActivity activity = fragment.getActivity();
            // A detached fragment shows no error dialog.
            if (activity != null) {
                ErrorDialogs.Companion.showStatus(activity, data == null ? null : data.getResponseStatus(),
                        new RefreshOnSuccessListener(fragment));
            }
        } else if (ordinal == 3) {
            ErrorDialogs.Companion.showNetworkError(fragment.getActivity(), null);
        }
    }

    /** 0 shows the closed banner, 2 the halted one; any other status hides it. */
    static void showMarketStatus(PlaceOrderFragment fragment, int marketStatus) {
        TextView text = fragment.marketCloseText;
        if (marketStatus == 0) {
            fragment.marketCloseLayout.setVisibility(View.VISIBLE);
            text.setText(fragment.getString(R.string.market_closed));
        } else if (marketStatus == 2) {
            fragment.marketCloseLayout.setVisibility(View.VISIBLE);
            text.setText(fragment.getString(R.string.market_halt));
        } else {
            fragment.marketCloseLayout.setVisibility(View.GONE);
        }
    }
}
