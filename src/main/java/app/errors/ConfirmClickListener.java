package app.errors;

import android.app.Dialog;
import android.view.View;

import app.login.pin.FingerprintDialog;

public final class ConfirmClickListener implements View.OnClickListener {
    public final b.m.a.d_2 context;
    public final ErrorDialogs.ResultCallback callback;

    @Override
    public final void onClick(View it) {
        b.m.a.d_2 context = this.context;
        ErrorDialogs.ResultCallback resultCallback = this.callback;
        f.o.b.d_2.e(context, "$context");
        Dialog fp = ErrorDialogs.currentDialog;
        if (fp != null) {
            fp.dismiss();
        }
        FingerprintDialog fp2 = new FingerprintDialog(context, false, new ConfirmCallback(resultCallback));
        fp2.show();
    }

    public ConfirmClickListener(b.m.a.d_2 context, ErrorDialogs.ResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
