/*
 * Click listener whose only effect is to set hasPendingChanges to true on
 * NotificationSettingActivity.
 */
package app.setting;

import android.view.View;

import th.co.melleren.Setting.NotificationSettingActivity;

public final class NotificationSettingPendingClickListener implements View.OnClickListener {
    public final NotificationSettingActivity activity;

    public NotificationSettingPendingClickListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // This listener never clears the flag, so one click or many gives the same state.
        this.activity.hasPendingChanges = true;
    }
}
