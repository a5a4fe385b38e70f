/*
 * Makes a click act like the system back action by forwarding to the activity's onBackPressed, so
 * any back handling there also applies.
 */
package app.forgotpassword;

import android.view.View;

import th.co.melleren.ForgotPassword.ForgotPasswordActivity;

public final class ForgotPasswordBackListener implements View.OnClickListener {
    public final ForgotPasswordActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public ForgotPasswordBackListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }
}
