/*
 * Closes an announcement dialog and then tells the FingerprintDialog's callback to confirm, so the
 * dismissal always happens before onConfirm runs.
 */
package app.login.pin;

import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementDismissListener implements AnnouncementDialog.Listener {

    public final FingerprintDialog fragment;

    public AnnouncementDismissListener(FingerprintDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismissed(AnnouncementDialog showAnnouncementDialog) {
        Intrinsics.checkNotNullParameter(showAnnouncementDialog, "showAnnouncementDialog");
        showAnnouncementDialog.dismiss();
        this.fragment.callback.onConfirm();
    }
}
