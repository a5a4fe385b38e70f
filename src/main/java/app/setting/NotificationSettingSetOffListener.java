/*
 * Click listener that calls saveSettings(false) on NotificationSettingActivity, with no dialog in
 * between.
 */
package app.setting;

import android.view.View;

import th.co.melleren.Setting.NotificationSettingActivity;

public final class NotificationSettingSetOffListener implements View.OnClickListener {
    public final NotificationSettingActivity activity;

    public NotificationSettingSetOffListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Passes false where NotificationSettingConfirmListener passes true after its dialog;
        // saveSettings decides what that argument changes.
        this.activity.saveSettings(false);
    }
}
