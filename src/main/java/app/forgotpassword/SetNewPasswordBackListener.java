/*
 * Makes a click act like the system back action by forwarding to the activity's onBackPressed, so
 * any back handling there also applies.
 */
package app.forgotpassword;

import android.view.View;

import th.co.melleren.ForgotPassword.SetNewPasswordActivity;

public final class SetNewPasswordBackListener implements View.OnClickListener {
    public final SetNewPasswordActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public SetNewPasswordBackListener(SetNewPasswordActivity activity) {
        this.activity = activity;
    }
}
