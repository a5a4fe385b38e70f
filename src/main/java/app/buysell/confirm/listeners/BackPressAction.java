/*
 * Adapts the confirm activity's back navigation to a Kotlin no-argument function.
 * ErrorResultObserver hands it to the network-error dialog, and invoke presses back and returns
 * Unit.
 */
package app.buysell.confirm.listeners;

import th.co.melleren.Main.ui.buysell.BuySellConfirm.BuySellConfirmActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class BackPressAction extends Lambda implements Function0 {
    public final BuySellConfirmActivity activity;

    @Override
    public Object invoke() {
        this.activity.onBackPressed();
        return Unit.INSTANCE;
    }

    public BackPressAction(BuySellConfirmActivity activity) {
        super(0);
        this.activity = activity;
    }
}
