package app.otp.ui;

import android.view.View;

import th.co.melleren.OTP.OTPActivity;

/**
 * This class defines onclick for the leftIcon of the activity
 *
 * It will go back to the previous Activity
 *
 * Params:
 * @param activity current OTPActivity
 **/
public final class BackClickListener implements View.OnClickListener {
    public final OTPActivity activity;

    @Override
    public final void onClick(View view) {
        // This goes through onBackPressed rather than finish, so any back handling the activity
        // overrides still applies.
        activity.onBackPressed();
    }

    public BackClickListener(OTPActivity activity) {
        this.activity = activity;
    }
}
