/*
 * Sends a setPIN request after an earlier step passes two values to it through ResultCallback, and
 * reports the outcome as a Resource on the shared liveData. onSuccess builds a new Retrofit client
 * and fills the header map. It then derives an IV from r1 and r2, encrypts the PIN and enqueues
 * the call with PinCallback, which turns the response into SUCCESS or ERROR. onError and transport
 * failures both come out as NETWORK, so observers get one posted value for each attempt.
 */
package app.pin.network

import app.mobile.core.callback.ResultCallback
import app.errors.CryptoUtil
import app.errors.Resource
import app.errors.Status
import app.util.AppUtils
import androidx.lifecycle.MutableLiveData
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import th.co.melleren.Connection.RetrofitApi
import th.co.melleren.Model.BaseResultModel
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.TimeUnit

class PinRequest(val authToken: String, val pinValue: String, val deviceToken: String, val liveData: MutableLiveData<Resource<BaseResultModel>>) : ResultCallback {

    private val commonHeader: HashMap<String, String>
        get() {
            val requestId = UUID.randomUUID().toString().uppercase()
            val map = HashMap<String, String>()
            map["appId"] = "YOUR_APP_ID"
            map["requestId"] = requestId
            return map
        }

    override fun onSuccess(r1: String, r2: String) {
        // A new client is built on every call, with connect, read and write timeouts of 600
        // seconds each.
        val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(600, TimeUnit.SECONDS)
                .readTimeout(600, TimeUnit.SECONDS)
                .writeTimeout(600, TimeUnit.SECONDS)
                .build()

        val api = Retrofit.Builder()
                .baseUrl("https://api.service.example/api/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RetrofitApi::class.java)
        val map = commonHeader
        map["operation"] = "setPIN"
        map["appVersion"] = "1.0.10"
        // The auth token header is sent only when the token is non-empty.
        if (authToken.compareTo("") != 0)
            map["authToken"] = authToken
        val appLang = if (AppUtils.isCurrentLanguage("th")) "th" else "en"
        map["lang"] = appLang

        var encryptPinValue = ""
        // An empty PIN is sent as an empty string, with no IV derived and no encryption.
        if (pinValue.isEmpty()) {
            encryptPinValue = ""
        }else {
            // The AES IV is the first 16 hex characters of SHA-256(r1 + r2), lower-cased
            val cryptoUtil = CryptoUtil()
            val digest = MessageDigest.getInstance("SHA-256").apply { update((r1 + r2).toByteArray()) }
            try {
                val hash = cryptoUtil.toHex(digest.digest())
                val mIV = hash.substring(0,16).lowercase()
                encryptPinValue = cryptoUtil.encryptAes(pinValue, mIV)
            } catch (e: Exception) {
                liveData.postValue(Resource(Status.ERROR, null, ""))
                return
            }
        }
        // r1 is sent along with the encrypted PIN. The device is sent as brand and model joined by
        // a space, and the OS as "android" followed by the release string.
        val call = api.setPin(map, encryptPinValue, "1.0.10",
                android.os.Build.BRAND + " " + android.os.Build.MODEL,
                "android ${android.os.Build.VERSION.RELEASE}",
                deviceToken, r1)
        call.enqueue(PinCallback(liveData))
    }

    class PinCallback(val liveData: MutableLiveData<Resource<BaseResultModel>>) : Callback<BaseResultModel> {

        override fun onFailure(call: Call<BaseResultModel>, t: Throwable) {
            liveData.postValue(Resource(Status.NETWORK, null, ""))
        }

        override fun onResponse(call: Call<BaseResultModel>, response: Response<BaseResultModel>) {
            val resource: Resource<BaseResultModel>
            if (response.isSuccessful && response.body() != null) {
                // Only response code "00003" counts as success. Any other code in a non-null body
                // becomes ERROR, carrying the body and its message, or an empty message if there
                // is none.
                if (response.body()?.responseStatus?.code == "00003") {
                    resource = Resource(Status.SUCCESS, response.body(), null)
                } else {
                    resource = Resource(Status.ERROR, response.body(), response.body()?.responseStatus?.message ?: "")
                }
            } else {
                // An HTTP error status or a null body gives ERROR with the HTTP status message and
                // no data.
                resource = Resource(Status.ERROR, null, response.message())
            }
            liveData.postValue(resource)
        }
    }

    override fun onError(message: String) {
        liveData.postValue(Resource(Status.NETWORK, null, ""))
    }
}
