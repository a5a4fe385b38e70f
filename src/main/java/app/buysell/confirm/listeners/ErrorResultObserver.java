/*
 * Handles the reply to the trade that BuySellSubmitClickListener submits. Status ordinal 0 shows
 * the server's message in a one-button dialog whose button finishes the screen with RESULT_OK.
 * Ordinal 1 shows a status dialog and ordinal 3 a network error, and both back out of the screen.
 * Any other ordinal does nothing.
 */
package app.buysell.confirm.listeners;

import androidx.lifecycle.Observer;

import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.ui.dialog.OneButtonDialog;
import th.co.melleren.Main.ui.buysell.BuySellConfirm.BuySellConfirmActivity;
import th.co.melleren.Model.BaseResultModel;
import th.co.melleren.Model.ResponseStatus;
import th.co.melleren.R;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorResultObserver implements Observer {
    public final BuySellConfirmActivity activity;

    public ErrorResultObserver(BuySellConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        BuySellConfirmActivity buySellConfirmActivity = this.activity;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(buySellConfirmActivity, "this$0");
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            OneButtonDialog oneButtonDialog = new OneButtonDialog(buySellConfirmActivity);
            Object t = resource.data;
            ResponseStatus responseStatus;
            // The message defaults to empty when the body, its response status or its message is
            // null, so the dialog still opens.
            String str = "";
            if (!(t == null || (responseStatus = ((BaseResultModel) t).getResponseStatus()) == null)) {
                String message = responseStatus.getMessage();
                if (message != null) {
                    str = message;
                }
            }
            oneButtonDialog.setMessage(str);
            oneButtonDialog.setPrimaryText(R.string.btn_close);
            oneButtonDialog.setPrimaryClickListener(new OkClickListener(buySellConfirmActivity));
            oneButtonDialog.show();
        } else if (ordinal == 1) {
            // Passes the response status, or null without a body; answering the dialog runs
            // BackPressListener.
            ErrorDialogs.Companion companion = ErrorDialogs.Companion;
            Object t2 = resource.data;
            companion.showStatus(buySellConfirmActivity, (t2 != null ? ((BaseResultModel) t2).getResponseStatus() : null), new BackPressListener(buySellConfirmActivity));
        } else if (ordinal == 3) {
            // Network-failure dialog; its action runs BackPressAction to leave the screen.
            ErrorDialogs.Companion.showNetworkError(buySellConfirmActivity, new BackPressAction(buySellConfirmActivity));
        }
    }
}
