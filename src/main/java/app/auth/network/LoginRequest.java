package app.auth.network;

import android.os.Build;

import b.p.o;

import h.f0;
import h.g0;
import h.n;
import h.p0.g.j_2;
import h.w;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import l.a.a.callback.ResultCallback;
import app.errors.Resource;
import app.errors.Status;
import app.network.CryptoUtil;
import app.util.AppUtils;
import f.o.b.d_2;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Model.LoginResultModel;

public final class LoginRequest implements ResultCallback {
    public final String deviceToken;
    public final String password;
    public final o<Resource<LoginResultModel>> result;
    public final String username;

    public LoginRequest(final String username, final String password, final String deviceToken, final o<Resource<LoginResultModel>> result) {
        this.username = username;
        this.password = password;
        this.deviceToken = deviceToken;
        this.result = result;
    }

    @Override
    public void onError(final String message) {
        d_2.e(message, "message");
        this.result.i(new Resource<LoginResultModel>(Status.NETWORK, null, message));
    }

    @Override
    public void onSuccess(final String r1, final String r2) {
        d_2.e(r1, "r1");
        d_2.e(r2, "r2");
        final String api_url = "https://api.example/api/";
        d_2.e(api_url, "api_url");
        new ArrayDeque<>();
        new ArrayDeque<>();
        new ArrayDeque<>();
        final TimeUnit minutes = TimeUnit.MINUTES;
        d_2.e(minutes, "timeUnit");
        AppUtils.checkRequest(new j_2(h.p0.f.d_2.a, 5, 5L, minutes), "delegate");
        d_2.e(w.a, "$this$asFactory");
        final h.c_2 noCookies = h.c_2.a;
        final SocketFactory default1 = SocketFactory.getDefault();
        d_2.d(default1, "SocketFactory.getDefault()");
        final f0.b_2 d = f0.d;
        final List<n> c_4 = f0.c_4;
        final List<g0> b = f0.b;
        final h.h_2 no_PROXY = h.h_2.a;
        final TimeUnit seconds = TimeUnit.SECONDS;
        final Object service = AppUtils.createService(AppUtils.createRetrofitBuilder(seconds, "unit", "timeout", 600L, seconds, seconds, "unit", "timeout", 600L, seconds, seconds, "unit", "timeout", 600L, seconds, "https://api.example/api/"), "Builder()\n              \u2026\n                .build()", RetrofitApi.class);
        final HashMap<String, Object> map = AppUtils.createMap("login", "operation", "", "token");
        AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId", "YOUR_APP_ID", "requestId");
        map.put("operation", "login");
        map.put("appVersion", "1.0.10");
        if (d_2.a(Locale.getDefault().getLanguage(), "th")) {
            map.put("lang", "th");
        }
        else {
            map.put("lang", "en");
        }
        ((RetrofitApi)service).postLogin(map, CryptoUtil.encrypt(r1, r2, this.username), CryptoUtil.encrypt(r1, r2, this.password), "1.0.10", Build.BRAND + " " + Build.MODEL, d_2.j("android ", Build.VERSION.RELEASE), this.deviceToken, r1).enqueue(new LoginCallback(this.result));
    }
}
