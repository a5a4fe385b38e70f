/*
 * Shows at most one error dialog at a time for failed API calls, using a shared companion field
 * that holds the last dialog built. showError sends each call to either showStatus or
 * showNetworkError. Both return early while the held dialog is still showing, or when no context
 * is given. showStatus picks the button text and click handler from the response's message type.
 * When there is no response status, it uses the same connectivity check as showNetworkError, which
 * picks a network-error or a no-internet message depending on whether the active network has a
 * Wi-Fi, cellular, Ethernet or Bluetooth transport.
 */
package app.errors

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.fragment.app.FragmentActivity
import app.ui.dialog.OkDismissListener
import app.ui.dialog.OneButtonDialog
import th.co.melleren.Model.ResponseStatus
import th.co.melleren.R

class ErrorDialogs(){
    companion object{
        /**
         * Holds the most recently created dialog and is read by both show methods to block a
         * second dialog while one is showing. It is replaced on each new dialog and never cleared
         * here.
         */
        @JvmField var currentDialog: OneButtonDialog? = null

        /**
         * Shows the API status dialog for the status type at ordinal 1, otherwise the network error dialog.
         */
        fun showError(context: FragmentActivity, type: Status?, responseStatus: ResponseStatus?) {
            // Only the second declared Status constant leads to showStatus; any other value,
            // including null, shows the network error. No callback is passed on, so showStatus
            // runs without one.
            if(type == Status.values()[1])
                showStatus(context, responseStatus)
            else
                showNetworkError(context)
        }

        fun showStatus(context: FragmentActivity?, status: ResponseStatus?, callback: ResultCallback? = null) {
            if (currentDialog != null && currentDialog!!.isShowing) return
            context ?: return

            // The run branch is reached only when status is null. The let block returns Unit even
            // when no case matches, so a message type other than these two shows nothing and
            // leaves currentDialog unchanged.
            status?.let {
                //Show the API status message according to its type
               when(it.messageType) {
                   "INFORMATION" -> {
                       currentDialog = OneButtonDialog(context)
                       currentDialog?.setMessage(status.message)
                       currentDialog?.setPrimaryText(R.string.btn_close)
                       currentDialog?.setPrimaryClickListener(CancelClickListener(callback))
                       currentDialog?.show()
                   }
                   "FORCE_LOGOUT" -> {
                       currentDialog = OneButtonDialog(context)
                       currentDialog?.setMessage(status.message)
                       currentDialog?.setPrimaryText(R.string.ok)
                       // Unlike the information case, this listener also gets the activity along
                       // with the callback.
                       currentDialog?.setPrimaryClickListener(ConfirmClickListener(context, callback))
                       currentDialog?.show()
                   }
               }
            } ?: run{
                //Call if fail to connect or API unresponsive
                currentDialog = OneButtonDialog(context)

                //Check network connected (Wi-Fi, cellular, ethernet or bluetooth)
                val connectivityManager = context.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                val isConnected: Boolean =
                    if (activeNetwork == null) {
                        false
                    } else {
                        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                        // This is false when there is no active network or its capabilities are
                        // null. A network whose only transport is outside these four also counts
                        // as not connected.
                        networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ) || networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_ETHERNET
                        ) || networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_BLUETOOTH
                        ))
                    }

                currentDialog?.setMessage(context.getString(if(isConnected) R.string.networkerror else R.string.no_internet))
                currentDialog?.setPrimaryText(R.string.btn_close)
                // Here the handler is set directly on the primary button through
                // OkDismissListener, which gets both the callback wrapper and the dialog.
                currentDialog?.let { dialog ->
                    dialog.primaryButton?.setOnClickListener(OkDismissListener(CancelAction(callback), dialog))
                }
                currentDialog?.show()
            }
        }

        fun showNetworkError(context: Context?, listener: (() -> Unit)? = null) {
            if (currentDialog != null && currentDialog!!.isShowing) return
            context ?: return

            //Call if fail to connect or API unresponsive
            currentDialog = OneButtonDialog(context)

            //Check Network connected
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            val isConnected: Boolean =
                if (activeNetwork == null) {
                    false
                } else {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                    networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET
                    ) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_BLUETOOTH
                    ))
                }

            currentDialog?.setMessage(context.getString(if(isConnected) R.string.networkerror else R.string.no_internet))
            currentDialog?.setPrimaryText(R.string.btn_close)
            // A click handler is installed only when a listener is given; otherwise the button
            // keeps whatever OneButtonDialog sets up by itself.
            listener?.let {
                currentDialog?.let { dialog ->
                    dialog.primaryButton?.setOnClickListener(OkDismissListener(it, dialog))
                }
            }
            currentDialog?.show()


        }
    }

    /**
     * Passed from showStatus into the dialog click handlers.
     */
    interface ResultCallback {
        fun onResult(success: Boolean)
    }
}
