/*
 * OneButtonDialog listener that finishes SettingActivity and then dismisses the dialog, ending
 * both together.
 */
package app.setting;

import android.view.View;

import app.ui.dialog.OneButtonDialog;
import th.co.melleren.Setting.SettingActivity;

public final class SettingExitDialogListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final OneButtonDialog dialog;

    public SettingExitDialogListener(SettingActivity activity, OneButtonDialog oneButtonDialog) {
        this.activity = activity;
        this.dialog = oneButtonDialog;
    }

    @Override
    public final void onClick(View view) {
        // SettingLoadObserver uses this for failed calls, so the error dialog's only button also
        // leaves the screen.
        this.activity.finish();
        this.dialog.dismiss();
    }
}
