/*
 * Handles the buy button for the 9650 price and quantity fields of PlaceOrderFragment. The fields
 * are checked through AppUtils helpers. If every check passes, the parsed price and amount go to
 * PlaceOrderConfirmActivity, which is started for a result. Otherwise a dialog is shown. The
 * fragment's inputs are cleared only after their values have been read into the intent.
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

public final class BuyGoldClickListener implements View.OnClickListener {
    public final PlaceOrderFragment fragment;

    public BuyGoldClickListener(PlaceOrderFragment placeOrderFragment) {
        this.fragment = placeOrderFragment;
    }

    @Override
    public final void onClick(View view) {
        PlaceOrderFragment placeOrderFragment = this.fragment;
        // The && chain stops at the first failing check. Quantity is tested with toIntOrNull
        // before Integer.parseInt runs, so parseInt only sees text that already parses. Unlike the
        // price, the quantity keeps its commas, so "1,000" fails here and the dialog appears.
        if (AppUtils.getTextLength(placeOrderFragment.p9650BuyPriceEdit, "edtPriceBuySet9650PlaceOrderFrag.text") > 0
                && AppUtils.getTextLength(placeOrderFragment.p9650BuyQualityEdit, "edtQualityBuySet9650PlaceOrderFrag.text") > 0
                && AppUtils.parseIntInput(placeOrderFragment.p9650BuyPriceEdit, ",", "", false, 4) > 0
                && StringsKt.toIntOrNull(placeOrderFragment.p9650BuyQualityEdit.getText().toString()) != null
                && Integer.parseInt(placeOrderFragment.p9650BuyQualityEdit.getText().toString()) > 0) {
            Intent intent = new Intent(placeOrderFragment.getContext(), PlaceOrderConfirmActivity.class);
            intent.putExtra("commandId", 2);
            intent.putExtra("assetId", 2);
            // Commas are removed before parsing, so "1,250" becomes 1250.
            intent.putExtra("goldPrice",
                    Integer.parseInt(StringsKt.replace(placeOrderFragment.p9650BuyPriceEdit.getText().toString(), ",", "", false)));
            intent.putExtra("amount", Integer.parseInt(placeOrderFragment.p9650BuyQualityEdit.getText().toString()));
            // Every extra has already been read from the fields, so clearing them does not change
            // what the intent carries.
            placeOrderFragment.clearInputs();
            // Request code 101 comes back to the fragment together with the confirmation screen's
            // result.
            placeOrderFragment.startActivityForResult(intent, 101);
            return;
        }
        // getContext() can return null when the fragment is detached, and then no dialog is shown.
        Context context = placeOrderFragment.getContext();
        if (context != null) {
            AppUtils.showDialog(context, R.string.incorrect_date, R.string.btn_close);
        }
    }
}
