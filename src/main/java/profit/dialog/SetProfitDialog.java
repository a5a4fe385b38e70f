/*
 * Shows a non-cancelable dialog with two number fields, profit and loss, for the notification type
 * notiType. The constructor sets up the window, binds the views and fills the fields with the
 * starting values as grouped whole numbers. It attaches AppUtils editor listeners to both fields,
 * wires cancel to CancelClickListener and confirm to ConfirmClickListener. Confirm reads the
 * public profitEdit, lossEdit, notiType and listener fields of this dialog and reports through
 * ProfitSetListener.onConfirm.
 */
package profit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import java.util.Arrays;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.R;

public final class SetProfitDialog extends Dialog {

    /**
     * listener is stored as given, and ConfirmClickListener calls it on every valid confirm, so it
     * must be non-null if the user can confirm.
     */
    public SetProfitDialog(Context context,
                           int notiType,
                           double profitValue,
                           double lossValue,
                           ProfitSetListener listener) {
        super(context);

        this.notiType = notiType;
        this.profitValue = profitValue;
        this.lossValue = lossValue;
        this.listener = listener;

        // The feature request comes before setContentView as Android requires; the view ids looked
        // up below must exist in this layout.
        Window it = getWindow();
        if (it != null) {
            it.requestFeature(Window.FEATURE_NO_TITLE);
        }

        setContentView(R.layout.dialog_set_noti_profit);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        Window it2 = getWindow();
        if (it2 != null) {
            it2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Back key and outside taps are ignored, so only the two buttons close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        View view = findViewById(R.id.edtProfit_SetProfitNotiDialog);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById<EditText>(R\u2026ofit_SetProfitNotiDialog)");
        this.profitEdit = (EditText) view;

        View view2 = findViewById(R.id.edtLoss_SetProfitNotiDialog);
        Intrinsics.checkNotNullExpressionValue(view2, "findViewById<EditText>(R\u2026Loss_SetProfitNotiDialog)");
        this.lossEdit = (EditText) view2;

        View view3 = findViewById(R.id.btnCancel_SetProfitNotiDialog);
        Intrinsics.checkNotNullExpressionValue(view3, "findViewById<Button>(R.i\u2026ncel_SetProfitNotiDialog)");
        this.cancelButton = (Button) view3;

        View view4 = findViewById(R.id.btnConfirm_SetProfitNotiDialog);
        Intrinsics.checkNotNullExpressionValue(view4, "findViewById<Button>(R.i\u2026firm_SetProfitNotiDialog)");
        this.confirmButton = (Button) view4;

        EditText editText = this.lossEdit;
        if (editText != null) {
            // The starting value is cast to int, dropping any fraction, then grouped by "%,d":
            // 1500.75 becomes 1500 and shows as "1,500" in a comma-grouping locale. Values beyond
            // the int range saturate at Integer.MAX_VALUE or MIN_VALUE, and NaN becomes 0.
            Object[] args = new Object[] {(int) lossValue};

            String format = String.format("%,d", Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(
                    format,
                    "java.lang.String.format(format, *args)"
            );

            editText.setText(format);

            EditText editText2 = this.profitEdit;
            if (editText2 != null) {
                // Same conversion for the profit field, filled after the loss field.
                Object[] args2 = new Object[] {(int) profitValue};

                String format2 = String.format("%,d", Arrays.copyOf(args2, args2.length));
                Intrinsics.checkNotNullExpressionValue(
                        format2,
                        "java.lang.String.format(format, *args)"
                );

                editText2.setText(format2);
                EditText editText3 = this.lossEdit;
                if (editText3 != null) {
                    // The same EditText is passed as each of the three view arguments of
                    // AppUtils.setupEditorListeners, with "editText" as the name argument.
                    AppUtils.setupEditorListeners(editText3, "editText", editText3, editText3);


                    EditText editText4 = this.profitEdit;
                    if (editText4 != null) {
                        AppUtils.setupEditorListeners(editText4, "editText", editText4, editText4);


                        // Buttons are wired last, once both fields hold their starting text.
                        Button button = this.cancelButton;
                        if (button != null) {
                            button.setOnClickListener(new CancelClickListener(SetProfitDialog.this));


                            Button button2 = this.confirmButton;
                            if (button2 != null) {
                                button2.setOnClickListener(new ConfirmClickListener(SetProfitDialog.this));


                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("btnConfirmSetProfitNotiDialog");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("btnCancelSetProfitNotiDialog");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("edtProfitSetProfitNotiDialog");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("edtLossSetProfitNotiDialog");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("edtProfitSetProfitNotiDialog");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("edtLossSetProfitNotiDialog");
            throw null;
        }
    }

    public EditText profitEdit;

    public EditText lossEdit;

    public Button cancelButton;

    public Button confirmButton;

    /**
     * Passed back unchanged as the first argument of onConfirm, so the caller knows which
     * notification the values belong to.
     */
    public final int notiType;

    /**
     * Starting values for the two fields, read in the constructor to build the displayed text.
     */
    public final double profitValue;

    public final double lossValue;

    public final ProfitSetListener listener;

    /**
     * Callback receiving notiType plus the profit and loss parsed from the fields as doubles,
     * called only after ConfirmClickListener's checks pass.
     */
    public interface ProfitSetListener {
        void onConfirm(int type, double profit, double loss);
    }


}
