/*
 * Button listener for a OneButtonDialog that finishes NotificationSettingActivity and then
 * dismisses the dialog.
 */
package app.setting;

import android.view.View;

import app.ui.dialog.OneButtonDialog;
import th.co.melleren.Setting.NotificationSettingActivity;

public final class NotificationSettingExitDialogListener implements View.OnClickListener {
    public final NotificationSettingActivity activity;
    public final OneButtonDialog dialog;

    public NotificationSettingExitDialogListener(NotificationSettingActivity activity, OneButtonDialog oneButtonDialog) {
        this.activity = activity;
        this.dialog = oneButtonDialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is still dismissed after finish(), so it does not stay open over the closing
        // screen.
        this.activity.finish();
        this.dialog.dismiss();
    }
}
