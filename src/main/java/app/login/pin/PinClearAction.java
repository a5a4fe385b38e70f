/*
 * Kotlin zero-argument function that empties the fragment's PIN field and returns Unit; super(0)
 * declares that arity.
 */
package app.login.pin;

import android.widget.EditText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PinClearAction extends Lambda implements Function0 {

    public PinClearAction(FingerprintDialog fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        EditText pinInput = fragment.pinInput;
        // A null field throws UninitializedPropertyAccessException, and nothing is cleared.
        if (pinInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtPinLoginWithPinAct");
            throw null;
        }
        pinInput.setText("");
        return Unit.INSTANCE;
    }

    public final FingerprintDialog fragment;
}
