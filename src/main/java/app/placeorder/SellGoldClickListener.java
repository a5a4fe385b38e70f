/*
 * Handles the sell button for the 9650 price and quantity fields. If the AppUtils checks pass,
 * commandId 1 and assetId 2 go with the comma-stripped price and amount to
 * PlaceOrderConfirmActivity. Otherwise a dialog is shown.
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

public final class SellGoldClickListener implements View.OnClickListener {
    public final PlaceOrderFragment fragment;

    public SellGoldClickListener(PlaceOrderFragment placeOrderFragment) {
        this.fragment = placeOrderFragment;
    }

    @Override
    public final void onClick(View view) {
        PlaceOrderFragment placeOrderFragment = this.fragment;
        // Unlike the 9650 buy listener, quantity here goes through parseIntInput and has its
        // commas stripped, so "1,000" is accepted as 1000.
        if (AppUtils.getTextLength(placeOrderFragment.p9650SellPriceEdit, "edtPriceSellSet9650PlaceOrderFrag.text") > 0
                && AppUtils.getTextLength(placeOrderFragment.p9650SellQualityEdit, "edtQualitySellSet9650PlaceOrderFrag.text") > 0
                && AppUtils.parseIntInput(placeOrderFragment.p9650SellPriceEdit, ",", "", false, 4) > 0
                && AppUtils.parseIntInput(placeOrderFragment.p9650SellQualityEdit, ",", "", false, 4) > 0) {
            Intent intent = new Intent(placeOrderFragment.getContext(), PlaceOrderConfirmActivity.class);
            // The sell listener sends commandId 1, while both buy listeners send 2.
            intent.putExtra("commandId", 1);
            intent.putExtra("assetId", 2);
            intent.putExtra("goldPrice",
                    Integer.parseInt(StringsKt.replace(placeOrderFragment.p9650SellPriceEdit.getText().toString(), ",", "", false)));
            intent.putExtra("amount",
                    Integer.parseInt(StringsKt.replace(placeOrderFragment.p9650SellQualityEdit.getText().toString(), ",", "", false)));
            // Both values are already in the intent, so clearing the fields does not affect them.
            placeOrderFragment.clearInputs();
            placeOrderFragment.startActivityForResult(intent, 101);
            return;
        }
        // No dialog is shown when the fragment has no context.
        Context context = placeOrderFragment.getContext();
        if (context != null) {
            AppUtils.showDialog(context, R.string.incorrect_date, R.string.btn_close);
        }
    }
}
