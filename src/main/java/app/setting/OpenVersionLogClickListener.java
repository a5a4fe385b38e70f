/*
 * Click listener that starts VersionLogActivity from SettingActivity, leaving the settings screen
 * in place beneath it on the back stack.
 */
package app.setting;

import android.content.Intent;
import android.view.View;

import th.co.melleren.Setting.SettingActivity;
import th.co.melleren.Setting.VersionLogActivity;

public final class OpenVersionLogClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public OpenVersionLogClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, VersionLogActivity.class));
    }
}
