/*
 * On click, starts LoginActivity in a fresh task and finishes the main page activity;
 * StatementClickListener attaches it to the positive button of its login-required dialog.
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
public final class DialogLoginListener implements View.OnClickListener {
    public final MainPageActivity activity;

    public DialogLoginListener(MainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        android.app.Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK combined with CLEAR_TASK removes every activity of the existing task, so Back
        // from login cannot return to the main page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
