/*
 * Close-button handler for the error dialog that LoginWithPinObserver shows on
 * LoginWithPinActivity. It clears the activity's PIN field and dismisses the dialog, leaving the
 * user on the PIN screen to try again.
 */
package app.login.pin;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.ui.dialog.OneButtonDialog;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Login.LoginWithPinActivity;

public final class LoginPinClearClickListener implements View.OnClickListener {
    public final LoginWithPinActivity activity;
    public final OneButtonDialog dialog;

    public LoginPinClearClickListener(LoginWithPinActivity loginWithPinActivity, OneButtonDialog oneButtonDialog) {
        this.activity = loginWithPinActivity;
        this.dialog = oneButtonDialog;
    }

    @Override
    public final void onClick(View view) {
        LoginWithPinActivity activity = this.activity;
        Dialog dialog = this.dialog;
        int defaultCode = LoginWithPinActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // If pinInput is still unset, the helper throws UninitializedPropertyAccessException
        // before setText, so the dialog stays open.
        EditText editText = activity.pinInput;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtPinLoginWithPinAct");
            throw null;
        }
        editText.setText("");
        dialog.dismiss();
    }
}
