package app.otp.ui;

import android.view.View;

import app.ui.dialog.OneButtonDialog;

import th.co.melleren.OTP.OTPActivity;

/**
 * This class defines onClick function of a button that
 * dismisses the current dialog.
 *
 * Also, the PIN input field needs to become empty.
 *
 * It is used by OtpResultObserver whenever an error occurred.
 *
 * Params:
 * @param activity current OTPActivity
 * @param dialog current building dialog
 **/
public final class ClearPinListener implements View.OnClickListener {
    public final OTPActivity activity;
    public final OneButtonDialog dialog;

    @Override
    public final void onClick(View view) {
        // The PIN is cleared before dismissing. Unlike ClearPinFinishListener, the activity stays
        // open, so another PIN can be entered once the dialog closes.
        activity.pinView.setText("");
        dialog.dismiss();
    }

    public ClearPinListener(OTPActivity activity, OneButtonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
