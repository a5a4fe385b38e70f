/*
 * Zero-argument Kotlin function that finishes TermOfServiceActivity when invoked;
 * TermsLoadObserver gives it to the network-error dialog.
 */
package app.terms;

import kotlin.Unit;

import th.co.melleren.Agreement.TermOfServiceActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FinishActivityFunction extends Lambda implements Function0 {
    public final TermOfServiceActivity activity;

    @Override
    public Object invoke() {
        activity.finish();
        // Kotlin callers of a Unit-returning function expect Unit.INSTANCE back.
        return Unit.INSTANCE;
    }

    public FinishActivityFunction(TermOfServiceActivity activity) {
        // An arity of 0 matches Function0.
        super(0);
        this.activity = activity;
    }


}
