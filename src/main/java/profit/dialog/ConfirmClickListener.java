/*
 * Validates the two number fields of a SetProfitDialog when its confirm button is pressed. Profit
 * is checked first, then loss. Only if both are non-empty and AppUtils.parseIntInput gives a value
 * above zero for each are they parsed and sent to the dialog's listener with its notiType, after
 * which the dialog is dismissed. Any failed check leaves the dialog open and shows a one-button
 * error dialog instead.
 */
package profit.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.ui.dialog.OneButtonDialog;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import th.co.melleren.R;

public final class ConfirmClickListener implements View.OnClickListener {

    public final SetProfitDialog dialog;

    public ConfirmClickListener(SetProfitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EditText profitEdit = dialog.profitEdit;
        if (profitEdit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtProfitSetProfitNotiDialog");
            throw null;
        }
        String profitText = profitEdit.getText().toString();
        // Short-circuit && means parseIntInput only runs on non-empty text.
        if (profitText.length() != 0 && AppUtils.parseIntInput(profitEdit, ",", "", false, 4) > 0) {
            EditText lossEdit = dialog.lossEdit;
            if (lossEdit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("edtLossSetProfitNotiDialog");
                throw null;
            }
            String lossText = lossEdit.getText().toString();
            if (lossText.length() != 0 && AppUtils.parseIntInput(lossEdit, ",", "", false, 4) > 0) {
                // An empty field that is not numeric falls back to 50
                double profit;
                String profitInput = profitEdit.getText().toString();
                if (profitInput.length() == 0
                        && !TextUtils.isDigitsOnly(StringsKt.replace(profitEdit.getText().toString(), ",", "", false))) {
                    profit = 50.0;
                } else {
                    // Commas from the "%,d" display text are stripped before parsing, so "1,500"
                    // becomes "1500" and then 1500.0.
                    profit = Double.parseDouble(StringsKt.replace(profitEdit.getText().toString(), ",", "", false));
                }

                double loss;
                String lossInput = lossEdit.getText().toString();
                if (lossInput.length() == 0
                        && !TextUtils.isDigitsOnly(StringsKt.replace(lossEdit.getText().toString(), ",", "", false))) {
                    loss = 50.0;
                } else {
                    loss = Double.parseDouble(StringsKt.replace(lossEdit.getText().toString(), ",", "", false));
                }

                // The listener is called before dismiss, and the return skips the error dialog
                // below.
                dialog.listener.onConfirm(dialog.notiType, profit, loss);
                dialog.dismiss();
                return;
            }
        }
        // Reached when either field is empty or not positive; one message covers both cases.
        Context context = dialog.getContext();
        OneButtonDialog errorDialog = new OneButtonDialog(context);
        errorDialog.setMessageText(R.string.incorrect_date);
        errorDialog.setPrimaryText(R.string.btn_close);
        errorDialog.show();
    }
}
