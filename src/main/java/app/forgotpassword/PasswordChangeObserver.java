/*
 * Finishes the set-new-password screen with RESULT_OK when the password-change resource reports
 * SUCCESS, and otherwise shows an error dialog built from the resource status and the body's
 * response status.
 */
package app.forgotpassword;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.errors.Status;

import th.co.melleren.ForgotPassword.SetNewPasswordActivity;
import th.co.melleren.Model.BaseResultModel;

public final class PasswordChangeObserver implements Observer {
    public final SetNewPasswordActivity activity;

    @Override
    public final void onChanged(Object o) {
        Resource resource = (Resource) o;
        Status status;
        if (resource == null) {
            status = null;
        } else {
            status = resource.status;
        }
        if (status == Status.SUCCESS) {
            // Setting the result before finish lets the calling screen see the success.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            BaseResultModel data = (BaseResultModel) resource.data;
            ErrorDialogs.Companion.showError(activity, resource.status, data != null ? data.getResponseStatus() : null);
        }
    }

    public PasswordChangeObserver(SetNewPasswordActivity activity) {
        this.activity = activity;
    }
}
