/*
 * Sends a logout request for the given key and returns a LiveData that becomes true once the
 * request ends by any path. Each call builds the service and headers anew. It returns before the
 * network call finishes, so callers must observe the result rather than read it right away.
 */
package app.auth.network;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

import org.jetbrains.annotations.NotNull;

import app.util.AppUtils;

import th.co.melleren.Connection.RetrofitApi;

public final class LogoutRepository {
    @NotNull
    public final LiveData<Boolean> logout(@NotNull String key) {
        MutableLiveData obs = AppUtils.createObservable(key, "token", "https://api.example/api/", "api_url");
        // defaults of a new OkHttp client: dispatcher queues and a pool of 5 idle connections kept 5 minutes
        AppUtils.createQueues();
        TimeUnit unit = TimeUnit.MINUTES;
        AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, unit), "delegate");
        // connect, read and write timeouts of 600 seconds
        TimeUnit unit1 = TimeUnit.SECONDS;
        RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(unit1, "unit", "timeout", 600L, unit1, unit1,
                "unit", "timeout", 600L, unit1, unit1, "unit", "timeout", 600L, unit1,
                "https://api.example/api/"), "Builder()\n              \u2026\n                .build()",
                RetrofitApi.class);
        HashMap map = AppUtils.createMap("logout", "operation", key, "token");
        AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                "YOUR_APP_ID", "requestId");
        map.put("operation", "logout");
        map.put("appVersion", "1.0.10");
        // compareTo against an empty string returns the key's length, so authToken is added only
        // for a non-empty key; for example, abc gives 3 and is included.
        if (key.compareTo("") != 0) {
            map.put("authToken", key);
        }
        map.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
        // LogoutCallback is bound to the same obs that is returned, which links the caller to the
        // result.
        api.postLogout(map).enqueue(new LogoutCallback(obs));
        return obs;
    }
}
