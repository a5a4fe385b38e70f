package app.login.pin;

import android.widget.EditText;

import androidx.biometric.BiometricPrompt;

import app.errors.SecurePrefs;
import f.o.b.d_2;

import th.co.melleren.Login.LoginWithPinActivity;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final LoginWithPinActivity activity;

    public BiometricAuthCallback(final LoginWithPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthenticationSucceeded(final BiometricPrompt.AuthenticationResult result) {
        d_2.e(result, "result");
        final LoginWithPinActivity activity = this.activity;
        final EditText edtPinLoginWithPinAct = activity.edtPinLoginWithPinAct;
        if (edtPinLoginWithPinAct == null) {
            d_2.l("edtPinLoginWithPinAct");
            throw null;
        }
        edtPinLoginWithPinAct.setText(SecurePrefs.getPin(activity));
        this.activity.loginWithPin();
    }
}
