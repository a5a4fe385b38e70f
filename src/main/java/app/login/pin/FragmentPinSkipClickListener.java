/*
 * Negative-button handler of the save-PIN prompt from PinLoginResultObserver. It finishes the
 * login with the captured announcement flag and closes the prompt without storing the typed PIN,
 * so while biometrics stay usable a later login can reach the same prompt again.
 */
package app.login.pin;

import android.app.Dialog;
import android.view.View;

import app.ui.dialog.TwoButtonDialog;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentPinSkipClickListener implements View.OnClickListener {
    public final Boolean showAnnouncement;
    public final TwoButtonDialog dialog;
    public final FingerprintDialog fragment;
    public final Boolean showTerm;

    public FragmentPinSkipClickListener(FingerprintDialog fingerprintDialog, Boolean showTerm, Boolean showAnnouncement, TwoButtonDialog twoButtonDialog) {
        this.fragment = fingerprintDialog;
        this.showTerm = showTerm;
        this.showAnnouncement = showAnnouncement;
        this.dialog = twoButtonDialog;
    }

    @Override
    public final void onClick(View view) {
        FingerprintDialog fragment = this.fragment;
        Boolean showAnnouncement = this.showAnnouncement;
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // finishLogin takes a nullable Boolean; a null here comes from a login result that carried
        // no result body.
        fragment.finishLogin(showAnnouncement);
        dialog.dismiss();
    }
}
