/*
 * Click handler for a TwoButtonDialog button. It continues to the main page with the terms and
 * announcement flags captured when it was built, then dismisses the dialog.
 */
package app.login.pin;

import android.app.Dialog;
import android.view.View;

import app.ui.dialog.TwoButtonDialog;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Login.LoginWithPinActivity;

public final class PinRetryClickListener implements View.OnClickListener {

    public final LoginWithPinActivity activity;
    public final boolean showTerm;
    public final boolean showAnnouncement;
    public final TwoButtonDialog dialog;

    public PinRetryClickListener(LoginWithPinActivity activity,
                                 boolean showTerm, boolean showAnnouncement,
                                 TwoButtonDialog dialog) {
        this.activity = activity;
        this.showTerm = showTerm;
        this.showAnnouncement = showAnnouncement;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        LoginWithPinActivity activity = this.activity;
        boolean showTerm = this.showTerm;
        boolean showAnnouncement = this.showAnnouncement;
        Dialog dialog = this.dialog;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // The flags were copied at construction, so the click uses the values from when this
        // listener was created.
        activity.openMainPage(showTerm, showAnnouncement);
        // The dialog is dismissed only after the main page has been requested.
        dialog.dismiss();
    }
}
