/*
 * Close-button handler for the error dialog that PinLoginResultObserver shows for a failed login.
 * It empties the fragment's PIN field so the user can type again, then dismisses that error
 * dialog.
 */
package app.login.pin;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.ui.dialog.OneButtonDialog;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentPinClearClickListener implements View.OnClickListener {
    public final OneButtonDialog dialog;
    public final FingerprintDialog fragment;

    public FragmentPinClearClickListener(FingerprintDialog fingerprintDialog, OneButtonDialog oneButtonDialog) {
        this.fragment = fingerprintDialog;
        this.dialog = oneButtonDialog;
    }

    @Override
    public final void onClick(View view) {
        FingerprintDialog fragment = this.fragment;
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // If pinInput is unset, the Kotlin helper throws UninitializedPropertyAccessException, so
        // throw null never runs and neither the field nor the dialog is touched.
        EditText editText = fragment.pinInput;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtPinLoginWithPinAct");
            throw null;
        }
        editText.setText("");
        dialog.dismiss();
    }
}
