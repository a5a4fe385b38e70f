/*
 * Click handler for a TwoButtonDialog shown on the notification settings screen. It closes
 * NotificationSettingActivity and then dismisses the dialog it was built with.
 */
package app.setting;

import android.view.View;

import app.ui.dialog.TwoButtonDialog;

import th.co.melleren.Setting.NotificationSettingActivity;

public final class NotificationSettingDismissClickListener implements View.OnClickListener {
    public final NotificationSettingActivity activity;
    public final TwoButtonDialog dialog;

    public NotificationSettingDismissClickListener(NotificationSettingActivity notificationSettingActivity, TwoButtonDialog twoButtonDialog) {
        this.activity = notificationSettingActivity;
        this.dialog = twoButtonDialog;
    }

    @Override
    public final void onClick(View v) {
        // The activity is finished before the dialog is dismissed; both objects are fixed at
        // construction.
        this.activity.finish();
        this.dialog.dismiss();
    }
}
