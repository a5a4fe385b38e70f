/*
 * Performs a PIN login once it is handed two strings through onSuccess. It builds a Retrofit
 * service, assembles request headers, encrypts the stored username and PIN with CryptoUtil using
 * those strings, and enqueues the request. The outcome reaches the constructor's LiveData through
 * a LoginCallback, while onError posts a NETWORK Resource into that same LiveData. Nothing is sent
 * until one of the two callbacks is invoked.
 */
package app.auth.network;

import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

import org.jetbrains.annotations.NotNull;

import app.mobile.core.callback.ResultCallback;
import app.errors.Resource;
import app.errors.Status;
import app.errors.CryptoUtil;
import app.util.AppUtils;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Model.LoginResultModel;

public final class LoginRepository implements ResultCallback {
    @NotNull
    public final String username;
    @NotNull
    public final String pin;
    @NotNull
    public final String deviceId;
    @NotNull
    public final MutableLiveData<Resource<LoginResultModel>> liveData;

    @Override
    public void onError(@NotNull String message) {
        // The error message is discarded; observers learn only that a network-level problem
        // occurred.
        liveData.postValue(new Resource<LoginResultModel>(Status.NETWORK, null, ""));
    }

    @Override
    public void onSuccess(@NotNull String r1, @NotNull String r2) {
        // defaults of a new OkHttp client: dispatcher queues and a pool of 5 idle connections kept 5 minutes
        new ArrayDeque<>();
        new ArrayDeque<>();
        new ArrayDeque<>();
        TimeUnit unit = TimeUnit.MINUTES;
        AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, unit), "delegate");
        // connect, read and write timeouts of 600 seconds
        TimeUnit unit1 = TimeUnit.SECONDS;
        RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(unit1, "unit", "timeout", 600L, unit1, unit1,
                "unit", "timeout", 600L, unit1, unit1, "unit", "timeout", 600L, unit1,
                "https://api.example/api/"), "Builder()\n              \u2026\n                .build()",
                RetrofitApi.class);
        // The token slot gets an empty string here, whereas logout passes its key.
        HashMap map = AppUtils.createMap("loginPin", "operation", "", "token");
        AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                "YOUR_APP_ID", "requestId");
        // HashMap keeps one value per key, so these puts replace any value stored earlier under
        // the same name.
        map.put("operation", "loginPin");
        map.put("appVersion", "1.0.10");
        // Only a default locale whose language is exactly th sends th; any other, such as fr,
        // falls back to en.
        if (Intrinsics.areEqual(Locale.getDefault().getLanguage(), "th")) {
            map.put("lang", "th");
        } else {
            map.put("lang", "en");
        }
        // r1 serves both as encryption input and as the last plain argument, while deviceId and
        // the device details travel unencrypted. enqueue returns at once, and LoginCallback posts
        // the result later.
        api.postLoginWithPin(
                map, // headers
                CryptoUtil.encrypt(r1, r2, username), // encrypt username
                CryptoUtil.encrypt(r1, r2, pin), // encrypt pin
                "1.0.10", // appVersion
                android.os.Build.BRAND + " " + android.os.Build.MODEL, // model
                "android " + android.os.Build.VERSION.RELEASE, // androidOS
                deviceId, // deviceId
                r1
        ).enqueue(new LoginCallback(liveData));
    }

    public LoginRepository(
            @NotNull String username,
            @NotNull String pin,
            @NotNull String deviceId,
            @NotNull MutableLiveData<Resource<LoginResultModel>> liveData
    ) {
        super();
        this.username = username;
        this.pin = pin;
        this.deviceId = deviceId;
        this.liveData = liveData;
    }
}
