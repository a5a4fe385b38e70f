/*
 * On click, starts NotificationActivity from the main page, with no login check and without
 * finishing the main page, so Back returns to it.
 */
package app.firebase;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.MainPageActivity;
import th.co.melleren.Setting.NotificationActivity;

/**
 * Opens the notification inbox screen.
 */
public final class NotificationClickListener implements View.OnClickListener {
    public final MainPageActivity activity;

    public NotificationClickListener(MainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        android.app.Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A plain explicit Intent with no flags places the inbox on top of the current task.
        activity.startActivity(new Intent(activity, NotificationActivity.class));
    }
}
