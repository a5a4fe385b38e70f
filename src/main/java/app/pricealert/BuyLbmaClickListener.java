/*
 * On a click, reads the fragment's lbmaBuyPriceInput and passes it to submitPriceAlert with the
 * arguments 1 and 2.
 */
package app.pricealert;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.pricealert.PriceAlertFragment;

public final class BuyLbmaClickListener implements View.OnClickListener {
    public final PriceAlertFragment fragment;

    public BuyLbmaClickListener(PriceAlertFragment priceAlertFragment) {
        this.fragment = priceAlertFragment;
    }

    @Override
    public final void onClick(View it) {
        PriceAlertFragment priceAlertFragment = this.fragment;
        EditText editText = priceAlertFragment.lbmaBuyPriceInput;
        // An unbound field throws UninitializedPropertyAccessException naming the property, so
        // submitPriceAlert never receives a null input.
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtPriceBuySetLBMAPriceAlertFrag");
            throw null;
        }
        // SellLbmaClickListener passes 1 and 1, so only the second argument differs between the
        // two listeners.
        priceAlertFragment.submitPriceAlert(editText, 1,2);
    }
}
