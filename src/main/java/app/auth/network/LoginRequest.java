/*
 * Acts as a ResultCallback that waits for two strings, r1 and r2, and then sends a login request
 * whose outcome ends up in result. onError skips the request and posts a NETWORK Resource with the
 * given message. onSuccess builds a RetrofitApi service and fills a map with entries such as
 * operation, appVersion and lang. It then encrypts the username and password through CryptoUtil
 * using r1 and r2, and enqueues postLogin with a LoginCallback that wraps the same result. result
 * is therefore written either by onError or later by that LoginCallback.
 */
package app.auth.network;

import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ConnectionSpec;
import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.EventListener;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import app.mobile.core.callback.ResultCallback;
import app.errors.Resource;
import app.errors.Status;
import app.errors.CryptoUtil;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Model.LoginResultModel;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.Authenticator;
import okhttp3.CertificatePinner;

public final class LoginRequest implements ResultCallback {
    /**
     * These login inputs are captured at construction and used only once onSuccess runs. username
     * and password are sent encrypted, and deviceToken is sent as given.
     */
    public final String deviceToken;
    public final String password;
    public final MutableLiveData<Resource<LoginResultModel>> result;
    public final String username;

    public LoginRequest(final String username, final String password, final String deviceToken, final MutableLiveData<Resource<LoginResultModel>> result) {
        this.username = username;
        this.password = password;
        this.deviceToken = deviceToken;
        this.result = result;
    }

    /**
     * Called instead of onSuccess when r1 and r2 are not available. No request is made, and the
     * supplied message is passed straight to observers.
     */
    @Override
    public void onError(final String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.result.postValue(new Resource<LoginResultModel>(Status.NETWORK, null, message));
    }

    @Override
    public void onSuccess(final String r1, final String r2) {
        Intrinsics.checkNotNullParameter(r1, "r1");
        Intrinsics.checkNotNullParameter(r2, "r2");
        final String api_url = "https://api.example/api/";
        Intrinsics.checkNotNullParameter(api_url, "api_url");
        new ArrayDeque<>();
        new ArrayDeque<>();
        new ArrayDeque<>();
        final TimeUnit minutes = TimeUnit.MINUTES;
        Intrinsics.checkNotNullParameter(minutes, "timeUnit");
        AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, minutes), "delegate");
        Intrinsics.checkNotNullParameter(EventListener.NONE, "$this$asFactory");
        final Authenticator authenticator = Authenticator.NONE;
        final SocketFactory socketFactory = SocketFactory.getDefault();
        Intrinsics.checkNotNullExpressionValue(socketFactory, "SocketFactory.getDefault()");
        final OkHttpClient.Companion companion = OkHttpClient.Companion;
        final List<ConnectionSpec> connectionSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
        final List<Protocol> protocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
        final CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
        final TimeUnit seconds = TimeUnit.SECONDS;
        // The builder gets three 600-second values, each labelled timeout, and the service is
        // created for the RetrofitApi interface.
        final Object service = AppUtils.createService(AppUtils.createRetrofitBuilder(seconds, "unit", "timeout", 600L, seconds, seconds, "unit", "timeout", 600L, seconds, seconds, "unit", "timeout", 600L, seconds, "https://api.example/api/"), "Builder()\n              \u2026\n                .build()", RetrofitApi.class);
        final HashMap<String, String> map = AppUtils.createMap("login", "operation", "", "token");
        // putRandomUuid receives the map together with the appId and requestId keys.
        AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId", "YOUR_APP_ID", "requestId");
        // Written after the helper calls, so the map ends with "login" under operation whatever
        // those helpers stored there.
        map.put("operation", "login");
        map.put("appVersion", "1.0.10");
        // Only a device language of "th" sends lang=th. Any other language, for example "de",
        // falls back to "en".
        if (Intrinsics.areEqual(Locale.getDefault().getLanguage(), "th")) {
            map.put("lang", "th");
        }
        else {
            map.put("lang", "en");
        }
        ((RetrofitApi)service).postLogin(map, CryptoUtil.encrypt(r1, r2, this.username), CryptoUtil.encrypt(r1, r2, this.password), "1.0.10", Build.BRAND + " " + Build.MODEL, Intrinsics.stringPlus("android ", Build.VERSION.RELEASE), this.deviceToken, r1).enqueue(new LoginCallback(this.result));
    }
}
