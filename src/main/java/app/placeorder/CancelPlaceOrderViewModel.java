package app.placeorder;

import androidx.lifecycle.LiveData;

import b.p.u;

import h.f0;
import h.g0;
import h.p0.g.j_2;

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

public final class CancelPlaceOrderViewModel extends u {
    public final PlaceOrderRepository repository = new PlaceOrderRepository();

    /**
     * The returned LiveData is handed to BaseResultCallback and returned before the call
     * completes.
     */
    public final LiveData<Resource<BaseResultModel>> cancelPlaceOrder(String token, int orderId) {
        Objects.requireNonNull(this.repository);
        b.p.o<Resource<BaseResultModel>> liveData = new b.p.o<>();
        AppUtils.startClientBuilder();
        TimeUnit poolUnit = TimeUnit.MINUTES;
        AppUtils.wrapConnectionPool(new j_2(h.p0.f.d_2.a, 5, 5L, poolUnit), "delegate");
        h.c_2 authenticator = h.c_2.a;
        SocketFactory.getDefault();
        f0.b_2 clientCompanion = f0.d;
        List<h.n> connectionSpecs = f0.c_4;
        List<g0> protocols = f0.b;
        h.h_2 certificatePinner = h.h_2.a;
        TimeUnit timeoutUnit = TimeUnit.SECONDS;
        // The three timeout values are 600 with SECONDS as the unit, ten minutes each.
        RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.buildRetrofit(timeoutUnit, "unit", "timeout", 600L, timeoutUnit, timeoutUnit,
                "unit", "timeout", 600L, timeoutUnit, timeoutUnit, "unit", "timeout", 600L, timeoutUnit,
                "https://api.example/api/"), "Builder()\n              \u2026\n                .build()",
                RetrofitApi.class);
        HashMap map = AppUtils.newRequestMap("cancelPlaceOrder", "operation", token, "token");
        AppUtils.putRequestIds("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                "APP_ID_PLACEHOLDER", "requestId");
        // HashMap.put overwrites, so this entry wins over any value newRequestMap stored under the
        // same key.
        map.put("operation", "cancelPlaceOrder");
        map.put("appVersion", "1.0.10");
        // authToken is added only for a non-empty token; a null token throws NullPointerException
        // here.
        if (token.compareTo("") != 0) {
            map.put("authToken", token);
        }
        // Any language other than th sends en.
        map.put("lang", !AppUtils.isLanguage("th") ? "en" : "th");
        // orderId is passed as its own argument, not in the map.
        api.cancelPlaceOrder(map, orderId).enqueue(new BaseResultCallback(liveData));
        return liveData;
    }
}
