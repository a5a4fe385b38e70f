/*
 * Reacts to the forgot-password request result by hiding the loading layout and routing on the
 * resource status. On SUCCESS with a non-null result it starts the OTP screen for a result,
 * passing the action and auth token; ERROR, or success without a result, shows the server's
 * response status in a dialog, and any other status, including a null resource, shows a network
 * error.
 */
package app.forgotpassword;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.errors.Status;

import th.co.melleren.ForgotPassword.ForgotPasswordActivity;
import th.co.melleren.Model.LoginResultModel;
import th.co.melleren.OTP.OTPActivity;

public final class LoginResultObserver implements Observer {
    public final ForgotPasswordActivity activity;

    @Override
    public final void onChanged(Object o) {
        Resource resource = (Resource) o;
        ViewGroup loadingLayout = activity.loadingLayout;
        LoginResultModel.Result result = null;
        loadingLayout.setVisibility(View.GONE);
        Status status;
        // A null resource gives a null status, which falls to the network-error branch instead of
        // failing.
        if (resource == null) {
            status = null;
        } else {
            status = resource.status;
        }
        if (status == Status.SUCCESS) {
            Intent intent = new Intent(activity, OTPActivity.class);
            intent.putExtra("action", 2);
            LoginResultModel data = (LoginResultModel) resource.data;
            if (data != null) {
                result = data.getResult();
            }
            if (result == null) {
                ErrorDialogs.Companion.showStatus(activity, data == null ? null : data.getResponseStatus(), null);
                return;
            }
            intent.putExtra("token", result.getAuthToken());
            // Request code 1 comes back to this activity's onActivityResult when the OTP screen
            // finishes.
            activity.startActivityForResult(intent, 1);
        } else if (status == Status.ERROR) {
            LoginResultModel data = (LoginResultModel) resource.data;
            ErrorDialogs.Companion.showStatus(activity, data == null ? null : data.getResponseStatus(), null);
        } else {
            ErrorDialogs.Companion.showNetworkError(activity, null);
        }
    }

    public LoginResultObserver(ForgotPasswordActivity activity) {
        this.activity = activity;
    }
}
