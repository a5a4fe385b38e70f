/*
 * Sends clicks on SettingActivity's back control to onBackPressed(), the same path as the system
 * back key.
 */
package app.setting;

import android.view.View;

import th.co.melleren.Setting.SettingActivity;

public final class SettingBackListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingBackListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
