/*
 * Click listener that opens a titled AlertDialog listing the languages from R.array.langlist. It
 * hands the picked index to LanguageSelectListener, which switches the app locale.
 */
package app.setting;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import th.co.melleren.R;
import th.co.melleren.Setting.SettingActivity;

public final class LanguagePickerClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public LanguagePickerClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View v) {
        SettingActivity activity = this.activity;
        AlertDialog.Builder builder = (new AlertDialog.Builder(activity)).setTitle(R.string.setting_lang);
        LanguageSelectListener action = new LanguageSelectListener(activity);
        // The item index, not its text, reaches LanguageSelectListener, so the array order must
        // match its 0 → "th" mapping.
        builder.setItems(R.array.langlist, action);
        builder.create().show();
    }
}
