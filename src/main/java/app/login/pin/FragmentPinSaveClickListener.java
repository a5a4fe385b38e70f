/*
 * Positive-button handler of the save-PIN prompt shown by PinLoginResultObserver. It stores the
 * PIN currently typed in the fragment, finishes the login with the announcement flag captured when
 * the prompt was built, then closes the prompt.
 */
package app.login.pin;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.errors.SecurePrefs;
import app.ui.dialog.TwoButtonDialog;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.AppCompatEditText;

public final class FragmentPinSaveClickListener implements View.OnClickListener {
    public final Boolean showAnnouncement;
    public final TwoButtonDialog dialog;
    public final FingerprintDialog fragment;
    public final Boolean showTerm;

    public FragmentPinSaveClickListener(FingerprintDialog fingerprintDialog, Boolean showTerm, Boolean showAnnouncement, TwoButtonDialog twoButtonDialog) {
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
        // getContext returns null once the fragment is detached; the check then fails here, before
        // anything is stored.
        Context context = fragment.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        AppCompatEditText pinInput = fragment.pinInput;
        if (pinInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtPinLoginWithPinAct");
            throw null;
        }
        // The PIN is read and saved before finishLogin runs, so the stored value is the one typed
        // for the login that produced this prompt.
        SecurePrefs.setPin(context, String.valueOf(pinInput.getText()));
        fragment.finishLogin(showAnnouncement);
        dialog.dismiss();
    }
}
