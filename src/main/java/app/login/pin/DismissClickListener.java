/*
 * Click listener that dismisses the OneButtonDialog it was built with; LoginResponseObserver
 * attaches it to the close button of its failure dialog.
 */
package app.login.pin;

import android.view.View;

import app.ui.dialog.OneButtonDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {

    public DismissClickListener(OneButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
        this.dialog.dismiss();
    }

    public final OneButtonDialog dialog;
}
