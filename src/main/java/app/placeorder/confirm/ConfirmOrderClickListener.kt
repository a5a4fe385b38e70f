/*
 * Handles a tap on the order confirmation control. It always shows the loading view. While the
 * activity's dataLoaded flag is false, it reads the chosen expiry option and builds a Retrofit
 * client. It then sends setPlaceOrder with a map of request metadata plus the activity's asset,
 * command, gold price and amount values. BaseResultCallback posts the reply into a LiveData that
 * ConfirmResultObserver watches, with the activity as lifecycle owner.
 */
package app.placeorder.confirm

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.errors.Resource
import app.network.callback.BaseResultCallback
import app.errors.SecurePrefs
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import th.co.melleren.Connection.RetrofitApi
import th.co.melleren.Main.ui.placeorder.Model.GetConfirmPlaceOrderResultModel
import th.co.melleren.Model.BaseResultModel
import th.co.melleren.Main.ui.placeorder.PlaceOrderConfirm.PlaceOrderConfirmActivity

class ConfirmOrderClickListener(private val activity: PlaceOrderConfirmActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // This runs before the guard, so a repeated tap still shows the loading view even though
        // no new request follows.
        activity.loadingView.visibility = View.VISIBLE

        // Only one order request may be sent per confirmation
        if (!activity.dataLoaded) {
            // The flag is set before any request is built, so a second tap while the call is
            // pending skips the whole block.
            activity.dataLoaded = true

            // The spinner must hold ExpiredDate items; a null selection or another type fails this
            // cast and throws.
            val expiredDate = activity.expDateSpinner.selectedItem as GetConfirmPlaceOrderResultModel.ExpiredDate

            if (activity.viewModel != null) {
                val token = SecurePrefs.getAuthToken(activity)
                val result = MutableLiveData<Resource<BaseResultModel>>()

                // Connect, read and write each get 600 seconds, which is ten minutes per phase.
                val client = OkHttpClient.Builder()
                    .connectTimeout(600L, TimeUnit.SECONDS)
                    .readTimeout(600L, TimeUnit.SECONDS)
                    .writeTimeout(600L, TimeUnit.SECONDS)
                    .build()
                val api = Retrofit.Builder()
                    .baseUrl("https://api.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                    .create(RetrofitApi::class.java)

                val map = HashMap<String, String>()
                // Every request carries a freshly generated UUID in upper case.
                map["requestId"] = UUID.randomUUID().toString().uppercase(Locale.getDefault())
                map["appId"] = "YOUR_APP_ID"
                map["operation"] = "setPlaceOrder"
                map["appVersion"] = "1.0.10"
                if (token != "") {
                    map["authToken"] = token
                }
                // Any device language other than Thai is sent as "en"; for example, "de" becomes
                // "en".
                map["lang"] = if (Locale.getDefault().language != "th") "en" else "th"

                api.setPlaceOrder(
                    map,
                    activity.assetId,
                    activity.commandId,
                    activity.goldPrice,
                    activity.amount,
                    expiredDate.value
                ).enqueue(BaseResultCallback(result))
                // The observer is attached after enqueue, which still works because LiveData gives
                // its latest value to a newly active observer.
                result.observe(activity, ConfirmResultObserver(activity))
            }
        }
    }
}
