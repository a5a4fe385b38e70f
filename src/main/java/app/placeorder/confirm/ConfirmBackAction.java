package app.placeorder.confirm;

import f.j_2;

import th.co.melleren.Main.ui.placeorder.PlaceOrderConfirm.PlaceOrderConfirmActivity;

// Leaves the screen after the network error alert.
public final class ConfirmBackAction extends f.o.b.e_2 implements f.o.a.a_2 {

    public final PlaceOrderConfirmActivity activity;

    public ConfirmBackAction(PlaceOrderConfirmActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Each invocation runs the activity's back handling; the return value is always j_2.a.
     */
    @Override
    public final Object b() {
        this.activity.onBackPressed();
        return j_2.a;
    }
}
