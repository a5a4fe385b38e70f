/*
 * Reacts to each price-load result by hiding the loading view and then branching on the Resource
 * status. An error response opens a status dialog whose ErrorCallback reloads prices, and a failed
 * request opens the network-error dialog. A successful response that carries a result is stored in
 * the fragment's tradeResult, where the buy and sell click listeners read the 9650 price. The same
 * branch then sets the market banner and writes the buy and sell price, change and limit of the
 * 9999 and 9650 quotes. Only after all of that does it ask the fragment to load the trade history.
 */
package app.buysell.handlers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import app.errors.ErrorDialogs;
import app.errors.PriceDisplay;
import app.errors.Resource;

import th.co.melleren.Main.ui.buysell.BuySellFragment;
import th.co.melleren.Main.ui.buysell.Model.GoldPriceTradeResultModel;
import th.co.melleren.R;

public final class GoldPriceObserver implements Observer {
    /**
     * Holds the fragment whose views and tradeResult this observer updates. The reference is kept
     * for as long as the observer instance is alive.
     */
    public final BuySellFragment buySellFragment;

    public GoldPriceObserver(BuySellFragment buySellFragment) {
        this.buySellFragment = buySellFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BuySellFragment buySellFragment= this.buySellFragment;
        int i=BuySellFragment.DEFAULT_ZERO;
        // Throws a NullPointerException if the observer was built with a null fragment.
        Intrinsics.checkNotNullParameter(buySellFragment, "this$0");
        // loadingView is checked before the status is read, so when it is unset the observer
        // throws without touching any other view.
        View loadingView = buySellFragment.loadingView;
        if (loadingView != null) {
            // Hidden for every status, including ordinals that no branch below handles, such as 2.
            // Those leave the rest of the screen unchanged.
            loadingView.setVisibility(View.GONE);
            // status ordinal: 0 success, 1 error response, 3 request failed
            int ordinal = ((Resource) obj).status.ordinal();
            if (ordinal != 1) {
                if (ordinal != 0) {
                    if (ordinal == 3) {
                        ErrorDialogs.Companion.showNetworkError(buySellFragment.getActivity(), null);
                    }
                } else if (((GoldPriceTradeResultModel) ((Resource) obj).data) != null
                        && ((GoldPriceTradeResultModel) ((Resource) obj).data).getResult() != null) {
                    // Stored before any view is updated, so the click listeners see the new quote
                    // even if a missing view below throws. A success with null data or a null
                    // result skips this whole block and keeps the earlier tradeResult.
                    buySellFragment.tradeResult = ((GoldPriceTradeResultModel) ((Resource) obj).data).getResult();
                    // A marketStatus of 0 shows the banner with market_closed and 2 shows it with
                    // market_halt. Any other value, for example 1, hides the banner.
                    int marketStatus = ((GoldPriceTradeResultModel) ((Resource) obj).data).getResult().getMarketStatus();
                    if (marketStatus != 0) {
                        if (marketStatus != 2) {
                            // For an open market only the layout's visibility changes;
                            // marketCloseText keeps whatever text it last had.
                            ViewGroup marketCloseLayout = buySellFragment.marketCloseLayout;
                            if (marketCloseLayout != null) {
                                marketCloseLayout.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("conMarketCloseBuySellFrag");
                                throw null;
                            }
                        } else {
                            ViewGroup marketCloseLayout = buySellFragment.marketCloseLayout;
                            if (marketCloseLayout != null) {
                                marketCloseLayout.setVisibility(View.VISIBLE);
                                TextView marketCloseText = buySellFragment.marketCloseText;
                                if (marketCloseText != null) {
                                    marketCloseText.setText(buySellFragment.getText(R.string.market_halt));

                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("txvMarketCloseBuySellFrag");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("conMarketCloseBuySellFrag");
                                throw null;
                            }
                        }
                    } else {
                        ViewGroup marketCloseLayout = buySellFragment.marketCloseLayout;
                        if (marketCloseLayout != null) {
                            marketCloseLayout.setVisibility(View.VISIBLE);
                            TextView marketCloseText = buySellFragment.marketCloseText;
                            if (marketCloseText != null) {
                                marketCloseText.setText(buySellFragment.getText(R.string.market_closed));

                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("txvMarketCloseBuySellFrag");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("conMarketCloseBuySellFrag");
                            throw null;
                        }
                    }
                    // Each of the four quotes below follows the same two steps.
                    // PriceDisplay.showPrice renders the price and its change into one text view,
                    // then the limit is formatted into the matching string resource for a second
                    // view.
                    Context context = buySellFragment.getContext();
                    double lbmaBuyPrice = ((GoldPriceTradeResultModel) ((Resource) obj).data).getResult().getPriceData().getMelleren9999().getBuy().getPrice();
                    double lbmaBuyChange = ((GoldPriceTradeResultModel) ((Resource) obj).data).getResult().getPriceData().getMelleren9999().getBuy().getChange();
                    TextView lbmaBuyPriceText = buySellFragment.lbmaBuyPriceText;
                    if (lbmaBuyPriceText != null) {
                        PriceDisplay.showPrice(context, lbmaBuyPrice, lbmaBuyChange, lbmaBuyPriceText);
                        TextView lbmaBuyLimitText = buySellFragment.lbmaBuyLimitText;
                        if (lbmaBuyLimitText != null) {
                            // The limit is boxed into a one-element array, and Arrays.copyOf
                            // passes a copy of it as the varargs of String.format. That call uses
                            // the device's default locale, so the decimal separator follows the
                            // device settings.
                            Object[] lbmaBuyLimitArgs = {Double.valueOf(((GoldPriceTradeResultModel) ((Resource) obj).data).getResult().getPriceData().getMelleren9999().getBuy().getLimit())};
                            String lbmaBuyLimit = String.format(buySellFragment.getString(R.string.limit_buy_kg), Arrays.copyOf(lbmaBuyLimitArgs, lbmaBuyLimitArgs.length));
                            // String.format does not return null, so this check only restates the
                            // non-null type of lbmaBuyLimit.
                            Intrinsics.checkNotNullExpressionValue(lbmaBuyLimit, "java.lang.String.format(format, *args)");
                            lbmaBuyLimitText.setText(lbmaBuyLimit);
                            Context lbmaSellContext = buySellFragment.getContext();
                            // The 9999 sell quote is formatted with limit_sell_kg, while both 9650
                            // quotes use the limit_buy_bath and limit_sell_bath resources.
                            double lbmaSellPrice = ((GoldPriceTradeResultModel) ((Resource) obj).data).getResult().getPriceData().getMelleren9999().getSell().getPrice();
                            double lbmaSellChange = ((GoldPriceTradeResultModel) ((Resource) obj).data).getResult().getPriceData().getMelleren9999().getSell().getChange();
                            TextView lbmaSellPriceText = buySellFragment.lbmaSellPriceText;
                            if (lbmaSellPriceText != null) {
                                PriceDisplay.showPrice(lbmaSellContext, lbmaSellPrice, lbmaSellChange, lbmaSellPriceText);
                                TextView lbmaSellLimitText = buySellFragment.lbmaSellLimitText;
                                if (lbmaSellLimitText != null) {
                                    Object[] lbmaSellLimitArgs = {Double.valueOf(((GoldPriceTradeResultModel) ((Resource) obj).data).getResult().getPriceData().getMelleren9999().getSell().getLimit())};
                                    String lbmaSellLimit = String.format(buySellFragment.getString(R.string.limit_sell_kg), Arrays.copyOf(lbmaSellLimitArgs, lbmaSellLimitArgs.length));
                                    Intrinsics.checkNotNullExpressionValue(lbmaSellLimit, "java.lang.String.format(format, *args)");
                                    lbmaSellLimitText.setText(lbmaSellLimit);
                                    Context buy9650Context = buySellFragment.getContext();
                                    // The 9650 buy quote shown here is the same Price object that
                                    // BuyClickListener later truncates and sends as goldPrice.
                                    double buy9650Price = ((GoldPriceTradeResultModel) ((Resource) obj).data).getResult().getPriceData().getMelleren9650().getBuy().getPrice();
                                    double buy9650Change = ((GoldPriceTradeResultModel) ((Resource) obj).data).getResult().getPriceData().getMelleren9650().getBuy().getChange();
                                    TextView buy9650PriceText = buySellFragment.buy9650PriceText;
                                    if (buy9650PriceText != null) {
                                        PriceDisplay.showPrice(buy9650Context, buy9650Price, buy9650Change, buy9650PriceText);
                                        TextView buy9650LimitText = buySellFragment.buy9650LimitText;
                                        if (buy9650LimitText != null) {
                                            Object[] buy9650LimitArgs = {Double.valueOf(((GoldPriceTradeResultModel) ((Resource) obj).data).getResult().getPriceData().getMelleren9650().getBuy().getLimit())};
                                            String buy9650Limit = String.format(buySellFragment.getString(R.string.limit_buy_bath), Arrays.copyOf(buy9650LimitArgs, buy9650LimitArgs.length));
                                            Intrinsics.checkNotNullExpressionValue(buy9650Limit, "java.lang.String.format(format, *args)");
                                            buy9650LimitText.setText(buy9650Limit);
                                            Context sell9650Context = buySellFragment.getContext();
                                            // The 9650 sell quote shown here is the one
                                            // SellClickListener2 sends as goldPrice.
                                            double sell9650Price = ((GoldPriceTradeResultModel) ((Resource) obj).data).getResult().getPriceData().getMelleren9650().getSell().getPrice();
                                            double sell9650Change = ((GoldPriceTradeResultModel) ((Resource) obj).data).getResult().getPriceData().getMelleren9650().getSell().getChange();
                                            TextView sell9650PriceText = buySellFragment.sell9650PriceText;
                                            if (sell9650PriceText != null) {
                                                PriceDisplay.showPrice(sell9650Context, sell9650Price, sell9650Change, sell9650PriceText);
                                                TextView sell9650LimitText = buySellFragment.sell9650LimitText;
                                                if (sell9650LimitText != null) {
                                                    Object[] sell9650LimitArgs = {Double.valueOf(((GoldPriceTradeResultModel) ((Resource) obj).data).getResult().getPriceData().getMelleren9650().getSell().getLimit())};
                                                    String sell9650Limit = String.format(buySellFragment.getString(R.string.limit_sell_bath), Arrays.copyOf(sell9650LimitArgs, sell9650LimitArgs.length));
                                                    Intrinsics.checkNotNullExpressionValue(sell9650Limit, "java.lang.String.format(format, *args)");
                                                    sell9650LimitText.setText(sell9650Limit);
                                                    // The history load is requested only after all eight
                                                    // text views have been filled. If any view is unset,
                                                    // the exception stops the chain partway, leaving
                                                    // earlier views already updated and the history
                                                    // unrequested from here.
                                                    buySellFragment.loadGoldTradeHistory();
                                                    return;
                                                }
                                                // Each throw below names the view property whose
                                                // check failed. They run from the last check
                                                // outward, so the first unset view in the sequence
                                                // above is the one reported.
                                                Intrinsics.throwUninitializedPropertyAccessException("txvLimitSell9650PriceAlertItem");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("txv9650SellPriceAlertItem");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("txvLimitBuy9650PriceAlertItem");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("txv9650BuyPriceAlertItem");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("txvLimitSellLBMAPriceAlertItem");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("txvLBMASellPriceAlertItem");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("txvLimitBuyLBMAPriceAlertItem");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("txvLBMABuyPriceAlertItem");
                    throw null;
                }
            } else {
                // On an error response the dialog is shown only while the fragment still has an
                // activity. Its status is null when the response carried no data, and
                // ErrorCallback reloads the prices whatever the user picks.
                FragmentActivity activity = buySellFragment.getActivity();
                if (activity != null) {
                    GoldPriceTradeResultModel data = (GoldPriceTradeResultModel) ((Resource) obj).data;
                    ErrorDialogs.Companion.showStatus(activity, data != null ? data.getResponseStatus() : null, new ErrorCallback(buySellFragment));
                }
            }
        } else {
            // Reached when loadingView is unset, before any status handling.
            Intrinsics.throwUninitializedPropertyAccessException("loadingBuySellFrag");
            throw null;
        }
    }
}
