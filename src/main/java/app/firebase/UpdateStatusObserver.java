/*
 * Reacts to the update-check resource only when its status maps to case 3 in MainPageActivity's
 * StatusSwitchMap, and ignores every other status. It then shows a one-button dialog with the
 * response message and an "Update" button whose click runs StoreRedirectListener, opening the
 * store page and finishing the main page.
 */
package app.firebase;

import android.widget.TextView;

import app.errors.Resource;
import app.errors.Status;
import app.ui.dialog.OneButtonDialog;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.MainPageActivity;
import th.co.melleren.Model.BaseResultModel;
import th.co.melleren.Model.ResponseStatus;

/**
 * Shows an update dialog with a deep-link to the app store when the API reports an update.
 */
public final class UpdateStatusObserver implements Observer {
    public final MainPageActivity activity;

    public UpdateStatusObserver(MainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object response) {
        MainPageActivity activity = this.activity;
        Resource<BaseResultModel> updateSt = (Resource) response;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Status status = updateSt.status;
        if (MainPageActivity.StatusSwitchMap.CASES[status.ordinal()] != 3) {
            return;
        }
        OneButtonDialog oneButtonDialog = new OneButtonDialog(activity);
        BaseResultModel baseResultModel = updateSt.data;
        // Data, response status and message may each be null; any gap leaves the dialog's default
        // message in place.
        if (baseResultModel != null) {
            ResponseStatus responseStatus = baseResultModel.getResponseStatus();
            if (responseStatus != null) {
                String message = responseStatus.getMessage();
                if (message != null) {
                    oneButtonDialog.setMessage(message);
                }
            }
        }
        Intrinsics.checkNotNullParameter("Update", "id");
        TextView textView = oneButtonDialog.primaryButton;
        // The button text is set only when the dialog exposes its primary button view; the click
        // listener is attached either way.
        if (textView != null) {
            textView.setText("Update");
        }
        oneButtonDialog.setPrimaryClickListener(new StoreRedirectListener(activity));
        oneButtonDialog.show();
    }
}
