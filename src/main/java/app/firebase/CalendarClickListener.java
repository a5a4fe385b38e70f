/*
 * On click, reads the stored username and, when there is none, shows a two-button dialog saying
 * the function is for users only, whose positive button runs a ForceLoginListener to go to login;
 * otherwise it starts CalendarActivity on top of the main page.
 */
package app.firebase;

import android.content.Intent;
import android.view.View;

import app.errors.SecurePrefs;
import app.ui.dialog.TwoButtonDialog;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Calendar.CalendarActivity;
import th.co.melleren.Main.MainPageActivity;
import th.co.melleren.R;

/**
 * Opens the calendar activity for logged-in users; otherwise shows the force-login dialog.
 */
public final class CalendarClickListener implements View.OnClickListener {
    public final MainPageActivity activity;

    public CalendarClickListener(MainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainPageActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String username = SecurePrefs.getUsername(activity);
        // The flag starts true so that a null username counts as not logged in; only a non-null,
        // non-empty name clears it.
        boolean isNullOrEmpty = true;
        if (username != null && username.length() != 0) {
            isNullOrEmpty = false;
        }
        if (isNullOrEmpty) {
            TwoButtonDialog twoButtonDialog = new TwoButtonDialog(activity);
            twoButtonDialog.setMessageText(R.string.this_function_only_user);
            twoButtonDialog.setPositiveText(R.string.login);
            twoButtonDialog.setPositiveClickListener(new ForceLoginListener(activity));
            twoButtonDialog.show();
            // Returning here keeps a guest from reaching the calendar once the dialog is up.
            return;
        }
        activity.startActivity(new Intent(activity, CalendarActivity.class));
    }
}
