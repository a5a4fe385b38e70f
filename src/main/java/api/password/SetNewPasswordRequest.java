/*
 * Sends the set-new-password request after r1 and r2 arrive through the ResultCallback interface,
 * and reports through a LiveData the caller observes. onError posts NETWORK straight away.
 * onSuccess builds a fresh OkHttp client and Retrofit service, assembles headers, encrypts
 * username and password, and enqueues the call with a SetNewPasswordCallback on the same LiveData.
 * It differs from the forgot-password request in its operation header, the optional authToken
 * header and which fields are encrypted.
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
import th.co.melleren.Model.BaseResultModel;

public final class SetNewPasswordRequest implements ResultCallback {
    public final String password;
    public final MutableLiveData<Resource<BaseResultModel>> resultLiveData;
    public final String token;
    public final String username;

    @Override // app.mobile.core.callback.ResultCallback
    public void onError(String message) {
        // Whatever message arrives is dropped; observers receive the fixed connection text.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter("Cannot connect Server", "msg");
        this.resultLiveData.postValue(new Resource<>(Status.NETWORK, null, "Cannot connect Server"));
    }

    @Override // app.mobile.core.callback.ResultCallback
    public void onSuccess(String r1, String r2) {
        Intrinsics.checkNotNullParameter(r1, "r1");
        Intrinsics.checkNotNullParameter(r2, "r2");
        Intrinsics.checkNotNullParameter("https://appapiprod.service.example/api/", "api_url");
        // Timeouts of 600 seconds each for connect, read and write let a slow server hold the call
        // for minutes before it fails.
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
        Intrinsics.checkNotNullParameter("setNewPassword", "operation");
        // A null token throws here before any header is built, so callers must pass a non-null
        // token, though it may be empty.
        Intrinsics.checkNotNullParameter(this.token, "token");
        HashMap<String, String> mapHeader = new HashMap<>();
        String randomUUID = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(randomUUID, "randomUUID().toString()");
        // toUpperCase uses the default locale; each call gets a new requestId.
        String upperCase = randomUUID.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase()");
        mapHeader.put("appId", "YOUR_APP_ID");
        mapHeader.put("requestId", upperCase);
        mapHeader.put("operation", "setNewPassword");
        mapHeader.put("appVersion", "1.0.10");
        // The auth token header is only sent when a token is present
        if (!Intrinsics.areEqual(this.token, "")) {
            mapHeader.put("authToken", this.token);
        }
        // Only th yields Thai; all other device languages send en.
        if (Intrinsics.areEqual(Locale.getDefault().getLanguage(), "th")) {
            mapHeader.put("lang", "th");
        } else {
            mapHeader.put("lang", "en");
        }
        // Both username and password are encrypted with r1 and r2, and r1 is also passed as a
        // separate argument.
        service.setNewPassword(mapHeader, CryptoUtil.encrypt(r1, r2, this.username), CryptoUtil.encrypt(r1, r2, this.password), r1).enqueue(new SetNewPasswordCallback(this.resultLiveData));
    }

    public SetNewPasswordRequest(String token, String username, String password, MutableLiveData<Resource<BaseResultModel>> resultLiveData) {
        this.token = token;
        this.username = username;
        this.password = password;
        this.resultLiveData = resultLiveData;
    }
}
