package app.otp.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.errors.Resource;
import app.errors.Status;
import app.ui.dialog.OneButtonDialog;

import androidx.lifecycle.Observer;

import th.co.melleren.OTP.OTPActivity;
import th.co.melleren.R;

/**
 * This is a [p] for values emitted after sending an OTP.
 *
 * This will retrieve the status and its message of the response.
 *
 * If status is not "SUCCESS" then a dialog will be shown with its message.
 *
 * However, if status is "SUCCESS" then the intent will store its token then
 * return back an "OK" result code to the calling activity.
 *
 * Params:
 * @param activity current OTPActivity
 **/
public final class OtpResultObserver implements Observer {
    public final OTPActivity activity;

    @Override
    public final void onChanged(Object o) {
        Resource resource = (Resource) o;
        // The loading indicator is hidden first, whichever status arrives.
        activity.loadingView.setVisibility(View.GONE);
        Status status = resource == null ? null : resource.status;
        if (status == Status.SUCCESS) {
            Intent intent = new Intent();
            // The token the caller passed in is handed back unchanged with RESULT_OK; if the extra
            // was absent, null is returned.
            intent.putExtra("token", activity.getIntent().getStringExtra("token"));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else if (status == Status.OTP_INCORRECT) {
            OneButtonDialog dialog = new OneButtonDialog(activity);
            String message = resource.message;
            dialog.setMessage(message == null ? "" : message);
            dialog.setPrimaryText(R.string.btn_close);
            dialog.setPrimaryClickListener(new ClearPinFinishListener(activity, dialog));
            dialog.show();
        } else {
            OneButtonDialog dialog = new OneButtonDialog(activity);
            String message = resource.message;
            if (message == null) {
                message = activity.getString(R.string.networkerror);
            }
            dialog.setMessage(message);
            dialog.setPrimaryText(R.string.btn_close);
            dialog.setPrimaryClickListener(new ClearPinListener(activity, dialog));
            dialog.show();
        }
    }

    public OtpResultObserver(OTPActivity activity) {
        this.activity = activity;
    }
}
