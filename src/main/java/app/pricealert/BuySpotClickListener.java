/*
 * On a click, reads the fragment's spotBuyPriceInput and passes it to submitPriceAlert with the
 * arguments 8 and 2.
 */
package app.pricealert;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.pricealert.PriceAlertFragment;

public final class BuySpotClickListener implements View.OnClickListener {
    public final PriceAlertFragment fragment;

    public BuySpotClickListener(PriceAlertFragment priceAlertFragment) {
        this.fragment = priceAlertFragment;
    }

    @Override
    public final void onClick(View it) {
        PriceAlertFragment priceAlertFragment = this.fragment;
        EditText editText = priceAlertFragment.spotBuyPriceInput;
        // A null field throws UninitializedPropertyAccessException naming the property, so the
        // submit never sees a null view.
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtPriceBuySetSpotPriceAlertFrag");
            throw null;
        }
        // SellSpotClickListener passes 8 and 1, so the two differ only in the second argument.
        priceAlertFragment.submitPriceAlert(editText, 8, 2);
    }
}
