/*
 * Marks pending changes on NotificationSettingActivity: each click sets its hasPendingChanges
 * field to true.
 */
package app.setting;

import android.view.View;

import th.co.melleren.Setting.NotificationSettingActivity;

public final class NotificationSettingPendingListener implements View.OnClickListener {
    public final NotificationSettingActivity activity;

    public NotificationSettingPendingListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Setting it twice changes nothing; the listener has no way to set the flag back to false.
        this.activity.hasPendingChanges = true;
    }
}
