/*
 * Handles the sell button for the 9650 item in the same way the buy listener does. It reads
 * sell9650PriceInput, sends commandId 1 instead of 2, and takes the gold price from the 9650 sell
 * quote. A valid amount opens BuySellConfirmActivity with request code 103, and anything else
 * shows the incorrect_date dialog. The price stays null until GoldPriceObserver has stored a
 * tradeResult in the fragment.
 */
package app.buysell.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.util.AppUtils;

import th.co.melleren.Main.ui.buysell.BuySellConfirm.BuySellConfirmActivity;
import th.co.melleren.Main.ui.buysell.BuySellFragment;
import th.co.melleren.Main.ui.buysell.Model.GoldPriceTradeResultModel;
import th.co.melleren.R;

public final class SellClickListener2 implements View.OnClickListener {
    public final BuySellFragment buySellFragment;

    public SellClickListener2(BuySellFragment buySellFragment) {
        this.buySellFragment = buySellFragment;
    }

    @Override
    public final void onClick(View view) {

        BuySellFragment buySellFragment= this.buySellFragment;
        int i=BuySellFragment.DEFAULT_ZERO;
        // Throws a NullPointerException if the listener was built with a null fragment. Each unset
        // view check below throws UninitializedPropertyAccessException naming the fragment's
        // property.
        Intrinsics.checkNotNullParameter(buySellFragment, "this$0");
        EditText input = buySellFragment.sell9650PriceInput;
        if (input != null) {
            CharSequence text = input.getText();
            if (!(text == null || text.length() == 0)) {
                EditText valueInput = buySellFragment.sell9650PriceInput;
                if (valueInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtPriceSellSet9650BuySellFrag");
                    throw null;
                }
                // Text like "1.5" or a value above Integer.MAX_VALUE reads as null and falls
                // through to the same dialog below.
                Integer parsedAmount = StringsKt.toIntOrNull(valueInput.getText().toString());
                // Only whole numbers of at least 1 pass. For example, "40" opens the confirm
                // screen, while "0", "-3" and "abc" fall through to the dialog.
                if (parsedAmount != null && parsedAmount > 0) {
                    Intent intent = new Intent(buySellFragment.getContext(), BuySellConfirmActivity.class);
                    intent.putExtra("commandId", 1);
                    intent.putExtra("assetId", 2);
                    GoldPriceTradeResultModel.Result tradeResult = buySellFragment.tradeResult;
                    GoldPriceTradeResultModel.PriceData priceData;
                    GoldPriceTradeResultModel.PriceTradeData melleren9650;
                    GoldPriceTradeResultModel.Price sell;
                    // Walks tradeResult down to the 9650 sell quote and yields null if any link is
                    // missing. The int cast truncates toward zero, so a price of 29950.5 is sent
                    // as 29950.
                    Integer goldPrice = (tradeResult == null || (priceData = tradeResult.getPriceData()) == null || (melleren9650 = priceData.getMelleren9650()) == null || (sell = melleren9650.getSell()) == null) ? null : Integer.valueOf((int) sell.getPrice());
                    // An Integer argument selects the Serializable overload of putExtra, so a
                    // missing price is stored as a null extra rather than being unboxed.
                    intent.putExtra("goldPrice", goldPrice);
                    EditText amountInput = buySellFragment.sell9650PriceInput;
                    if (amountInput != null) {
                        // Reads the same text that toIntOrNull has just accepted, so it gives the
                        // same value, for example 40.
                        intent.putExtra("amount", Integer.parseInt(amountInput.getText().toString()));

                        // Clearing the inputs before starting the activity loses nothing, because
                        // the amount is already in the intent.
                        buySellFragment.clearInputs();
                        buySellFragment.startActivityForResult(intent, 103);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("edtPriceSellSet9650BuySellFrag");
                    throw null;
                }
            }
            // Reached both for empty text and for any amount rejected above. If the fragment has
            // no context, no dialog is shown.
            Context context = buySellFragment.getContext();
            if (context != null) {
                AppUtils.showDialog(context, R.string.incorrect_date, R.string.btn_close);
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("edtPriceSellSet9650BuySellFrag");
        throw null;

    }
}
