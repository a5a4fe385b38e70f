/*
 * Click listener that forwards every click to the held NotificationActivity's onBackPressed, so
 * the bound view acts like the system back button.
 */
package app.setting;

import android.view.View;

import th.co.melleren.Setting.NotificationActivity;

/**
 * Keeps a reference to the activity for as long as the listener is attached to a view.
 */
public final class BackClickListener implements View.OnClickListener {
    public final NotificationActivity activity;

    public BackClickListener(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
