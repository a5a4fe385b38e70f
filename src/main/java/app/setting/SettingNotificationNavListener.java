/*
 * Opens NotificationSettingActivity from SettingActivity with an explicit Intent when the bound
 * view is clicked.
 */
package app.setting;

import android.content.Intent;
import android.view.View;

import th.co.melleren.Setting.NotificationSettingActivity;
import th.co.melleren.Setting.SettingActivity;

public final class SettingNotificationNavListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingNotificationNavListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        // The activity serves as Context for the Intent and is not finished, so it stays on the
        // back stack under the new screen.
        this.activity.startActivity(new Intent(this.activity, NotificationSettingActivity.class));
    }
}
