/*
 * Wraps emptying the activity's PIN field as a no-argument Kotlin function that returns Unit.
 */
package app.login.pin;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import th.co.melleren.Login.LoginWithPinActivity;

public final class ClearPinFunction extends Lambda implements Function0 {
    public final LoginWithPinActivity activity;

    public ClearPinFunction(final LoginWithPinActivity activity) {
        // super(0) declares an arity of zero, matching Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        final EditText edtPinLoginWithPinAct = this.activity.pinInput;
        // An unset pinInput throws rather than being skipped.
        if (edtPinLoginWithPinAct == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtPinLoginWithPinAct");
            throw null;
        }
        // Clearing sets an empty string, so the field stays non-null and empty.
        edtPinLoginWithPinAct.setText("");
        return Unit.INSTANCE;
    }
}
