/*
 * Reacts to the price profit/loss lookup for one ticket. On success it opens a SetProfitDialog
 * with the ticket id and the returned profit and loss prices, and hands the dialog a
 * PriceProfitLossSubmitter for that same item. ERROR shows the response status, and any other
 * status shows the network error dialog.
 */
package app.buysell.clear;

import profit.dialog.SetProfitDialog;
import app.errors.ErrorDialogs;
import app.errors.Resource;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellAllActivity;
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel;
import th.co.melleren.Main.ui.buysell.Model.GetPriceProfitLossResultModel;
import androidx.lifecycle.Observer;

public final class PriceProfitObserver implements Observer {

    public final BuySellAllActivity activity;
    public final GetGoldTradeHistoryResultModel.TicketItem item;
    public final int index;
    public final int total;

    public PriceProfitObserver(final BuySellAllActivity activity,
                               final GetGoldTradeHistoryResultModel.TicketItem item,
                               final int index,
                               final int total) {
        this.activity = activity;
        this.item = item;
        this.index = index;
        this.total = total;
    }

    @Override
    public final void onChanged(final Object o) {
        final Resource resource = (Resource) o;
        final GetPriceProfitLossResultModel data = (GetPriceProfitLossResultModel) resource.data;
        switch (resource.status) {
            case SUCCESS:
                // A success without a body or result closes silently, with no dialog.
                if (data == null || data.getResult() == null) return;
                double priceLoss, priceProfit;
                priceProfit = data.getResult().getPriceProfit();
                priceLoss = data.getResult().getPriceLoss();
                // The submitter gets the activity and the ticket item, not the prices, so what it
                // submits comes from the dialog.
                new SetProfitDialog(activity,
                        item.getTicketId(),
                        priceProfit,
                        priceLoss,
                        new PriceProfitLossSubmitter(activity, item)).show();
                break;
            case ERROR:
                ErrorDialogs.Companion.showStatus(activity, data == null ? null : data.getResponseStatus(), null);
                break;
            // Covers NETWORK and any other status besides SUCCESS and ERROR.
            default:
                ErrorDialogs.Companion.showNetworkError(activity, null);
                break;
        }
    }
}
