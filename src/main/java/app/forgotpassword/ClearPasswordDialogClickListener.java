/*
 * Handles a dialog button by emptying both the new-password and confirm-password fields and then
 * dismissing the dialog, leaving the user on the same screen to type again.
 */
package app.forgotpassword;

import android.view.View;
import android.widget.EditText;

import app.ui.dialog.OneButtonDialog;

import th.co.melleren.ForgotPassword.SetNewPasswordActivity;

public final class ClearPasswordDialogClickListener implements View.OnClickListener {
    public final SetNewPasswordActivity activity;
    public final OneButtonDialog dialog;

    @Override
    public final void onClick(View view) {
        EditText passwordInput = activity.passwordInput;
        // Both fields are cleared together so a retry never starts with one stale value.
        passwordInput.setText("");
        EditText confirmPasswordInput = activity.confirmPasswordInput;
        confirmPasswordInput.setText("");
        dialog.dismiss();
    }

    public ClearPasswordDialogClickListener(SetNewPasswordActivity activity, OneButtonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
