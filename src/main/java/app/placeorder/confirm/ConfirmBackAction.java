package app.placeorder.confirm;

import kotlin.Unit;

import th.co.melleren.Main.ui.placeorder.PlaceOrderConfirm.PlaceOrderConfirmActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Leaves the screen after the network error alert.
public final class ConfirmBackAction extends Lambda implements Function0 {

    public final PlaceOrderConfirmActivity activity;

    public ConfirmBackAction(PlaceOrderConfirmActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Each invocation runs the activity's back handling; the return value is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        this.activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
