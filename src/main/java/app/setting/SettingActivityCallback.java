/*
 * Lets FingerprintDialog's confirm action reach SettingActivity by calling its initViews() once
 * the user confirms.
 */
package app.setting;

import app.login.pin.FingerprintDialog;
import th.co.melleren.Setting.SettingActivity;

public final class SettingActivityCallback implements FingerprintDialog.ActivityCallback {
    public final SettingActivity activity;

    public SettingActivityCallback(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onConfirm() {
        // No other dialog outcome is handled here.
        this.activity.initViews();
    }
}
