package app.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.errors.Status;
import th.co.melleren.Model.BaseResultModel;
import th.co.melleren.Setting.NotificationSettingActivity;

/**
 * Runs once a save reports back: hides the spinner, then shows the error of a failed save, or
 * either closes the screen or reloads the settings.
 */
public final class NotificationSettingLoadObserver implements Observer {
    public final NotificationSettingActivity activity;
    public final boolean finishAfterSave;

    public NotificationSettingLoadObserver(NotificationSettingActivity notificationSettingActivity, boolean finishAfterSave) {
        this.activity = notificationSettingActivity;
        this.finishAfterSave = finishAfterSave;
    }

    @Override
    public final void onChanged(Object o) {
        NotificationSettingActivity notificationSettingActivity = this.activity;
        Resource resource = (Resource) o;
        LinearLayout linearLayout = notificationSettingActivity.loading;
        linearLayout.setVisibility(View.GONE);
        // A failed save keeps the screen and its changes.
        if (resource.status != Status.SUCCESS) {
            BaseResultModel model = (BaseResultModel) resource.data;
            ErrorDialogs.Companion.showError(notificationSettingActivity, resource.status, model == null ? null : model.getResponseStatus());
            return;
        }
        // True from the confirm path finishes the screen; false reloads the settings.
        if (this.finishAfterSave) {
            notificationSettingActivity.finish();
        } else {
            notificationSettingActivity.loadSettings();
        }
    }
}
