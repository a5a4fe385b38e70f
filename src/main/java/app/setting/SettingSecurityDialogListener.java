/*
 * Listener on a OneButtonDialog that opens the system security settings screen through the
 * android.settings.SECURITY_SETTINGS action, then dismisses the dialog.
 */
package app.setting;

import android.content.Intent;
import android.view.View;

import app.ui.dialog.OneButtonDialog;
import th.co.melleren.Setting.SettingActivity;

public final class SettingSecurityDialogListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final OneButtonDialog dialog;

    public SettingSecurityDialogListener(SettingActivity activity, OneButtonDialog oneButtonDialog) {
        this.activity = activity;
        this.dialog = oneButtonDialog;
    }

    @Override
    public final void onClick(View view) {
        // An implicit Intent with no target class; the platform resolves the action to its
        // settings screen.
        this.activity.startActivity(new Intent("android.settings.SECURITY_SETTINGS"));
        this.dialog.dismiss();
    }
}
