package app.otp.ui;

import android.view.View;

import app.errors.Resource;
import app.errors.Status;
import app.ui.dialog.OneButtonDialog;

import androidx.lifecycle.Observer;

import java.util.Objects;

import th.co.melleren.OTP.Model.RequestOTPResult;
import th.co.melleren.OTP.OTPActivity;
import th.co.melleren.R;

/**
 * This is a [p] for values emitted with a RequestOTPResult.Result.
 * This will retrieve the status and its message of the response.
 *
 * Any "SUCCESS" status will get its refCode and update it
 * on the text view.
 *
 * If the status is not "SUCCESS", then a dialog will be shown with its message.
 *
 * Params:
 * @param activity current OTPActivity
 **/
public final class OtpResponseObserver implements Observer {
    public final OTPActivity activity;

    @Override
    public final void onChanged(Object o) {
        Resource resource = (Resource) o;
        // The loading indicator is hidden before any branch, so it disappears on success, on error
        // and on a null resource alike.
        activity.loadingView.setVisibility(View.GONE);
        Status status = resource == null ? null : resource.status;
        if (status == Status.SUCCESS) {
            RequestOTPResult.Result result = (RequestOTPResult.Result) resource.data;
            String refCode = result == null ? null : result.getRefCode();
            // requireNonNull throws if a SUCCESS resource carries no result or no refCode, so a
            // success must always include one.
            activity.refCode = Objects.requireNonNull(refCode);
            activity.refCodeView.setText("(" + activity.getString(R.string.refcode) + " "
                    + ((RequestOTPResult.Result) resource.data).getRefCode() + ")");
            // The PIN field is cleared each time a new reference code is shown.
            activity.pinView.setText("");
        } else {
            // Every other status, including a null resource, shows a dialog whose button also
            // finishes the activity; a missing message falls back to the network error string.
            OneButtonDialog dialog = new OneButtonDialog(activity);
            String message = resource == null ? null : resource.message;
            if (message == null) {
                message = activity.getString(R.string.networkerror);
            }
            dialog.setMessage(message);
            dialog.setPrimaryClickListener(new DismissFinishListener(dialog, activity));
            dialog.show();
        }
    }

    public OtpResponseObserver(OTPActivity activity) {
        this.activity = activity;
    }
}
