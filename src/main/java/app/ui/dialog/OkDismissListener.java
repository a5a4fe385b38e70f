package app.ui.dialog;

import android.view.View;

import f.o.a.a_2;
import f.o.b.d_2;

/**
 * Click handler for a one-button dialog that runs the caller's callback and then closes the
 * dialog.
 */
public final class OkDismissListener implements View.OnClickListener {
    public final a_2 listener;

    public final OneButtonDialog dialog;

    public OkDismissListener(a_2 listener, OneButtonDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        a_2 listener = this.listener;
        OneButtonDialog dialog = this.dialog;
        d_2.e(listener, "$listener");
        d_2.e(dialog, "this$0");
        // The callback runs before dismissal. If it throws, the dialog stays open.
        listener.b();
        dialog.dismiss();
    }
}
