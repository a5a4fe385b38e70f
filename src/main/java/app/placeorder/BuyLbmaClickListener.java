/*
 * Handles the LBMA buy button. Price and quantity are validated through AppUtils, then commandId 2
 * and assetId 1 go with the comma-stripped values to PlaceOrderConfirmActivity. If any check
 * fails, a dialog is shown instead.
 */
package app.placeorder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import th.co.melleren.Main.ui.placeorder.PlaceOrderConfirm.PlaceOrderConfirmActivity;
import th.co.melleren.Main.ui.placeorder.PlaceOrderFragment;
import th.co.melleren.R;
import kotlin.text.StringsKt;

public final class BuyLbmaClickListener implements View.OnClickListener {
    public final PlaceOrderFragment fragment;

    public BuyLbmaClickListener(PlaceOrderFragment placeOrderFragment) {
        this.fragment = placeOrderFragment;
    }

    @Override
    public final void onClick(View view) {
        PlaceOrderFragment placeOrderFragment = this.fragment;
        // Both fields, quantity included, go through the same parseIntInput check. Both also have
        // commas stripped before parsing, so a quantity of "1,000" reaches the intent as 1000.
        if (AppUtils.getTextLength(placeOrderFragment.lbmaBuyPriceEdit, "edtPriceBuySetLBMAPlaceOrderFrag.text") > 0
                && AppUtils.getTextLength(placeOrderFragment.lbmaBuyQualityEdit, "edtQualityBuySetLBMAPlaceOrderFrag.text") > 0
                && AppUtils.parseIntInput(placeOrderFragment.lbmaBuyPriceEdit, ",", "", false, 4) > 0
                && AppUtils.parseIntInput(placeOrderFragment.lbmaBuyQualityEdit, ",", "", false, 4) > 0) {
            Intent intent = new Intent(placeOrderFragment.getContext(), PlaceOrderConfirmActivity.class);
            intent.putExtra("commandId", 2);
            // assetId 1 sets this listener apart from the two 9650 listeners, which send 2.
            intent.putExtra("assetId", 1);
            intent.putExtra("goldPrice",
                    Integer.parseInt(StringsKt.replace(placeOrderFragment.lbmaBuyPriceEdit.getText().toString(), ",", "", false)));
            intent.putExtra("amount",
                    Integer.parseInt(StringsKt.replace(placeOrderFragment.lbmaBuyQualityEdit.getText().toString(), ",", "", false)));
            // Clearing happens after both values have been parsed into the intent, so the typed
            // numbers are kept.
            placeOrderFragment.clearInputs();
            placeOrderFragment.startActivityForResult(intent, 101);
            return;
        }
        // The dialog is skipped when the fragment no longer has a context.
        Context context = placeOrderFragment.getContext();
        if (context != null) {
            AppUtils.showDialog(context, R.string.incorrect_date, R.string.btn_close);
        }
    }
}
