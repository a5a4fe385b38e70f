/*
 * Each click sets hasPendingChanges to true on the NotificationSettingActivity given at
 * construction.
 */
package app.setting;

import android.view.View;

import th.co.melleren.Setting.NotificationSettingActivity;

public final class NotificationSettingPendingTapListener implements View.OnClickListener {
    public final NotificationSettingActivity activity;

    public NotificationSettingPendingTapListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The write goes straight to the activity's public field; no method of the activity is
        // called.
        this.activity.hasPendingChanges = true;
    }
}
