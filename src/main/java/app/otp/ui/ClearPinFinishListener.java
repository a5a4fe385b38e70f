package app.otp.ui;

import android.view.View;

import app.ui.dialog.OneButtonDialog;

import th.co.melleren.OTP.OTPActivity;

/**
 * This class defines onClick function of a button that
 * clears the PIN input field, dismisses the current dialog and finishes the OTPActivity.
 *
 * It is used by OtpResultObserver whenever an error occurred.
 *
 * Params:
 * @param activity current OTPActivity
 * @param dialog current building dialog
 **/
public final class ClearPinFinishListener implements View.OnClickListener {
    public final OTPActivity activity;
    public final OneButtonDialog dialog;

    @Override
    public final void onClick(View view) {
        // Clearing, dismissing and finishing all run on one click. The dialog is dismissed before
        // the activity finishes, so it is not left showing over a finishing screen.
        activity.pinView.setText("");
        dialog.dismiss();
        activity.finish();
    }

    public ClearPinFinishListener(OTPActivity activity, OneButtonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
