package app.otp.ui;

import android.view.View;

import app.ui.dialog.OneButtonDialog;

import th.co.melleren.OTP.OTPActivity;

/**
 * This class defines onClick function of a button that
 * dismisses the current dialog and finishes the OTPActivity.
 *
 * It is used by OtpResponseObserver whenever the response is not a success.
 *
 * Params:
 * @param dialog current building dialog
 * @param activity current OTPActivity
 **/
public final class DismissFinishListener implements View.OnClickListener {
    public final OneButtonDialog dialog;
    public final OTPActivity activity;

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before the activity finishes, and both run on one click, so the
        // OTP screen cannot be kept open from this dialog.
        dialog.dismiss();
        activity.finish();
    }

    public DismissFinishListener(OneButtonDialog dialog, OTPActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }
}
