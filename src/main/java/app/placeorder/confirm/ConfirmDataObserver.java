/*
 * Observer that hides the activity's loading view for every update, then branches on the Resource
 * status ordinal. Ordinal 0 fills the fields and spinner when a result is present. Ordinal 1 shows
 * the server status through ErrorDialogs and leaves via ConfirmDismissCallback. Ordinal 3 shows a
 * network error and leaves via ConfirmBackAction. Any other ordinal only hides the loader.
 */
package app.placeorder.confirm;

import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Observer;

import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.placeorder.history.ExpiredDateAdapter;

import th.co.melleren.Main.ui.placeorder.Model.GetConfirmPlaceOrderResultModel;
import th.co.melleren.Main.ui.placeorder.PlaceOrderConfirm.PlaceOrderConfirmActivity;
import th.co.melleren.R;
import kotlin.jvm.internal.Intrinsics;

// Fills the confirmation screen with the order details loaded from the server.
public final class ConfirmDataObserver implements Observer {

    public final PlaceOrderConfirmActivity activity;

    public ConfirmDataObserver(PlaceOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        PlaceOrderConfirmActivity activity = this.activity;
        Resource<GetConfirmPlaceOrderResultModel> resource = (Resource<GetConfirmPlaceOrderResultModel>) obj;

        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Runs before the status check, so the loader disappears on every status.
        activity.loadingView.setVisibility(View.GONE);

        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 3) ErrorDialogs.Companion.showNetworkError(activity, new ConfirmBackAction(activity));
            } else ErrorDialogs.Companion.showStatus(activity, resource.data == null ? null : resource.data.getResponseStatus(), new ConfirmDismissCallback(activity));
        } else {
            GetConfirmPlaceOrderResultModel getConfirmPlaceOrderResultModel = resource.data;
            // When the data or its result is null, the loading view is the only thing that
            // changes.
            if ((getConfirmPlaceOrderResultModel == null ? null : getConfirmPlaceOrderResultModel.getResult()) != null) {
                GetConfirmPlaceOrderResultModel.Result data = resource.data.getResult();

                ExpiredDateAdapter expiredDateAdapter = new ExpiredDateAdapter(activity, data.getExpireDate().getExpiredDate());

                activity.expDateSpinner.setAdapter(expiredDateAdapter);

                // The server's default index is applied only if it is below the list size; with 3
                // dates an index of 3 keeps the spinner's own selection.
                if (data.getExpireDate().getDefaultExpireDateIndex() < data.getExpireDate().getExpiredDate().size()) {
                    activity.expDateSpinner.setSelection(data.getExpireDate().getDefaultExpireDateIndex());
                }

                activity.customerCodeText.setText(data.getInfo().getCustomerCode());
                activity.nameText.setText(data.getInfo().getCustomerName());

                activity.actionText.setText(data.getInfo().getCommandName());
                activity.productText.setText(data.getInfo().getAssetName());
                // "%.0f" prints the amount with no decimals, so 12.0 shows as "12"; formatting
                // uses the default locale.
                activity.qualityText.setText(String.format("%.0f", data.getInfo().getAmount()) + " " + data.getInfo().getUnitName());
                // "%,.2f" adds grouping and two decimals, so 28500.5 shows as "28,500.50" before
                // the baht string.
                activity.pricePerBathText.setText(String.format("%,.2f", data.getInfo().getPrice()) + " " + activity.getString(R.string.baht));

                // Only assetId 1 shows the per-kilogram label and price; every other asset hides
                // both views.
                if (activity.assetId == 1) {
                    activity.labelPricePerKgText.setVisibility(View.VISIBLE);
                    activity.pricePerKgText.setVisibility(View.VISIBLE);
                    activity.pricePerKgText.setText(String.format("%,.2f", data.getInfo().getPricePerKilogram()) + " " + activity.getString(R.string.baht));
                } else {
                    activity.labelPricePerKgText.setVisibility(View.GONE);
                    activity.pricePerKgText.setVisibility(View.GONE);
                }

                activity.totalText.setText(String.format("%,.2f", data.getInfo().getTotalPrice()) + " " + activity.getString(R.string.baht));

                // commandId 1 colours the total with the red_negative colour string, others with
                // green_positive; Color.parseColor throws if either string is not a valid colour.
                if (activity.commandId == 1)
                    activity.totalText.setTextColor(Color.parseColor(activity.getString(R.string.red_negative)));
                else
                    activity.totalText.setTextColor(Color.parseColor(activity.getString(R.string.green_positive)));
            }
        }
    }
}
