/*
 * Click listener that sends any click to the held PlaceOrderConfirmActivity's onBackPressed.
 * checkNotNullParameter throws if the listener was built with a null activity.
 */
package app.placeorder.confirm;

import android.view.View;

import th.co.melleren.Main.ui.placeorder.PlaceOrderConfirm.PlaceOrderConfirmActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BackPressButtonListener implements View.OnClickListener {

    public final PlaceOrderConfirmActivity activity;

    public BackPressButtonListener(PlaceOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlaceOrderConfirmActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
