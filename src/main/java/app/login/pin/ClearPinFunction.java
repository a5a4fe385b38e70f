package app.login.pin;

import android.widget.EditText;

import f.j_2;
import f.o.a.a_2;
import f.o.b.d_2;
import f.o.b.e_2;

import th.co.melleren.Login.LoginWithPinActivity;

public final class ClearPinFunction extends e_2 implements a_2 {
    public final LoginWithPinActivity activity;

    public ClearPinFunction(final LoginWithPinActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object b() {
        final EditText edtPinLoginWithPinAct = this.activity.edtPinLoginWithPinAct;
        if (edtPinLoginWithPinAct == null) {
            d_2.l("edtPinLoginWithPinAct");
            throw null;
        }
        edtPinLoginWithPinAct.setText("");
        return j_2.a;
    }
}
