package app.pricealert;

import android.view.View;
import android.widget.EditText;

import f.o.b.d_2;
import th.co.melleren.Main.ui.pricealert.PriceAlertFragment;

public final class BuyLbmaClickListener implements View.OnClickListener {
    public final PriceAlertFragment fragment;

    public BuyLbmaClickListener(PriceAlertFragment priceAlertFragment) {
        this.fragment = priceAlertFragment;
    }

    /**
     * Submits the LBMA buy input with 1, 2. The LBMA sell listener passes 1, 1, and every buy
     * listener ends with 2.
     */
    @Override
    public final void onClick(View it) {
        PriceAlertFragment priceAlertFragment = this.fragment;
        EditText editText = priceAlertFragment.lbmaBuyPriceInput;
        // The throw keeps a null input from reaching submitPriceAlert.
        if (editText == null) {
            d_2.l("edtPriceBuySetLBMAPriceAlertFrag");
            throw null;
        }
        priceAlertFragment.submitPriceAlert(editText, 1,2);
    }
}
