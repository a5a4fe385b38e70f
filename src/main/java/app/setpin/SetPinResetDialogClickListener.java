/*
 * Does exactly what SetPinResetClickListener does. On click it empties confirmPin and firstPin,
 * sets the prompt text back to R.string.setpin_6pin, clears edtPin and dismisses the dialog it was
 * given. SetPinResultObserver attaches it to the close button of its failure dialog.
 */
package app.setpin;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.dialog.OneButtonDialog;

import kotlin.jvm.internal.Intrinsics;

import th.co.melleren.R;
import th.co.melleren.SetPin.SetPinActivity;

public final class SetPinResetDialogClickListener implements View.OnClickListener {
    public final SetPinActivity activity;
    public final OneButtonDialog dialog;

    public SetPinResetDialogClickListener(SetPinActivity activity, OneButtonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SetPinActivity setPinActivity = this.activity;
        Dialog dialog = this.dialog;
        int defaultCode = SetPinActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(setPinActivity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Both PIN strings are reset before any view is touched, so they are already empty even if
        // a view check throws below.
        setPinActivity.confirmPin = "";
        setPinActivity.firstPin = "";
        TextView textView = setPinActivity.txvTextPin;
        if (textView != null) {
            textView.setText(R.string.setpin_6pin);
            EditText editText = setPinActivity.edtPin;
            if (editText != null) {
                editText.setText("");
                // Dismissal comes last; an uninitialised view throws first and the dialog stays on
                // screen.
                dialog.dismiss();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("edtPinSetPin");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("txvTextPinSetPinAct");
        throw null;
    }
}
