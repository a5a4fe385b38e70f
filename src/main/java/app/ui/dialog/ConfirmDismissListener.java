/*
 * Closes the held TwoButtonDialog when the view is clicked, with no other action; the Kotlin null
 * check throws first if the dialog is null.
 */
package app.ui.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDismissListener implements View.OnClickListener {
    public final TwoButtonDialog dialog;

    public ConfirmDismissListener(TwoButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TwoButtonDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
