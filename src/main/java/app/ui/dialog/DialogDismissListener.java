/*
 * On click, dismisses the held OneButtonDialog and nothing more; the Kotlin null check throws
 * before dismiss if the dialog reference is null.
 */
package app.ui.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {
    public final OneButtonDialog dialog;

    public DialogDismissListener(OneButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OneButtonDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
