/*
 * Resets the local login state and opens the forgot-password screen: it clears the stored
 * username, auth token and user level, empties both input fields, then starts
 * ForgotPasswordActivity for a result.
 */
package app.login.pin;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.errors.SecurePrefs;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.ForgotPassword.ForgotPasswordActivity;
import th.co.melleren.Login.LoginActivity;

public final class ForgotPasswordClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public ForgotPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        LoginActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The preferences are cleared before the field checks, so a missing input still leaves
        // them reset even though the new screen never opens.
        SecurePrefs.setUsername(activity, "");
        SecurePrefs.setAuthToken(activity, "");
        SecurePrefs.setUserLevel(activity, 0);
        EditText input = activity.passwordInput;
        if (input == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
            throw null;
        }

        input.setText("");
        input = activity.usernameInput;
        if (input == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtUsername");
            throw null;
        }

        input.setText("");
        // Request code 4 lets the activity's onActivityResult tell this result apart from the
        // others.
        activity.startActivityForResult(new Intent(activity,
            ForgotPasswordActivity.class), 4);
    }
}
