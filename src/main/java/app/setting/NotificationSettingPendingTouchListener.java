/*
 * Click listener that flags NotificationSettingActivity as changed by setting hasPendingChanges to
 * true.
 */
package app.setting;

import android.view.View;

import th.co.melleren.Setting.NotificationSettingActivity;

public final class NotificationSettingPendingTouchListener implements View.OnClickListener {
    public final NotificationSettingActivity activity;

    public NotificationSettingPendingTouchListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view plays no part; only the stored activity reference is used, and the flag
        // stays true after any repeat.
        this.activity.hasPendingChanges = true;
    }
}
