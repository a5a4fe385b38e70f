/*
 * Handles a dialog button that abandons setting a new password: it reports a cancelled result,
 * closes the activity and dismisses the dialog.
 */
package app.forgotpassword;

import android.app.Activity;
import android.view.View;

import app.ui.dialog.OneButtonDialog;

import th.co.melleren.ForgotPassword.SetNewPasswordActivity;

public final class CancelClickListener implements View.OnClickListener {
    public final SetNewPasswordActivity activity;
    public final OneButtonDialog dialog;

    @Override
    public final void onClick(View view) {
        // The result must be set before finish for the calling screen to receive it.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
        dialog.dismiss();
    }

    public CancelClickListener(SetNewPasswordActivity activity, OneButtonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
