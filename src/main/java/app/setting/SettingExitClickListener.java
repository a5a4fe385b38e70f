/*
 * Click handler pairing a SettingActivity with a OneButtonDialog. A click finishes the activity
 * first and then dismisses that dialog.
 */
package app.setting;

import android.view.View;

import app.ui.dialog.OneButtonDialog;

import th.co.melleren.Setting.SettingActivity;

public final class SettingExitClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final OneButtonDialog dialog;

    public SettingExitClickListener(SettingActivity settingActivity, OneButtonDialog oneButtonDialog) {
        this.activity = settingActivity;
        this.dialog = oneButtonDialog;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
        this.dialog.dismiss();
    }
}
