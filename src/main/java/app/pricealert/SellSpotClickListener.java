/*
 * On a click, reads the fragment's spotSellPriceInput and passes it to submitPriceAlert with the
 * arguments 8 and 1.
 */
package app.pricealert;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.pricealert.PriceAlertFragment;

public final class SellSpotClickListener implements View.OnClickListener {
    public final PriceAlertFragment fragment;

    public SellSpotClickListener(PriceAlertFragment priceAlertFragment) {
        this.fragment = priceAlertFragment;
    }

    @Override
    public final void onClick(View it) {
        PriceAlertFragment priceAlertFragment = this.fragment;
        EditText editText = priceAlertFragment.spotSellPriceInput;
        // A null field throws UninitializedPropertyAccessException naming the property, so
        // submitPriceAlert never receives a null view.
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtPriceSellSetSpotPriceAlertFrag");
            throw null;
        }
        // BuySpotClickListener passes 8 and 2, so only the second argument differs.
        priceAlertFragment.submitPriceAlert(editText, 8,1);
    }
}
