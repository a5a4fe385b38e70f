/*
 * Click listener that routes any click to the held NotificationDetailActivity's onBackPressed,
 * letting a view in the detail screen close it as back would.
 */
package app.setting;

import android.view.View;

import th.co.melleren.Setting.NotificationDetailActivity;

public final class DetailBackClickListener implements View.OnClickListener {
    public final NotificationDetailActivity activity;

    public DetailBackClickListener(NotificationDetailActivity notificationDetailActivity) {
        this.activity = notificationDetailActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
