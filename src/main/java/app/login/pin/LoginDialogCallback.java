/*
 * Reacts to the announcement dialog closing by opening the login activity's main page. It passes
 * the activity intent's extras and the username stored in SecurePrefs.
 */
package app.login.pin;

import app.errors.SecurePrefs;
import kotlin.jvm.internal.Intrinsics;

import th.co.melleren.Login.LoginActivity;

public final class LoginDialogCallback implements AnnouncementDialog.Listener {
    public final LoginActivity activity;

    public LoginDialogCallback(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed(final AnnouncementDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        final LoginActivity activity = this.activity;
        // The dialog argument is only null-checked, and the page to open is decided entirely by
        // the activity.
        activity.openMainPage(activity.getIntent().getExtras(), SecurePrefs.getUsername(this.activity));
    }
}
