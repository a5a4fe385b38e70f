/*
 * Positive-button handler of the save-PIN prompt that LoginWithPinObserver shows on
 * LoginWithPinActivity. It stores the typed PIN, opens the main page with the terms and
 * announcement flags captured when the prompt was built, and dismisses the prompt.
 */
package app.login.pin;

import android.app.Dialog;
import android.view.View;

import app.errors.SecurePrefs;
import app.ui.dialog.TwoButtonDialog;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Login.LoginWithPinActivity;
import androidx.appcompat.widget.AppCompatEditText;

public final class LoginPinSaveClickListener implements View.OnClickListener {
    public final LoginWithPinActivity activity;
    public final TwoButtonDialog dialog;
    public final boolean showAnnouncement;
    public final boolean showTerm;

    public LoginPinSaveClickListener(LoginWithPinActivity loginWithPinActivity, boolean showTerm, boolean showAnnouncement, TwoButtonDialog twoButtonDialog) {
        this.activity = loginWithPinActivity;
        this.showTerm = showTerm;
        this.showAnnouncement = showAnnouncement;
        this.dialog = twoButtonDialog;
    }

    @Override
    public final void onClick(View view) {
        LoginWithPinActivity activity = this.activity;
        // Both flags are primitives copied from the login result when the prompt was created, so a
        // later change to that result does not reach this click.
        boolean showTerm = this.showTerm;
        boolean showAnnouncement = this.showAnnouncement;
        Dialog dialog = this.dialog;
        int defaultCode = LoginWithPinActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        AppCompatEditText pinInput = activity.pinInput;
        if (pinInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtPinLoginWithPinAct");
            throw null;
        }
        // The PIN is stored before openMainPage, so it is already saved when the next screen
        // starts.
        SecurePrefs.setPin(activity, String.valueOf(pinInput.getText()));
        activity.openMainPage(showTerm, showAnnouncement);
        dialog.dismiss();
    }
}
