/*
 * ErrorDialogs callback that closes NotificationSettingActivity whatever the answer, true or
 * false.
 */
package app.setting;

import app.errors.ErrorDialogs;
import th.co.melleren.Setting.NotificationSettingActivity;

public final class NotificationSettingResultCallback implements ErrorDialogs.ResultCallback {
    public final NotificationSettingActivity activity;

    public NotificationSettingResultCallback(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean result) {
        // result is not read, so both dialog outcomes end the screen.
        this.activity.finish();
    }
}
