/*
 * Observer attached to the logout call's LiveData. Whatever value arrives, it wipes the stored
 * session and restarts the app at LoginActivity.
 */
package app.login.pin;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import app.errors.SecurePrefs;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Login.LoginActivity;

public final class RedirectToLoginObserver implements Observer {
    public final FingerprintDialog fragment;

    public RedirectToLoginObserver(FingerprintDialog fingerprintDialog) {
        this.fragment = fingerprintDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        FingerprintDialog fragment = this.fragment;
        // The cast throws ClassCastException if the LiveData emits anything other than a Boolean.
        Boolean result = (Boolean) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The token is overwritten with an empty string rather than removed, while the userlevel
        // and username entries are deleted outright.
        SecurePrefs.setAuthToken(context, "");
        Context context2 = fragment.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        SecurePrefs.removePref(context2, "userlevel");
        Context context3 = fragment.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        SecurePrefs.removePref(context3, "username");
        // Needs an attached fragment, since getContext supplies both the Intent's package context
        // and the caller of startActivity.
        Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
        // LoginActivity starts in a fresh task, and Back cannot return to the logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.getContext().startActivity(intent);
    }
}
