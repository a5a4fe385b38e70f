/*
 * Handles a click on the buy-sell screen by validating the amount typed into
 * fragment.lbmaBuyPriceInput and, if it is valid, opening BuySellConfirmActivity. Empty,
 * non-numeric, zero or negative text shows a dialog when the fragment has a context, and nothing
 * else happens. Valid input sends commandId 2, assetId 1, the current 9999 buy price read from
 * fragment.tradeResult and the amount, then clears the inputs and starts the activity for a result
 * with request code 103.
 */
package app.buysell.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import th.co.melleren.Main.ui.buysell.BuySellConfirm.BuySellConfirmActivity;
import th.co.melleren.Main.ui.buysell.BuySellFragment;
import th.co.melleren.Main.ui.buysell.Model.GoldPriceTradeResultModel;
import th.co.melleren.R;

public final class BuySellOnClickListener implements View.OnClickListener {

    public final BuySellFragment fragment;

    public BuySellOnClickListener(final BuySellFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(final View v) {
        final BuySellFragment fragment = this.fragment;
        CharSequence text = fragment.lbmaBuyPriceInput.getText();
        boolean isEmpty;
        if (text != null && text.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        int amount = 0;
        if (!isEmpty) {
            try {
                amount = Integer.parseInt(fragment.lbmaBuyPriceInput.getText().toString());
            } catch (NumberFormatException e) {
                amount = 0;
            }
        }

        // The isEmpty check keeps parseInt from running on null or empty text. Zero, negative
        // and unparsable amounts also show the dialog.
        if (isEmpty || amount <= 0) {
            final Context context = fragment.getContext();
            if (context != null) {
                AppUtils.showDialog(context, R.string.incorrect_date, R.string.btn_close);
            }
        } else {
            Intent intent = new Intent(fragment.getContext(), BuySellConfirmActivity.class);
            intent.putExtra("commandId", 2);
            intent.putExtra("assetId", 1);
            GoldPriceTradeResultModel.Result result = fragment.tradeResult;
            Integer goldPrice = null;
            GoldPriceTradeResultModel.Price buyPrice = null;
            if (result != null) {
                GoldPriceTradeResultModel.PriceData priceData = result.getPriceData();
                if (priceData != null) {
                    GoldPriceTradeResultModel.PriceTradeData tradeData = priceData.getMelleren9999();
                    if (tradeData != null) {
                        buyPrice = tradeData.getBuy();
                    }
                }

                if (buyPrice != null) {
                    // The (int) cast narrows the price; a fractional value such as 31250.75 would
                    // become 31250.
                    goldPrice = (int) buyPrice.getPrice();
                }
            }

            // goldPrice is an Integer that stays null when tradeResult or any nested price is
            // missing, and that null is passed on as the extra.
            intent.putExtra("goldPrice", goldPrice);
            // Parsing again cannot throw here, because this branch runs only after the same text
            // parsed to a positive value.
            intent.putExtra("amount", Integer.parseInt(fragment.lbmaBuyPriceInput.getText().toString()));
            // Inputs are cleared only after both values have been read from the input field.
            fragment.clearInputs();
            this.fragment.startActivityForResult(intent, 103);
        }
    }
}
