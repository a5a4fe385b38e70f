/*
 * Sends the notification-settings calls to the server: fetchNotificationSetting reads the settings
 * and updateNotificationSetting writes seven on/off flags. Both methods build a RetrofitApi
 * service on each call through AppUtils, fill a HashMap of request parameters the same way,
 * enqueue the call and return a MutableLiveData at once. That LiveData holds no value when
 * returned; it is handed to NotificationCallback or BaseResultCallbackFive, which receive the
 * asynchronous Retrofit result, so callers must observe it rather than read it. No state is kept
 * between calls apart from the repository field.
 */
package app.setting;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import app.api.callback2.BaseResultCallbackFive;
import app.api.callback2.EmptyCallbackHolderTwo;
import app.api.callback2.NotificationCallback;
import app.errors.Resource;
import app.util.AppUtils;
import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Model.BaseResultModel;
import th.co.melleren.Model.GetNotificationResultModel;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Authenticator;
import okhttp3.CertificatePinner;
import okhttp3.Protocol;
import okhttp3.ConnectionSpec;

public final class NotificationViewModel extends ViewModel {
    public final EmptyCallbackHolderTwo repository = new EmptyCallbackHolderTwo();

    /**
     * Needs a non-null token, since compareTo is called on it below; an empty token still sends
     * the request, only without authToken. deviceID goes to getSettingNotification beside the map.
     */
    public final LiveData<Resource<GetNotificationResultModel>> fetchNotificationSetting(String token, String deviceID) {
        // Empty when returned; only NotificationCallback holds a reference to fill it later.
        MutableLiveData<Resource<GetNotificationResultModel>> liveData = new MutableLiveData<>();
        AppUtils.createQueues();
        TimeUnit keepAliveUnit = TimeUnit.MINUTES;
        AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, keepAliveUnit), "delegate");
        Authenticator authenticator = Authenticator.NONE;
        SocketFactory.getDefault();
        OkHttpClient.Companion clientCompanion = OkHttpClient.Companion;
        List<ConnectionSpec> connectionSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
        List<Protocol> protocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
        CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
        TimeUnit timeoutUnit = TimeUnit.SECONDS;
        // A new service is built on every call, with three groups of 600 and TimeUnit.SECONDS
        // handed to AppUtils.createRetrofitBuilder; nothing is cached between calls.
        RetrofitApi service = (RetrofitApi) AppUtils.createService(
                AppUtils.createRetrofitBuilder(
                        timeoutUnit,
                        "unit",
                        "timeout",
                        600L,
                        timeoutUnit,
                        timeoutUnit,
                        "unit",
                        "timeout",
                        600L,
                        timeoutUnit,
                        timeoutUnit,
                        "unit",
                        "timeout",
                        600L,
                        timeoutUnit,
                        "https://api.example/api/"
                ),
                "Builder()\n              \u2026\n                .build()",
                RetrofitApi.class
        );
        // Request parameters shared by the API calls
        HashMap map = AppUtils.createMap(
                "getSettingNotification",
                "operation",
                token,
                "token"
        );
        // AppUtils.putRandomUuid receives the map together with the appId and requestId key names.
        AppUtils.putRandomUuid(
                "randomUUID().toString()",
                "(this as java.lang.String).toUpperCase()",
                map,
                "appId",
                "YOUR_APP_ID",
                "requestId"
        );
        // operation is written again explicitly, so the map ends with getSettingNotification under
        // that key whatever createMap stored there.
        map.put("operation", "getSettingNotification");
        map.put("appVersion", "1.0.10");
        // compareTo("") is zero only for the empty string: a token "abc" adds authToken=abc, while
        // "" leaves the key out.
        if (token.compareTo("") != 0) {
            map.put("authToken", token);
        }
        // lang is "th" only when AppUtils.isCurrentLanguage("th") is true; any other language, for
        // example English or Japanese, sends "en".
        map.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
        // enqueue runs the request off the calling thread and returns at once, so this method does
        // not wait on the network.
        service.getSettingNotification(map, deviceID).enqueue(new NotificationCallback(liveData));
        return liveData;
    }

    /**
     * Builds the same parameter map as fetchNotificationSetting but with setSettingNotification as
     * operation; the seven flags go to the service in the order received, after deviceID. Same
     * token rule: non-null, and authToken only when not empty.
     */
    public final LiveData<Resource<BaseResultModel>> updateNotificationSetting(String token, String deviceID, boolean notify_order_active, boolean notify_new_active, boolean notify_adhoc_active, boolean notify_profit_active, boolean notify_asked_order_active, boolean notify_due_date_active, boolean notify_trade_active) {
        MutableLiveData<Resource<BaseResultModel>> liveData = new MutableLiveData<>();
        AppUtils.createQueues();
        TimeUnit keepAliveUnit = TimeUnit.MINUTES;
        AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, keepAliveUnit), "delegate");
        Authenticator authenticator = Authenticator.NONE;
        SocketFactory.getDefault();
        OkHttpClient.Companion clientCompanion = OkHttpClient.Companion;
        List<ConnectionSpec> connectionSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
        List<Protocol> protocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
        CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
        TimeUnit timeoutUnit = TimeUnit.SECONDS;
        RetrofitApi service = (RetrofitApi) AppUtils.createService(
                AppUtils.createRetrofitBuilder(
                        timeoutUnit,
                        "unit",
                        "timeout",
                        600L,
                        timeoutUnit,
                        timeoutUnit,
                        "unit",
                        "timeout",
                        600L,
                        timeoutUnit,
                        timeoutUnit,
                        "unit",
                        "timeout",
                        600L,
                        timeoutUnit,
                        "https://api.example/api/"
                ),
                "Builder()\n              \u2026\n                .build()",
                RetrofitApi.class
        );
        // Request parameters shared by the API calls
        HashMap map = AppUtils.createMap(
                "setSettingNotification",
                "operation",
                token,
                "token"
        );
        AppUtils.putRandomUuid(
                "randomUUID().toString()",
                "(this as java.lang.String).toUpperCase()",
                map,
                "appId",
                "YOUR_APP_ID",
                "requestId"
        );
        map.put("operation", "setSettingNotification");
        map.put("appVersion", "1.0.10");
        if (token.compareTo("") != 0) {
            map.put("authToken", token);
        }
        map.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
        // BaseResultCallbackFive receives this LiveData; its Resource carries a BaseResultModel
        // rather than the settings model.
        service.setSettingNotification(
                map,
                deviceID,
                notify_order_active,
                notify_new_active,
                notify_adhoc_active,
                notify_profit_active,
                notify_asked_order_active,
                notify_due_date_active,
                notify_trade_active
        ).enqueue(new BaseResultCallbackFive(liveData));
        // Empty when returned; observers see the save outcome only after the callback runs.
        return liveData;
    }
}
