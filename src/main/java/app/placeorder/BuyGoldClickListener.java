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
 * Validates the buy fields and starts the confirm screen with commandId 2 and assetId 2.
 */
public final class BuyGoldClickListener implements View.OnClickListener {
    public final PlaceOrderFragment fragment;

    public BuyGoldClickListener(PlaceOrderFragment placeOrderFragment) {
        this.fragment = placeOrderFragment;
    }

    @Override
    public final void onClick(View view) {
        PlaceOrderFragment placeOrderFragment = this.fragment;
        if (AppUtils.getTextLength(placeOrderFragment.edtPriceBuySet9650PlaceOrderFrag, "edtPriceBuySet9650PlaceOrderFrag.text") > 0
                && AppUtils.getTextLength(placeOrderFragment.edtQualityBuySet9650PlaceOrderFrag, "edtQualityBuySet9650PlaceOrderFrag.text") > 0
                && AppUtils.parseIntInput(placeOrderFragment.edtPriceBuySet9650PlaceOrderFrag, ",", "", false, 4) > 0
                && Integer.parseInt(placeOrderFragment.edtQualityBuySet9650PlaceOrderFrag.getText().toString()) > 0) {
            Intent intent = new Intent(placeOrderFragment.j(), PlaceOrderConfirmActivity.class);
            intent.putExtra("commandId", 2);
            intent.putExtra("assetId", 2);
            intent.putExtra("goldPrice",
                    Integer.parseInt(StringsKt.replace(placeOrderFragment.edtPriceBuySet9650PlaceOrderFrag.getText().toString(), ",", "", false)));
            intent.putExtra("amount", Integer.parseInt(placeOrderFragment.edtQualityBuySet9650PlaceOrderFrag.getText().toString()));
            // Cleared only after both values are in the intent.
            placeOrderFragment.clearInputs();
            // Request code 101 is shared with the sell and LBMA listeners.
            placeOrderFragment.x0(intent, 101);
            return;
        }
        // Failed validation keeps the typed values and shows the dialog only when a context
        // exists.
        Context context = placeOrderFragment.j();
        if (context != null) {
            AppUtils.showDialog(context, R.string.incorrect_date, R.string.btn_close);
        }
    }
}
