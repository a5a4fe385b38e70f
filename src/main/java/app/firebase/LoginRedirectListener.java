/*
 * On click, sends the user to LoginActivity in a new, emptied task and then finishes the main page
 * activity it was built with.
 */
package app.firebase;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Login.LoginActivity;
import th.co.melleren.Main.MainPageActivity;

/**
 * Redirects the user to the login screen, clearing the back stack of the current task.
 */
public final class LoginRedirectListener implements View.OnClickListener {
    public final MainPageActivity activity;

    public LoginRedirectListener(MainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        android.app.Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent(activity, LoginActivity.class);
        // With both flags the existing back stack is discarded, so pressing Back on the login
        // screen leaves the app instead of reopening the main page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // finish() ends the main page itself as well, after the start request has been issued.
        activity.finish();
    }
}
