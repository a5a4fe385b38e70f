/*
 * Logs out on click: sends the stored auth token to the repository's logout call, and
 * PinLogoutObserver handles the result while the activity lives.
 */
package app.login.pin;

import android.view.View;

import app.auth.viewmodel.LoginViewModel;
import app.errors.SecurePrefs;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Login.LoginWithPinActivity;

public final class PinLoginClickListener implements View.OnClickListener {

    public final LoginWithPinActivity activity;

    public PinLoginClickListener(LoginWithPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        LoginWithPinActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        LoginViewModel loginViewModel = activity.viewModel;
        // Without a view model, the click does nothing.
        if (loginViewModel != null) {
            String token = SecurePrefs.getAuthToken(activity);
            Intrinsics.checkNotNullParameter(token, "token");
            loginViewModel.authRepository.logout(token).observe(activity, new PinLogoutObserver(activity));
        }
    }
}
