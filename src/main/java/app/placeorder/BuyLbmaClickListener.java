package app.placeorder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import th.co.melleren.Main.ui.placeorder.PlaceOrderConfirm.PlaceOrderConfirmActivity;
import th.co.melleren.Main.ui.placeorder.PlaceOrderFragment;
import th.co.melleren.R;
import kotlin.text.StringsKt;

/**
 * Validates the LBMA buy fields; same checks as the sell listener, but commandId 2 and assetId 1.
 */
public final class BuyLbmaClickListener implements View.OnClickListener {
    public final PlaceOrderFragment fragment;

    public BuyLbmaClickListener(PlaceOrderFragment placeOrderFragment) {
        this.fragment = placeOrderFragment;
    }

    @Override
    public final void onClick(View view) {
        PlaceOrderFragment placeOrderFragment = this.fragment;
        if (AppUtils.getTextLength(placeOrderFragment.edtPriceBuySetLBMAPlaceOrderFrag, "edtPriceBuySetLBMAPlaceOrderFrag.text") > 0
                && AppUtils.getTextLength(placeOrderFragment.edtQualityBuySetLBMAPlaceOrderFrag, "edtQualityBuySetLBMAPlaceOrderFrag.text") > 0
                && AppUtils.parseIntInput(placeOrderFragment.edtPriceBuySetLBMAPlaceOrderFrag, ",", "", false, 4) > 0
                && AppUtils.parseIntInput(placeOrderFragment.edtQualityBuySetLBMAPlaceOrderFrag, ",", "", false, 4) > 0) {
            Intent intent = new Intent(placeOrderFragment.j(), PlaceOrderConfirmActivity.class);
            intent.putExtra("commandId", 2);
            intent.putExtra("assetId", 1);
            intent.putExtra("goldPrice",
                    Integer.parseInt(StringsKt.replace(placeOrderFragment.edtPriceBuySetLBMAPlaceOrderFrag.getText().toString(), ",", "", false)));
            intent.putExtra("amount",
                    Integer.parseInt(StringsKt.replace(placeOrderFragment.edtQualityBuySetLBMAPlaceOrderFrag.getText().toString(), ",", "", false)));
            // Cleared only after both values are copied into the intent.
            placeOrderFragment.clearInputs();
            // Request code 101 is shared with the other two order listeners.
            placeOrderFragment.x0(intent, 101);
            return;
        }
        // Failed validation keeps the inputs; no dialog when the context is null.
        Context context = placeOrderFragment.j();
        if (context != null) {
            AppUtils.showDialog(context, R.string.incorrect_date, R.string.btn_close);
        }
    }
}
