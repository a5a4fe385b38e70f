/*
 * Sends a cancel request for one order and exposes its outcome as LiveData. cancelPlaceOrder
 * builds a Retrofit service and a parameter map on every call, enqueues the request and returns
 * the LiveData at once. The value arrives later through BaseResultCallback, so callers must
 * observe the LiveData rather than read it right away.
 */
package app.placeorder;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModel;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.internal.connection.RealConnectionPool;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import app.errors.Resource;
import app.network.callback.BaseResultCallback;
import app.placeorder.network.PlaceOrderRepository;
import app.util.AppUtils;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Model.BaseResultModel;
import okhttp3.internal.concurrent.TaskRunner;
import androidx.lifecycle.MutableLiveData;
import okhttp3.Authenticator;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;

public final class CancelPlaceOrderViewModel extends ViewModel {
    /**
     * There is one repository per ViewModel instance. It is only null-checked in this class,
     * because the request itself is built inline.
     */
    public final PlaceOrderRepository repository = new PlaceOrderRepository();

    public final LiveData<Resource<BaseResultModel>> cancelPlaceOrder(String token, int orderId) {
        Objects.requireNonNull(this.repository);
        MutableLiveData<Resource<BaseResultModel>> liveData = new MutableLiveData<>();
        AppUtils.createQueues();
        TimeUnit poolUnit = TimeUnit.MINUTES;
        AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, poolUnit), "delegate");
        Authenticator authenticator = Authenticator.NONE;
        SocketFactory.getDefault();
        OkHttpClient.Companion clientCompanion = OkHttpClient.Companion;
        List<ConnectionSpec> connectionSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
        List<Protocol> protocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
        CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
        TimeUnit timeoutUnit = TimeUnit.SECONDS;
        RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(timeoutUnit, "unit", "timeout", 600L, timeoutUnit, timeoutUnit,
                "unit", "timeout", 600L, timeoutUnit, timeoutUnit, "unit", "timeout", 600L, timeoutUnit,
                "https://api.example/api/"), "Builder()\n              \u2026\n                .build()",
                RetrofitApi.class);
        // The map starts with the operation name and the token. putRandomUuid then adds more
        // entries under the appId and requestId keys.
        HashMap map = AppUtils.createMap("cancelPlaceOrder", "operation", token, "token");
        AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                "APP_ID_PLACEHOLDER", "requestId");
        map.put("operation", "cancelPlaceOrder");
        map.put("appVersion", "1.0.10");
        // authToken is added only when the token is non-empty, so an empty token leaves that key
        // out of the request.
        if (token.compareTo("") != 0) {
            map.put("authToken", token);
        }
        // "th" is sent only when the current language matches "th"; any other language is sent as
        // "en".
        map.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
        // enqueue returns immediately and the call completes asynchronously. orderId travels as
        // its own argument rather than inside the map.
        api.cancelPlaceOrder(map, orderId).enqueue(new BaseResultCallback(liveData));
        return liveData;
    }
}
