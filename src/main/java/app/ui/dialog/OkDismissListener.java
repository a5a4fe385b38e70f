/*
 * On click, runs the supplied Kotlin callback and then dismisses the OneButtonDialog; both
 * references are null-checked before either step runs.
 */
package app.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OkDismissListener implements View.OnClickListener {
    public final Function0 listener;

    public final OneButtonDialog dialog;

    public OkDismissListener(Function0 listener, OneButtonDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function0 listener = this.listener;
        OneButtonDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The callback runs first, so if it throws, the dialog stays open.
        listener.invoke();
        dialog.dismiss();
    }
}
