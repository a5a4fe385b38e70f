/*
 * Observer for a settings call result on SettingActivity: it hides the loading view, does nothing
 * more on success, and on any other status shows a one-button error dialog whose button closes the
 * screen.
 */
package app.setting;

import android.view.View;

import androidx.lifecycle.Observer;

import app.errors.Resource;
import app.ui.dialog.OneButtonDialog;
import th.co.melleren.R;
import th.co.melleren.Setting.SettingActivity;

public final class SettingLoadObserver implements Observer {
    public final SettingActivity activity;

    public SettingLoadObserver(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onChanged(Object o) {
        SettingActivity settingActivity = this.activity;
        Resource resource = (Resource) o;
        View view = settingActivity.loadingView;
        view.setVisibility(View.GONE);
        // Only SUCCESS is quiet; every other status reaches the default branch and the dialog.
        switch (resource.status) {
            case SUCCESS:
                // Nothing to show once the call succeeds
                break;
            default: {
                OneButtonDialog oneButtonDialog = new OneButtonDialog(settingActivity);
                String message = resource.message;
                // A Resource with no message falls back to R.string.networkerror, so the dialog
                // still has text to show.
                if (message == null) {
                    message = settingActivity.getString(R.string.networkerror);
                }
                oneButtonDialog.setMessage(message);
                // SettingExitDialogListener finishes the activity, then dismisses this dialog.
                oneButtonDialog.setPrimaryClickListener(new SettingExitDialogListener(settingActivity, oneButtonDialog));
                oneButtonDialog.show();
                break;
            }
        }
    }
}
