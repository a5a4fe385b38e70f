package app.errors;

import android.app.Dialog;

import f.o.b.e_2;

public final class CancelAction extends e_2 implements f.o.a.a_2 {

    public final ErrorDialogs.ResultCallback callback;

    public CancelAction(ErrorDialogs.ResultCallback resultCallback) {
        super(0);
        this.callback = resultCallback;
    }

    @Override
    public Object b() {
        Dialog fp = ErrorDialogs.currentDialog;
        if (fp != null) {
            fp.dismiss();
        }
        ErrorDialogs.ResultCallback resultCallback = this.callback;
        if (resultCallback == null) {
            return null;
        }
        resultCallback.onResult(false);
        return f.j_2.a;
    }
}
