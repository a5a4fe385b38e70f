/*
 * On a click, closes the announcement dialog and then reports it through the dialog listener's
 * onDismissed.
 */
package app.login.pin;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener2 implements View.OnClickListener {
    public final AnnouncementDialog dialog;

    public DismissClickListener2(final AnnouncementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final AnnouncementDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Dismissal comes first, so the listener is notified about a dialog that is already
        // closed.
        dialog.dismiss();
        dialog.listener.onDismissed(dialog);
    }
}
