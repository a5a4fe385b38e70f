/*
 * Finishes a logout: whatever Boolean the logout LiveData delivers, it clears the stored token,
 * user level and username, then restarts at LoginActivity.
 */
package app.login.pin;

import android.content.Intent;

import app.errors.SecurePrefs;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Login.LoginActivity;
import th.co.melleren.Login.LoginWithPinActivity;
import androidx.lifecycle.Observer;

public final class PinLogoutObserver implements Observer {

    public final LoginWithPinActivity activity;

    public PinLogoutObserver(LoginWithPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        LoginWithPinActivity activity = this.activity;
        Boolean loggedOut = (Boolean) it;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // The value is not checked, so local data is cleared even when it is false or null.
        SecurePrefs.setAuthToken(activity, "");
        SecurePrefs.removePref(activity, "userlevel");
        SecurePrefs.removePref(activity, "username");

        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        Intent intent = new Intent(activity, LoginActivity.class);
        // Clearing the task removes the PIN screen from the back stack, so back cannot return to
        // it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
