/*
 * Handles the Resource posted for a set price alert request made from one input field. For every
 * status it hides the loading view and empties that input. Ordinal 0 shows a one-button dialog
 * with the server's status message, or the networkerror string when there is none, and then
 * reloads the alert page. Ordinal 1 shows the response status dialog, ordinal 3 shows the network
 * error dialog, and any other ordinal does nothing more.
 */
package app.pricealert;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.ui.dialog.OneButtonDialog;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.pricealert.Model.SetPriceAlertResultModel;
import th.co.melleren.Main.ui.pricealert.PriceAlertFragment;
import th.co.melleren.Model.ResponseStatus;
import th.co.melleren.R;

public final class SetPriceAlertObserver implements Observer {
    public final PriceAlertFragment fragment;
    /**
     * The input whose value was submitted; it is held so it can be emptied once the result
     * arrives.
     */
    public final EditText editText;

    public SetPriceAlertObserver(PriceAlertFragment priceAlertFragment, EditText editText) {
        this.fragment = priceAlertFragment;
        this.editText = editText;
    }

    @Override
    public final void onChanged(Object o) {
        PriceAlertFragment priceAlertFragment = this.fragment;
        EditText editText2 = this.editText;
        Resource<SetPriceAlertResultModel> resource = (Resource<SetPriceAlertResultModel>) o;
        View loadingView = priceAlertFragment.loadingView;
        // An unbound loading view throws here, before the input is cleared or any dialog is shown.
        if (loadingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingPriceAlertFrag");
            throw null;
        }
        loadingView.setVisibility(View.GONE);
        // Cleared on every status, errors included, so the user must retype the value after a
        // failed request.
        editText2.setText("");
        switch (resource.status.ordinal()) {
            case 0:
                Context context = priceAlertFragment.getContext();
                // Without a context the dialog is skipped, but the page is still reloaded below.
                if (context != null) {
                    OneButtonDialog oneButtonDialog = new OneButtonDialog(context);
                    // Stays null when the data, its status or the message is missing, which
                    // triggers the fallback below.
                    String message = null;
                    SetPriceAlertResultModel setPriceAlertResultModel = resource.data;
                    if (setPriceAlertResultModel != null) {
                        ResponseStatus responseStatus = setPriceAlertResultModel.getResponseStatus();
                        if (responseStatus != null) {
                            message = responseStatus.getMessage();
                        }
                    }
                    // Fall back to the generic network error text when the server sent no message
                    if (message == null) {
                        message = priceAlertFragment.getString(R.string.networkerror);
                    }
                    oneButtonDialog.setMessage(message);
                    oneButtonDialog.setPrimaryText(R.string.btn_close);
                    oneButtonDialog.show();
                }
                // Reloads the page whether or not a dialog was shown.
                priceAlertFragment.loadPriceAlertPage();
                return;
            case 1:
                SetPriceAlertResultModel data = resource.data;
                // Null data passes a null status to showStatus; the page is not reloaded on this
                // path.
                ErrorDialogs.Companion.showStatus(priceAlertFragment.getActivity(), data == null ? null : data.getResponseStatus(), null);
                return;
            case 3:
                ErrorDialogs.Companion.showNetworkError(priceAlertFragment.getActivity(), null);
                return;
            // The default branch also covers ordinal 2, leaving the cleared input and hidden
            // loading view as the only effects.
            default:
                return;
        }
    }
}
