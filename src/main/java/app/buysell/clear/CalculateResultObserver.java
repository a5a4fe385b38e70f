/*
 * Opens a CalculateProfitDialog for the activity with the result of a profit/loss calculation
 * response, once for each value the observed LiveData emits.
 */
package app.buysell.clear;

import profit.dialog.CalculateProfitDialog;
import app.errors.Resource;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellAllActivity;
import th.co.melleren.Main.ui.buysell.Model.CalculateProfitLossResultModel;
import androidx.lifecycle.Observer;

public final class CalculateResultObserver implements Observer {

    public final BuySellAllActivity activity;

    public CalculateResultObserver(final BuySellAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        // The status is not checked, so every emitted Resource must carry a non-null
        // CalculateProfitLossResultModel for the cast and getResult to succeed.
        final Resource resource = (Resource) o;
        final CalculateProfitLossResultModel.Result result =
                ((CalculateProfitLossResultModel) resource.data).getResult();
        final CalculateProfitDialog dialog = new CalculateProfitDialog(activity, result);
        dialog.show();
    }
}
