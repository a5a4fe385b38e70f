/*
 * Builds a new OkHttp client and Retrofit API on every fetchMoreUrl call, fills the request map
 * and enqueues getMoreURL. MoreUrlCallback posts the reply into the LiveData this call returns.
 * That LiveData starts with no value, so callers observe it for the outcome. The log-out
 * repository is made once with the view model.
 */
package app.more.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.callback2.MoreUrlCallback
import app.auth.network.LogoutRepository
import app.errors.Resource
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import th.co.melleren.Connection.RetrofitApi
import th.co.melleren.Model.GetMoreURLResultModel
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * View model of the More tab: the log-out repository and the addresses of the More menu's web
 * pages. Each fetch makes a new request and returns its own LiveData.
 */
class MoreViewModel : ViewModel() {
    val repository = LogoutRepository()

    fun fetchMoreUrl(token: String): LiveData<Resource<GetMoreURLResultModel>> {
        val result = MutableLiveData<Resource<GetMoreURLResultModel>>()

        // Connect, read and write each wait up to 600 seconds.
        val client = OkHttpClient.Builder()
            .connectTimeout(600, TimeUnit.SECONDS)
            .readTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(600, TimeUnit.SECONDS)
            .build()

        val api = Retrofit.Builder()
            .baseUrl("https://api.example/api/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RetrofitApi::class.java)

        val params = HashMap<String, String>()
        // A fresh uppercase UUID per call, so no two requests share an ID.
        params["requestId"] = UUID.randomUUID().toString().toUpperCase()
        params["appId"] = "YOUR_APP_ID"
        params["operation"] = "getMoreURL"
        params["appVersion"] = "1.0.10"
        // Equivalent to a non-empty check: an empty token sends no authToken at all.
        if (token.compareTo("") != 0) {
            params["authToken"] = token
        }
        // Read from the default Locale; any language but Thai sends "en".
        params["lang"] = if (Locale.getDefault().language == "th") "th" else "en"

        api.getMoreURL(params).enqueue(MoreUrlCallback(result))
        // Returned before the reply arrives.
        return result
    }
}
