/*
 * Sends the device's Firebase instance ID token to the server once the instance ID task completes.
 * Nothing is sent if the task fails, the token is null or the activity has no viewModel. Otherwise
 * it keeps one persistent uppercase device ID in SecurePrefs, builds a Retrofit API, and enqueues
 * setFirebaseToken with the request parameters, the device ID and the token.
 */
package app.firebase

import android.util.Log
import app.api.callback.SimpleBaseResultCallback
import app.errors.Resource
import app.errors.SecurePrefs
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import th.co.melleren.Connection.RetrofitApi
import th.co.melleren.Main.MainPageActivity
import th.co.melleren.Model.BaseResultModel
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

// Called when the Firebase instance ID request completes; on success the token is sent to the server

class TokenCompleteListener(private val activity: MainPageActivity) : OnCompleteListener<InstanceIdResult> {

    override fun onComplete(task: Task<InstanceIdResult>) {
        if (!task.isSuccessful) {
            Log.w("TAG", "getInstanceId failed", task.exception)
            return
        }

        // Get new Instance ID token
        val token = task.result?.token

        token?.let {
            if (activity.viewModel != null) {
                var _savedToken = SecurePrefs.getAuthToken(activity)

                var deviceID = SecurePrefs.getPref(activity, "deviceID")
                // A null or empty stored value counts as missing, so an ID is generated once and
                // reused by every later call.
                if (deviceID.isNullOrEmpty()) {
                    deviceID = UUID.randomUUID().toString().toUpperCase()
                    SecurePrefs.savePref(activity, "deviceID", deviceID)
                }

                // Uppercases again so a stored lowercase ID is still sent uppercase; the non-null
                // assertion holds because the value was either read non-empty or just assigned.
                deviceID = deviceID!!.toUpperCase()

                val result = MutableLiveData<Resource<BaseResultModel>>()

                // A new client and API are built on each completion, with 600-second (ten-minute)
                // connect, read and write timeouts.
                val client = OkHttpClient.Builder()
                    .connectTimeout(600, TimeUnit.SECONDS)
                    .readTimeout(600, TimeUnit.SECONDS)
                    .writeTimeout(600, TimeUnit.SECONDS)
                    .build()

                val api = Retrofit.Builder()
                    .baseUrl("https://api.goldtrade.example/api/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RetrofitApi::class.java)

                val params = HashMap<String, String>()
                params["requestId"] = UUID.randomUUID().toString().toUpperCase()
                params["appId"] = "YOUR_APP_ID"
                params["operation"] = "setFirebaseToken"
                params["appVersion"] = "1.0.10"
                // The auth token is only sent when the user is logged in
                if (_savedToken.compareTo("") != 0) {
                    params["authToken"] = _savedToken
                }
                // Only a Thai default locale gives "th"; any other language, for example "de",
                // gives "en".
                params["lang"] = if (Locale.getDefault().language == "th") "th" else "en"

                // The call runs asynchronously, and its response goes to SimpleBaseResultCallback
                // with the local result.
                api.setFirebaseToken(params, deviceID, it).enqueue(SimpleBaseResultCallback(result))
            }
        }
    }

}
