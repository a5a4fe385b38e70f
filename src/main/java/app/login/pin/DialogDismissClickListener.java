/*
 * Click handler bound to one FingerprintDialog that dismisses it only while its rememberPin flag
 * is set; with the flag clear, the click leaves the dialog open.
 */
package app.login.pin;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final FingerprintDialog fragment;

    public DialogDismissClickListener(FingerprintDialog fingerprintDialog) {
        this.fragment = fingerprintDialog;
    }

    @Override
    public final void onClick(View view) {
        FingerprintDialog fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.rememberPin) {
            fragment.dismiss();
        }
    }
}
