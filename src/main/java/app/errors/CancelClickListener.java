/*
 * Click handler for a cancel button that closes whatever dialog ErrorDialogs.currentDialog holds
 * and then, if a callback was supplied, reports false to it, as CancelAction does.
 */
package app.errors;

import android.app.Dialog;
import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final ErrorDialogs.ResultCallback callback;

    @Override
    public final void onClick(View it) {
        ErrorDialogs.ResultCallback resultCallback = this.callback;
        Dialog currentDialog = ErrorDialogs.currentDialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        if (resultCallback != null)
            resultCallback.onResult(false);
    }

    public CancelClickListener(ErrorDialogs.ResultCallback callback) {
        this.callback = callback;
    }
}
