/*
 * A click handler that closes the given TwoButtonDialog and does nothing else; a null dialog fails
 * the Kotlin null check before dismiss is reached.
 */
package app.ui.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CancelDismissListener implements View.OnClickListener {
    public final TwoButtonDialog dialog;

    public CancelDismissListener(TwoButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TwoButtonDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
