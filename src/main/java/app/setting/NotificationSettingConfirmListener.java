/*
 * On the confirm button of a TwoButtonDialog, closes the dialog and then calls saveSettings(true)
 * on NotificationSettingActivity.
 */
package app.setting;

import android.view.View;

import app.ui.dialog.TwoButtonDialog;
import th.co.melleren.Setting.NotificationSettingActivity;

public final class NotificationSettingConfirmListener implements View.OnClickListener {
    public final TwoButtonDialog dialog;
    public final NotificationSettingActivity activity;

    public NotificationSettingConfirmListener(TwoButtonDialog twoButtonDialog, NotificationSettingActivity notificationSettingActivity) {
        this.dialog = twoButtonDialog;
        this.activity = notificationSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        // The dialog closes before the save begins, whatever the save then does.
        this.dialog.dismiss();
        this.activity.saveSettings(true);
    }
}
