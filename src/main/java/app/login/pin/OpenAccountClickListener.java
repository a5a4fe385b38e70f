package app.login.pin;

import android.view.View;
import android.view.ViewGroup;

import app.api.callback2.BaseUrlCallback;
import app.auth.viewmodel.LogoutViewModel;
import f.o.b.Intrinsics;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Login.LoginActivity;

/**
 * Shows the loader and asks the API for the open-account URL.
 */
public final class OpenAccountClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public OpenAccountClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        LoginActivity activity = this.activity;
        int i = LoginActivity.initFlag;
        Intrinsics.e(activity, "this$0");
        ViewGroup viewGroup = activity.loadingLayout;
        if (viewGroup == null) {
            Intrinsics.l("loadingLogin");
            throw null;
        }

        // The loader is shown before the request. LoginResultObserver hides it when a result
        // arrives.
        viewGroup.setVisibility(View.VISIBLE);
        LogoutViewModel logoutViewModel = activity.viewModel;
        // With no view model, the loader stays visible and no request is sent.
        if (logoutViewModel != null) {
            // Request the account-opening URL directly from the API
            Intrinsics.e("", "token");
            Objects.requireNonNull(logoutViewModel.sessionRepository);
            Intrinsics.e("", "token");
            // Every click makes a new LiveData and observer. Repeated clicks send separate
            // requests, and each one opens WebActivity.
            b.p.o liveData = new b.p.o<>();
            Intrinsics.e("https://api.service.example/api/", "api_url");
            c.a.a.a.a_2.t();
            TimeUnit unit = TimeUnit.MINUTES;
            Intrinsics.e(unit, "timeUnit");
            c.a.a.a.a_2.A(new h.p0.g.j_2(h.p0.f.d_2.a, 5, 5L, unit), "delegate");
            Intrinsics.e(h.w.a, "$this$asFactory");
            h.c_2 authenticator = h.c_2.a;
            Intrinsics.d(SocketFactory.getDefault(), "SocketFactory.getDefault()");
            h.f0.b_2 clientCompanion = h.f0.d;
            List<h.n> connectionSpecs = h.f0.c_4;
            List<h.g0> protocols = h.f0.b;
            h.h_2 certificatePinner = h.h_2.a;
            TimeUnit seconds = TimeUnit.SECONDS;
            RetrofitApi api = (RetrofitApi) c.a.a.a.a_2.I(c.a.a.a.a_2.r(seconds, "unit", "timeout", 600L, seconds, seconds,
                    "unit", "timeout", 600L, seconds, seconds, "unit", "timeout", 600L, seconds,
                    "https://api.service.example/api/"),
                    "Builder()\n              \u2026\n                .build()", RetrofitApi.class);
            HashMap map = c.a.a.a.a_2.q("getURLOpenAccount", "operation", "", "token");
            c.a.a.a.a_2.z("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                    "YOUR_APP_ID", "requestId");
            map.put("operation", "getURLOpenAccount");
            map.put("appVersion", "1.0.10");
            // Only a Thai device language gives "th". Anything else is sent as "en".
            if (Intrinsics.a(Locale.getDefault().getLanguage(), "th")) {
                map.put("lang", "th");
            } else {
                map.put("lang", "en");
            }
            api.getURLOpenAccount(map).enqueue(new BaseUrlCallback(liveData));
            // Observed with the activity's lifecycle, so a result that comes after the activity is
            // destroyed is not delivered.
            liveData.d(activity, new LoginResultObserver(activity));
        }
    }
}
