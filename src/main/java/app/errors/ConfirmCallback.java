/*
 * Bridges a FingerprintDialog confirmation to an ErrorDialogs result callback: onConfirm reports
 * true, and nothing happens when no callback was given.
 */
package app.errors;

import app.login.pin.FingerprintDialog;

public final class ConfirmCallback implements FingerprintDialog.ActivityCallback {
    public final ErrorDialogs.ResultCallback callback;

    public ConfirmCallback(ErrorDialogs.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        ErrorDialogs.ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onResult(true);
        }
    }
}
