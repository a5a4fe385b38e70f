package app.setting;

import android.view.View;

import th.co.melleren.Setting.NotificationSettingActivity;

public final class NotificationSettingClickListener implements View.OnClickListener {

    public final NotificationSettingActivity activity;

    @Override
    public final void onClick(View view) {
        // Any click sets hasPendingChanges; this listener never clears it, so the flag stays true.
        this.activity.hasPendingChanges = true;
    }

    public NotificationSettingClickListener(NotificationSettingActivity notificationSettingActivity) {
        this.activity = notificationSettingActivity;
    }
}
