/*
 * Handles the submit tap for an LBMA sell order on PlaceOrderFragment. It checks for a usable
 * network and validates the price and quantity fields. It then opens PlaceOrderConfirmActivity for
 * a result with the entered values, clearing the form first. Without a network it shows the
 * network error dialog, and with invalid input it shows a dialog with a close button.
 */
package app.placeorder

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View

import app.errors.ErrorDialogs
import app.util.AppUtils
import th.co.melleren.Main.ui.placeorder.PlaceOrderConfirm.PlaceOrderConfirmActivity
import th.co.melleren.Main.ui.placeorder.PlaceOrderFragment
import th.co.melleren.R

class PlaceOrderSubmitListener(private val fragment: PlaceOrderFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val requestCode = 101
        // The check counts as connected only when the active network reports a cellular, Wi-Fi,
        // Bluetooth or Ethernet transport. No active network gives false, and a fragment with no
        // context gives null, which the check below treats as offline.
        val connected = fragment.context?.let { context ->
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.activeNetwork?.let {
                connectivityManager.getNetworkCapabilities(it)
            }?.run {
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } ?: false
        }
        if (connected == true) {
            // Both fields must be non-empty and parse to a value above zero.
            if (AppUtils.getTextLength(
                    fragment.lbmaSellPriceEdit,
                    "edtPriceSellSetLBMAPlaceOrderFrag.text"
                ) > 0 && AppUtils.getTextLength(
                    fragment.lbmaSellQualityEdit,
                    "edtQualitySellSetLBMAPlaceOrderFrag.text"
                ) > 0 && AppUtils.parseIntInput(fragment.lbmaSellPriceEdit, ",", "", false, 4) > 0 && AppUtils.parseIntInput(
                    fragment.lbmaSellQualityEdit, ",", "", false, 4
                ) > 0
            ) {
                val intent = Intent(fragment.context, PlaceOrderConfirmActivity::class.java).apply {
                    putExtra("commandId", 1)
                    putExtra("assetId", 1)
                    putExtra(
                        "goldPrice",
                        fragment.lbmaSellPriceEdit.text.toString().replace(",", "").toInt()
                    )
                    putExtra(
                        "amount",
                        fragment.lbmaSellQualityEdit.text.toString().replace(",", "").toInt()
                    )
                }
                // This runs after the intent is built, so the extras already hold the price and
                // amount read from the fields.
                fragment.clearInputs()
                fragment.startActivityForResult(intent, requestCode)
            } else
                fragment.context?.let { ctx ->
                    AppUtils.showDialog(ctx, R.string.incorrect_date, R.string.btn_close)
                }
        } else {
            ErrorDialogs.showNetworkError(fragment.context, null)
        }
    }
}
