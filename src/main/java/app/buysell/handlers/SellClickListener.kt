package app.buysell.handlers

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import app.errors.ErrorDialogs
import app.util.AppUtils
import th.co.melleren.Main.ui.buysell.BuySellConfirm.BuySellConfirmActivity
import th.co.melleren.Main.ui.buysell.BuySellFragment
import th.co.melleren.R

/**
 * Listener for Sell button
 */

class SellClickListener(private val fragment: BuySellFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val sellBaseAmount = fragment.lbmaSellPriceInput.text.let {
            // An empty field, and any other text that is not a whole number in Int range, counts
            // as 0, which leads to the dialog below.
            if (it.isNullOrEmpty()) return@let 0
            return@let it.toString().toIntOrNull() ?: 0
        }

        if(sellBaseAmount > 0) {
            // Connected through wifi, cellular, ethernet or bluetooth; null when the fragment has no context
            val isConnected = fragment.context?.let { context ->
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                var connected = false
                val activeNetwork = manager.activeNetwork
                if (activeNetwork != null) {
                    val capabilities = manager.getNetworkCapabilities(activeNetwork)
                    if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))) {
                        connected = true
                    }
                }
                connected
            }

            // Null, when the fragment has no context, is treated the same as being offline.
            if(isConnected == true) {
                // Prepare tradeResult constant
                val tradeResult = fragment.tradeResult?: return
                val priceData = tradeResult.priceData ?: return
                val goldPrice = priceData.melleren9999?: return
                val goldSellPrice = goldPrice.sell ?: return
                val referencePrice = goldSellPrice.price

                // Pass ref price, baseamount, and other necessary data to confirm page
                val intent = Intent(fragment.context, BuySellConfirmActivity::class.java)
                intent.putExtra("commandId", 1)
                intent.putExtra("assetId", 1) // 1 - gold 9999


                intent.putExtra("goldPrice", referencePrice.toInt())

                // The amount is read from the field again here, so this must stay before
                // clearInputs().
                intent.putExtra("amount", fragment.lbmaSellPriceInput.text.toString().toInt())

                fragment.clearInputs()

                // Request code 103 marks this result when it returns to the fragment.
                fragment.startActivityForResult(intent, 103)
            } else {
                // if there is no internet
                ErrorDialogs.showNetworkError(fragment.context, null)
            }
        } else {
            fragment.context?.let {
                AppUtils.showDialog(it, R.string.incorrect_date, R.string.btn_close)
            }
        }
    }

}
