package app.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import th.co.melleren.Setting.NotificationSettingActivity;

/**
 * Runs once a save reports back: hides the spinner, then either closes the screen or reloads the
 * settings.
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
        // The emitted value is not inspected, so success and failure take the same path.
        NotificationSettingActivity notificationSettingActivity = this.activity;
        LinearLayout linearLayout = notificationSettingActivity.loading;
        linearLayout.setVisibility(View.GONE);
        // True from the confirm path finishes the screen; false reloads the settings.
        if (this.finishAfterSave) {
            notificationSettingActivity.finish();
        } else {
            notificationSettingActivity.loadSettings();
        }
    }
}
