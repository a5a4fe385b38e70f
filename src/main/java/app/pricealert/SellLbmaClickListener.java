/*
 * On a click, reads the fragment's lbmaSellPriceInput and passes it to submitPriceAlert with the
 * arguments 1 and 1.
 */
package app.pricealert;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.pricealert.PriceAlertFragment;

public final class SellLbmaClickListener implements View.OnClickListener {
    public final PriceAlertFragment fragment;

    public SellLbmaClickListener(PriceAlertFragment priceAlertFragment) {
        this.fragment = priceAlertFragment;
    }

    @Override
    public final void onClick(View it) {
        PriceAlertFragment priceAlertFragment = this.fragment;
        EditText editText = priceAlertFragment.lbmaSellPriceInput;
        // A null field throws UninitializedPropertyAccessException naming the property, so the
        // submit never receives a null input.
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtPriceSellSetLBMAPriceAlertFrag");
            throw null;
        }
        // BuyLbmaClickListener passes 1 and 2 for the other input, so only the second argument
        // differs between them.
        priceAlertFragment.submitPriceAlert(editText, 1,1);
    }
}
