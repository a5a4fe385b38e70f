/*
 * ErrorDialogs callback that finishes VersionLogActivity for either answer, since result is never
 * read.
 */
package app.setting;

import app.errors.ErrorDialogs;
import th.co.melleren.Setting.VersionLogActivity;

public final class VersionLogResultCallback implements ErrorDialogs.ResultCallback {
    public final VersionLogActivity activity;

    public VersionLogResultCallback(VersionLogActivity versionLogActivity) {
        this.activity = versionLogActivity;
    }

    @Override
    public void onResult(boolean result) {
        // A true and a false result both close the screen.
        this.activity.finish();
    }
}
