/*
 * Click listener that writes true into NotificationSettingActivity.hasPendingChanges and does
 * nothing else.
 */
package app.setting;

import android.view.View;

import th.co.melleren.Setting.NotificationSettingActivity;

public final class NotificationSettingPendingSetListener implements View.OnClickListener {
    public final NotificationSettingActivity activity;

    public NotificationSettingPendingSetListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The view passed in is ignored, so one instance can serve several views of the screen.
        this.activity.hasPendingChanges = true;
    }
}
