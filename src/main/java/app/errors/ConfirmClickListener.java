/*
 * Click handler for a confirm button that does not report at once. It closes the current error
 * dialog and opens a FingerprintDialog, and the callback receives true only when that dialog calls
 * onConfirm on the wrapping ConfirmCallback.
 */
package app.errors;

import android.app.Dialog;
import android.view.View;

import app.login.pin.FingerprintDialog;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;

public final class ConfirmClickListener implements View.OnClickListener {
    public final FragmentActivity context;
    public final ErrorDialogs.ResultCallback callback;

    @Override
    public final void onClick(View it) {
        FragmentActivity context = this.context;
        ErrorDialogs.ResultCallback resultCallback = this.callback;
        Intrinsics.checkNotNullParameter(context, "$context");
        // The error dialog is closed before the fingerprint dialog opens, so the two are never
        // shown together.
        Dialog currentDialog = ErrorDialogs.currentDialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        FingerprintDialog fingerprintDialog = new FingerprintDialog(context, false, new ConfirmCallback(resultCallback));
        fingerprintDialog.show();
    }

    public ConfirmClickListener(FragmentActivity context, ErrorDialogs.ResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
