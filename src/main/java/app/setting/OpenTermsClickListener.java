/*
 * Click listener on the settings screen that opens TermOfServiceActivity, passing the boolean
 * extra "showOnly" as true. Settings stays underneath on the back stack.
 */
package app.setting;

import android.content.Intent;
import android.view.View;

import th.co.melleren.Agreement.TermOfServiceActivity;
import th.co.melleren.Setting.SettingActivity;

public final class OpenTermsClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public OpenTermsClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View v) {
        SettingActivity activity = this.activity;
        Intent intent = new Intent(activity, TermOfServiceActivity.class);
        intent.putExtra("showOnly", true);
        activity.startActivity(intent);
    }
}
