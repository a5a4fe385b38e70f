/*
 * After a successful biometric check, fills the activity's PIN field with the PIN read from
 * SecurePrefs and then calls loginWithPin, so biometric success goes through the PIN login path.
 */
package app.login.pin;

import android.widget.EditText;

import androidx.biometric.BiometricPrompt;

import app.errors.SecurePrefs;
import kotlin.jvm.internal.Intrinsics;

import th.co.melleren.Login.LoginWithPinActivity;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final LoginWithPinActivity activity;

    public BiometricAuthCallback(final LoginWithPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthenticationSucceeded(final BiometricPrompt.AuthenticationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        final LoginWithPinActivity activity = this.activity;
        final EditText edtPinLoginWithPinAct = activity.pinInput;
        // An unset pinInput raises the uninitialized-property exception named
        // edtPinLoginWithPinAct instead of continuing.
        if (edtPinLoginWithPinAct == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtPinLoginWithPinAct");
            throw null;
        }
        // The field is filled before loginWithPin runs, so the stored PIN is already in it when
        // that call starts.
        edtPinLoginWithPinAct.setText(SecurePrefs.getPin(activity));
        this.activity.loginWithPin();
    }
}
