/*
 * After a successful biometric check, fills the PIN field with the PIN saved in SecurePrefs and
 * submits it through the fragment's normal PIN path. Failures and errors keep the base class's
 * empty handlers.
 */
package app.login.pin;

import android.content.Context;
import android.widget.EditText;

import androidx.biometric.BiometricPrompt;

import app.errors.SecurePrefs;
import kotlin.jvm.internal.Intrinsics;

public final class PinBiometricCallback extends BiometricPrompt.AuthenticationCallback {

    public final FingerprintDialog fragment;

    public PinBiometricCallback(FingerprintDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");

        EditText edtPinLoginWithPinAct = this.fragment.pinInput;
        if (edtPinLoginWithPinAct == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtPinLoginWithPinAct");
            throw null;
        }

        Context context = fragment.getContext();
        // getContext is null once the fragment is detached, and the check then throws before the
        // PIN is read.
        Intrinsics.checkNotNullExpressionValue(context, "context");
        String pin = SecurePrefs.getPin(context);

        edtPinLoginWithPinAct.setText(pin);
        this.fragment.submitPin();
    }
}
