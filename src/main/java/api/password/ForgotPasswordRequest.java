/*
 * Sends the forgot-password request once two values, r1 and r2, arrive through the ResultCallback
 * interface, and reports results on a LiveData the caller owns. onError posts a NETWORK result
 * directly. onSuccess builds a Retrofit client, headers and encrypted fields, then enqueues the
 * call with a ForgotPasswordCallback that posts the final outcome to the same LiveData. Each
 * onSuccess call builds a fresh client and request ID.
 */
package api.password;

import androidx.lifecycle.MutableLiveData;

import app.mobile.core.callback.ResultCallback;
import app.errors.Resource;
import app.errors.Status;
import app.errors.CryptoUtil;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Model.LoginResultModel;

public final class ForgotPasswordRequest implements ResultCallback {
    public final String password;
    public final MutableLiveData<Resource<LoginResultModel>> resultLiveData;
    public final String token;
    public final String username;

    @Override // app.mobile.core.callback.ResultCallback
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter("Cannot connect Server", "msg");
        this.resultLiveData.postValue(new Resource<>(Status.NETWORK, null, "Cannot connect Server"));
    }

    @Override // app.mobile.core.callback.ResultCallback
    public void onSuccess(String r1, String r2) {
        Intrinsics.checkNotNullParameter(r1, "r1");
        Intrinsics.checkNotNullParameter(r2, "r2");
        Intrinsics.checkNotNullParameter("https://appapiprod.service.example/api/", "api_url");
        // The connect, read and write timeouts are each 600 seconds, so a stalled call can wait up
        // to ten minutes per phase before the callback's onFailure runs.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(600L, TimeUnit.SECONDS)
                .readTimeout(600L, TimeUnit.SECONDS)
                .writeTimeout(600L, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://appapiprod.service.example/api/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n              \u2026\n                .build()");
        RetrofitApi service = retrofit.create(RetrofitApi.class);
        Intrinsics.checkNotNullParameter("forgotPassword", "operation");
        Intrinsics.checkNotNullParameter("", "token");
        HashMap<String, String> mapHeader = new HashMap<>();
        // A new uppercase random UUID on each call gives every request its own requestId header.
        String randomUUID = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(randomUUID, "randomUUID().toString()");
        String upperCase = randomUUID.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase()");
        mapHeader.put("appId", "YOUR_APP_ID");
        mapHeader.put("requestId", upperCase);
        mapHeader.put("operation", "forgotPassword");
        mapHeader.put("appVersion", "1.0.10");
        // Only a device language of exactly th selects Thai; every other locale, including an
        // empty language, falls back to en.
        if (Intrinsics.areEqual(Locale.getDefault().getLanguage(), "th")) {
            mapHeader.put("lang", "th");
        } else {
            mapHeader.put("lang", "en");
        }
        // r1 and r2 feed CryptoUtil.encrypt for token and username, and r1 is also sent as its own
        // argument; the LiveData is handed to the callback so the result reaches whoever observes
        // it.
        service.forgotPassword(mapHeader, CryptoUtil.encrypt(r1, r2, this.token), CryptoUtil.encrypt(r1, r2, this.username), this.password, r1).enqueue(new ForgotPasswordCallback(this.resultLiveData));
    }

    public ForgotPasswordRequest(String token, String username, String password, MutableLiveData<Resource<LoginResultModel>> resultLiveData) {
        this.token = token;
        this.username = username;
        this.password = password;
        this.resultLiveData = resultLiveData;
    }
}
