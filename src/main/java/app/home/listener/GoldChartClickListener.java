package app.home.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.errors.Resource;
import app.errors.SecurePrefs;
import l.a.a.g.p.home.callback.GoldChartCallback;
import b.p.o;

import h.f0;
import h.g0;
import h.n;
import h.p0.g.j_2;
import h.w;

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

/**
 * Click listener for the gold chart item
 */
public final class GoldChartClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public GoldChartClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        HomeFragment f = fragment;

        // A known chart URL in hubName opens GraphActivity at once under the "url" extra, so no
        // network request is made.
        if (f.hubName != null) {
            Intent intent = new Intent(f.getContext(), GraphActivity.class);
            intent.putExtra("url", f.hubName);
            f.startActivity(intent);
            return;
        }

        HomeViewModel vm = f.homeViewModel;
        // homeViewModel must be set before the first click; otherwise this throws naming the
        // property, so the return below is never reached.
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
            return;
        }

        // getContext() is null once the fragment is detached, and checkNotNull then throws before
        // any request is built.
        Context ctx = f.getContext();
        Intrinsics.checkNotNull(ctx);
        Intrinsics.checkNotNullExpressionValue(ctx, "context!!");
        String token = SecurePrefs.getAuthToken(ctx);
        Objects.requireNonNull(vm.repository);

        o<Resource<GoldChartModelResult>> data = new o<>();

        // HTTP client setup
        AppUtils.initHttpDefaults();
        TimeUnit poolUnit = TimeUnit.MINUTES;
        AppUtils.checkNotNullArg(new j_2(h.p0.f.d_2.a, 5, 5L, poolUnit), "delegate");
        Intrinsics.checkNotNullParameter(w.a, "$this$asFactory");
        h.c_2 authenticator = h.c_2.a;
        Intrinsics.checkNotNullExpressionValue(SocketFactory.getDefault(), "SocketFactory.getDefault()");
        f0.b_2 clientDefaults = f0.d;
        List<n> connectionSpecs = f0.c_4;
        List<g0> protocols = f0.b;
        h.h_2 pinner = h.h_2.a;
        TimeUnit timeoutUnit = TimeUnit.SECONDS;
        // Each 600L is paired with a SECONDS unit, so every limit given here is ten minutes.
        RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.buildRetrofit(timeoutUnit, "unit", "timeout", 600L, timeoutUnit, timeoutUnit,
                "unit", "timeout", 600L, timeoutUnit, timeoutUnit, "unit", "timeout", 600L, timeoutUnit,
                "https://api.example/api/"),
                "Builder()\n              \u2026\n                .build()", RetrofitApi.class);

        // request parameters
        HashMap map = AppUtils.newRequestMap("getGoldPrice", "operation", token, "token");
        AppUtils.putRequestIds("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                "YOUR_APP_ID", "requestId");
        map.put("operation", "getGoldPrice");
        map.put("appVersion", "1.0.10");
        // authToken is added only for a non-empty stored token; an empty token leaves the key out.
        if (token.compareTo("") != 0) {
            map.put("authToken", token);
        }
        // "th" is sent only when AppUtils.isLanguage reports Thai; every other language falls back
        // to "en".
        map.put("lang", !AppUtils.isLanguage("th") ? "en" : "th");
        // The call is enqueued, not executed here; GoldChartCallback later fills data, which
        // ChartUrlObserver handles for this fragment.
        api.getGoldChart(map).enqueue(new GoldChartCallback(data));
        data.d(f, new ChartUrlObserver(f));
    }
}
