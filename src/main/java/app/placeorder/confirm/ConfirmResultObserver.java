/*
 * Observer of the order submission outcome, branching on the Resource status ordinal. Ordinal 0
 * builds a OneButtonDialog from the response status message, with a close button wired to
 * ConfirmDoneClickListener. Ordinal 1 shows the status through ErrorDialogs and ordinal 3 a
 * network error, both without a callback, so the screen stays open for a retry. Other ordinals do
 * nothing. Unlike ConfirmDataObserver it never touches the loading view.
 */
package app.placeorder.confirm;

import androidx.lifecycle.Observer;

import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.ui.dialog.OneButtonDialog;

import th.co.melleren.Main.ui.placeorder.PlaceOrderConfirm.PlaceOrderConfirmActivity;
import th.co.melleren.Model.BaseResultModel;
import th.co.melleren.Model.ResponseStatus;
import th.co.melleren.R;
import kotlin.jvm.internal.Intrinsics;

// Reacts to the result of submitting the order: on success a dialog shows the server message and closes the screen.
public final class ConfirmResultObserver implements Observer {

    public final PlaceOrderConfirmActivity activity;

    public ConfirmResultObserver(PlaceOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        PlaceOrderConfirmActivity activity = this.activity;
        Resource<BaseResultModel> resource = (Resource<BaseResultModel>) obj;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 3) ErrorDialogs.Companion.showNetworkError(activity, null);
            } else ErrorDialogs.Companion.showStatus(activity, resource.data == null ? null : resource.data.getResponseStatus(), null);
        } else {
            OneButtonDialog oneButtonDialog = new OneButtonDialog(activity);
            BaseResultModel baseResultModel = resource.data;
            ResponseStatus responseStatus = baseResultModel != null ? baseResultModel.getResponseStatus() : null;
            // On ordinal 0 a missing body or status throws here instead of showing an empty
            // dialog.
            Intrinsics.checkNotNull(responseStatus);
            oneButtonDialog.setMessage(responseStatus.getMessage());
            oneButtonDialog.setPrimaryText(R.string.btn_close);
            oneButtonDialog.setPrimaryClickListener(new ConfirmDoneClickListener(activity));
            oneButtonDialog.show();
        }
    }
}
