package app.login.pin;

import android.widget.EditText;

import f.o.a.a_2;
import f.o.b.Intrinsics;
import f.o.b.e_2;

/**
 * Empties the PIN input on the fragment.
 */
public final class PinClearAction extends e_2 implements a_2 {

    public PinClearAction(FingerprintDialog fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        EditText pinInput = fragment.pinInput;
        // Throws if the PIN input was never bound.
        if (pinInput == null) {
            Intrinsics.l("edtPinLoginWithPinAct");
            throw null;
        }
        pinInput.setText("");
        return f.j_2.a;
    }

    public final FingerprintDialog fragment;
}
