/*
 * Primary-button action of the success dialog built in ConfirmResultObserver. It returns RESULT_OK
 * to the launching screen and closes this one.
 */
package app.placeorder.confirm;

import android.app.Activity;
import android.view.View;

import th.co.melleren.Main.ui.placeorder.PlaceOrderConfirm.PlaceOrderConfirmActivity;
import kotlin.jvm.internal.Intrinsics;

// Closes the confirmation screen with RESULT_OK.
public final class ConfirmDoneClickListener implements View.OnClickListener {

    public final PlaceOrderConfirmActivity activity;

    public ConfirmDoneClickListener(PlaceOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlaceOrderConfirmActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The result must be set before finish so the launching activity receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
