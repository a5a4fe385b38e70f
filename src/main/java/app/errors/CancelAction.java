/*
 * Zero-argument Kotlin function used for cancelling: invoking it closes the dialog held in
 * ErrorDialogs.currentDialog and reports false to the optional callback.
 */
package app.errors;

import android.app.Dialog;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CancelAction extends Lambda implements Function0 {

    public final ErrorDialogs.ResultCallback callback;

    public CancelAction(ErrorDialogs.ResultCallback resultCallback) {
        super(0);
        this.callback = resultCallback;
    }

    @Override
    public Object invoke() {
        Dialog currentDialog = ErrorDialogs.currentDialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        ErrorDialogs.ResultCallback resultCallback = this.callback;
        // Without a callback it returns null instead of Unit, but the dialog has already been
        // dismissed.
        if (resultCallback == null) {
            return null;
        }
        resultCallback.onResult(false);
        return Unit.INSTANCE;
    }
}
