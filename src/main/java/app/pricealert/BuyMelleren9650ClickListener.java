/*
 * On a click, reads the fragment's price9650BuyInput and passes it to submitPriceAlert with the
 * arguments 2 and 2.
 */
package app.pricealert;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.pricealert.PriceAlertFragment;

public final class BuyMelleren9650ClickListener implements View.OnClickListener {
    public final PriceAlertFragment fragment;

    public BuyMelleren9650ClickListener(PriceAlertFragment priceAlertFragment) {
        this.fragment = priceAlertFragment;
    }

    @Override
    public final void onClick(View it) {
        PriceAlertFragment priceAlertFragment = this.fragment;
        EditText editText = priceAlertFragment.price9650BuyInput;
        // If the field is null, the call throws UninitializedPropertyAccessException naming the
        // property, and the submit is never reached.
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtPriceBuySet9650PriceAlertFrag");
            throw null;
        }
        // SellMelleren9650ClickListener passes 2 and 1 for its input, so the second argument is
        // the only difference.
        priceAlertFragment.submitPriceAlert(editText, 2 ,2);
    }
}
