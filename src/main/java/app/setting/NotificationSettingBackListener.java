/*
 * Click listener that hands the back control on NotificationSettingActivity to its
 * onBackPressed(), so a tap takes the same path as the system back key.
 */
package app.setting;

import android.view.View;

import th.co.melleren.Setting.NotificationSettingActivity;

public final class NotificationSettingBackListener implements View.OnClickListener {
    public final NotificationSettingActivity activity;

    public NotificationSettingBackListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
