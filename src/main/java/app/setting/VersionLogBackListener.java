/*
 * Routes clicks on VersionLogActivity's back control to onBackPressed(), matching the system back
 * key.
 */
package app.setting;

import android.view.View;

import th.co.melleren.Setting.VersionLogActivity;

public final class VersionLogBackListener implements View.OnClickListener {
    public final VersionLogActivity activity;

    public VersionLogBackListener(VersionLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
