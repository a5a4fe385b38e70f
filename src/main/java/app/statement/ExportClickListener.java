/*
 * On click, starts a statement export only when write-external-storage permission is already held.
 * Otherwise it requests that permission with the activity's request code and does nothing more for
 * this click.
 */
package app.statement;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import th.co.melleren.Statement.StatementActivity;

public final class ExportClickListener implements View.OnClickListener {
    public final StatementActivity activity;

    @Override
    public final void onClick(View view) {
        StatementActivity activity = this.activity;
        boolean granted;
        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            boolean showRationale = activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
            String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
            // When the platform reports that a rationale is due, the activity's own rationale is
            // shown first. The permission request still follows at once, with the same code.
            if (showRationale) {
                int requestCode = activity.permissionRequestCode;
                activity.showPermissionRationale(requestCode);
                activity.requestPermissions(permissions, requestCode);
            } else {
                activity.requestPermissions(permissions, activity.permissionRequestCode);
            }
            // The permission request returns before the user answers it, so this click does not
            // export.
            granted = false;
        } else {
            granted = true;
        }
        // Export only once storage permission is already granted
        if (granted) {
            activity.exportStatement();
        }
    }

    public ExportClickListener(StatementActivity activity) {
        this.activity = activity;
    }
}
