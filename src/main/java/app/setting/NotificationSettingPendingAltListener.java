/*
 * Click listener that only marks NotificationSettingActivity as having unsaved changes by setting
 * its hasPendingChanges flag to true.
 */
package app.setting;

import android.view.View;

import th.co.melleren.Setting.NotificationSettingActivity;

public final class NotificationSettingPendingAltListener implements View.OnClickListener {
    public final NotificationSettingActivity activity;

    public NotificationSettingPendingAltListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Repeated clicks leave the flag true; nothing here clears it.
        this.activity.hasPendingChanges = true;
    }
}
