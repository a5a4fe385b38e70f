/*
 * Validates the two login fields and starts a password log-in. A missing value picks a message
 * shown in a OneButtonDialog. Otherwise the loading layout is shown and ApiHelper.fetchR2 runs a
 * LoginRequest that fills a fresh LiveData, which LoginResponseObserver watches. deviceId is
 * shared with GuestLoginClickListener.
 */
package app.mobile.core.login;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import java.util.UUID;

import app.auth.network.LoginRequest;
import app.errors.ApiHelper;
import app.errors.Resource;
import app.errors.SecurePrefs;
import app.login.pin.LoginResponseObserver;
import app.ui.dialog.OneButtonDialog;

import th.co.melleren.Login.LoginActivity;
import th.co.melleren.Model.LoginResultModel;
import th.co.melleren.R;

/**
 * Checks that username and password are filled, then logs in with them: the key exchange first,
 * then LoginRequest sends the encrypted credentials and LoginResponseObserver takes the reply.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String username = String.valueOf(activity.usernameInput.getText());
        String password = String.valueOf(activity.passwordInput.getText());
        // Set only on the two failing branches; the log-in branch returns before the dialog is
        // built.
        int message;
        // Username is checked first, so with both empty only the username message shows; spaces
        // alone count as filled.
        if (username.length() == 0) {
            message = R.string.please_input_username;
        } else if (password.length() == 0) {
            message = R.string.please_input_password;
        } else {
            activity.loadingLayout.setVisibility(View.VISIBLE);
            MutableLiveData<Resource<LoginResultModel>> result = new MutableLiveData<>();
            ApiHelper.fetchR2(new LoginRequest(username, password, deviceId(activity), result));
            // Observing after fetchR2 still gets the reply, because LiveData hands the latest
            // value to a new observer.
            result.observe(activity, new LoginResponseObserver(activity));
            return;
        }
        OneButtonDialog dialog = new OneButtonDialog(activity);
        dialog.setMessageText(message);
        dialog.show();
    }

    /** The device's ID, made and saved on first use. */
    static String deviceId(LoginActivity activity) {
        // Same "deviceID" key that LoginWithPinActivity.getDeviceId reads, so all log-in paths
        // share one ID.
        String deviceId = SecurePrefs.getPref(activity, "deviceID");
        if (deviceId == null || deviceId.isEmpty()) {
            // A null or empty stored value is replaced by an uppercase random UUID, 36 characters
            // with hyphens.
            deviceId = UUID.randomUUID().toString().toUpperCase();
            SecurePrefs.savePref(activity, "deviceID", deviceId);
        }
        return deviceId;
    }
}
