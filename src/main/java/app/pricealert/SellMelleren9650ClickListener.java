/*
 * On a click, reads the fragment's price9650SellInput and passes it to submitPriceAlert with the
 * arguments 2 and 1.
 */
package app.pricealert;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.pricealert.PriceAlertFragment;

public final class SellMelleren9650ClickListener implements View.OnClickListener {
    public final PriceAlertFragment fragment;

    public SellMelleren9650ClickListener(PriceAlertFragment priceAlertFragment) {
        this.fragment = priceAlertFragment;
    }

    @Override
    public final void onClick(View it) {
        PriceAlertFragment priceAlertFragment = this.fragment;
        EditText editText = priceAlertFragment.price9650SellInput;
        // An unbound field throws UninitializedPropertyAccessException naming the property, so the
        // submit is skipped.
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtPriceSellSet9650PriceAlertFrag");
            throw null;
        }
        // BuyMelleren9650ClickListener passes 2 and 2, so the second argument is the only
        // difference between the pair.
        priceAlertFragment.submitPriceAlert(editText, 2, 1);
    }
}
