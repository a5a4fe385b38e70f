/*
 * On a tap, opens the chart screen at once when the fragment already holds a chart address, and
 * otherwise asks the server for one. The request path reads the stored auth token and builds a
 * Retrofit service through AppUtils. It then fills a parameter map and enqueues getGoldChart with
 * a GoldChartCallback that posts a Resource into a fresh MutableLiveData. ChartUrlObserver watches
 * that LiveData with the fragment as lifecycle owner and handles the result. The fragment's
 * homeViewModel must be set before the request path runs, or a Kotlin uninitialized-property
 * exception is thrown.
 */
package app.home.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.errors.Resource;
import app.errors.SecurePrefs;
import l.a.a.g.p.home.callback.GoldChartCallback;
import androidx.lifecycle.MutableLiveData;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ConnectionSpec;
import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.EventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Main.ui.home.GraphActivity;
import th.co.melleren.Main.ui.home.HomeFragment;
import th.co.melleren.Main.ui.home.Model.GoldChartModelResult;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.Authenticator;
import okhttp3.CertificatePinner;

/**
 * Click listener for the gold chart item
 */
public final class GoldChartClickListener implements View.OnClickListener {
    /**
     * Source of the context, the stored chart address (hubName), the view model and the lifecycle
     * owner.
     */
    public final HomeFragment fragment;

    public GoldChartClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        HomeFragment f = fragment;

        // A non-null hubName short-circuits the click: it is passed as the "url" extra to
        // GraphActivity and no network call is made.
        if (f.hubName != null) {
            Intent intent = new Intent(f.getContext(), GraphActivity.class);
            intent.putExtra("url", f.hubName);
            f.startActivity(intent);
            return;
        }

        HomeViewModel vm = f.homeViewModel;
        if (vm == null) {
            // This call throws, so a missing view model ends the click with an exception naming
            // homeViewModel.
            Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
            return;
        }

        Context ctx = f.getContext();
        // The context must be non-null here; if getContext() returns null, for example when the
        // fragment is detached, this check throws before any request is built.
        Intrinsics.checkNotNull(ctx);
        Intrinsics.checkNotNullExpressionValue(ctx, "context!!");
        String token = SecurePrefs.getAuthToken(ctx);
        Objects.requireNonNull(vm.repository);

        // Each click creates its own LiveData, so each request is delivered to its own observer.
        MutableLiveData<Resource<GoldChartModelResult>> data = new MutableLiveData<>();

        // HTTP client setup
        AppUtils.createQueues();
        TimeUnit poolUnit = TimeUnit.MINUTES;
        // The connection pool keeps at most 5 idle connections, each for 5 minutes.
        AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, poolUnit), "delegate");
        Intrinsics.checkNotNullParameter(EventListener.NONE, "$this$asFactory");
        Authenticator authenticator = Authenticator.NONE;
        Intrinsics.checkNotNullExpressionValue(SocketFactory.getDefault(), "SocketFactory.getDefault()");
        OkHttpClient.Companion clientDefaults = OkHttpClient.Companion;
        List<ConnectionSpec> connectionSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
        List<Protocol> protocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
        CertificatePinner pinner = CertificatePinner.DEFAULT;
        TimeUnit timeoutUnit = TimeUnit.SECONDS;
        // The builder helper receives three 600-second timeouts and the base address; the cast
        // requires createService to return an instance of RetrofitApi.class.
        RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(timeoutUnit, "unit", "timeout", 600L, timeoutUnit, timeoutUnit,
                "unit", "timeout", 600L, timeoutUnit, timeoutUnit, "unit", "timeout", 600L, timeoutUnit,
                "https://api.example/api/"),
                "Builder()\n              \u2026\n                .build()", RetrofitApi.class);

        // request parameters
        HashMap map = AppUtils.createMap("getGoldPrice", "operation", token, "token");
        AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                "YOUR_APP_ID", "requestId");
        map.put("operation", "getGoldPrice");
        map.put("appVersion", "1.0.10");
        // compareTo("") is nonzero for any non-empty string, so authToken is sent only when a
        // token is stored; token must not be null here.
        if (token.compareTo("") != 0) {
            map.put("authToken", token);
        }
        // The language is "th" only when the current language is Thai, and "en" in every other
        // case.
        map.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
        // The call runs asynchronously; the callback uses postValue, so a result from the network
        // thread reaches observers on the main thread.
        api.getGoldChart(map).enqueue(new GoldChartCallback(data));
        // The result is posted to the main thread and cannot run before this synchronous observe
        // call, so it is not missed even though the observer is attached after enqueue.
        data.observe(f, new ChartUrlObserver(f));
    }
}
