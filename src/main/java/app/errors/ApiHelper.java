package app.errors;

import h.f0;
import h.g0;
import h.w;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import retrofit2.Call;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Model.GetR2ResultModel;

import f.o.b.d_2;

import app.mobile.core.callback.ResultCallback;

public final class ApiHelper {

    // First 16 hex characters of a SHA-256 digest over a random UUID, lower-cased
    public static final String generateRequestToken() throws NoSuchAlgorithmException {
        String it = UUID.randomUUID().toString();
        d_2.d(it, "randomUUID().toString()");
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        byte[] bytes = it.getBytes(f.r.a_2.a);
        d_2.d(bytes, "(this as java.lang.String).getBytes(charset)");
        md.update(bytes);
        byte[] digest = md.digest();
        StringBuffer hexString = new StringBuffer();
        if (digest != null) {
            for (byte b : digest) {
                String hex = Integer.toHexString(b & 255);
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
        }
        String hex2 = hexString.toString();
        d_2.d(hex2, "hash");
        String substring = hex2.substring(0, 16);
        d_2.d(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        String upperCase = substring.toLowerCase();
        d_2.d(upperCase, "(this as java.lang.String).toLowerCase()");
        return upperCase;
    }

    public static final void fetchR2(ResultCallback listener) {
        String str;
        d_2.e(listener, "listener");
        d_2.e("https://api.service.example/api/", "api_url");
        new ArrayDeque<>();
        new ArrayDeque<>();
        new ArrayDeque<>();
        TimeUnit unit = TimeUnit.MINUTES;
        d_2.e(unit, "timeUnit");
        c.a.a.a.a_2.A(new h.p0.g.j_2(h.p0.f.d_2.a, 5, 5L, unit), "delegate");
        d_2.e(w.a, "$this$asFactory");
        h.c_2 authenticator = h.c_2.a;
        d_2.d(SocketFactory.getDefault(), "SocketFactory.getDefault()");
        f0.b_2 companion = f0.d;
        List<h.n> connectionSpecs = f0.c_4;
        List<g0> protocols = f0.b;
        h.h_2 certificatePinner = h.h_2.a;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        RetrofitApi api = (RetrofitApi) c.a.a.a.a_2.I(c.a.a.a.a_2.r(timeUnit, "unit", "timeout", 600L, timeUnit, timeUnit,
                "unit", "timeout", 600L, timeUnit, timeUnit, "unit", "timeout", 600L, timeUnit,
                "https://api.service.example/api/"), "Builder()\n              \u2026\n                .build()",
                RetrofitApi.class);
        try {
            String token = generateRequestToken();
            d_2.e("getR1", "operation");
            d_2.e("", "token");
            HashMap<String, String> hashMap = new HashMap<>();
            String uuid = UUID.randomUUID().toString();
            d_2.d(uuid, "randomUUID().toString()");
            str = uuid.toUpperCase();
            d_2.d(str, "(this as java.lang.String).toUpperCase()");
            hashMap.put("appId", "YOUR_APP_ID");
            hashMap.put("requestId", str);
            hashMap.put("operation", "getR1");
            hashMap.put("appVersion", "1.0.10");
            if (d_2.a(Locale.getDefault().getLanguage(), "th")) {
                hashMap.put("lang", "th");
            } else {
                hashMap.put("lang", "en");
            }
            Call<GetR2ResultModel> postGetR2 = api.postGetR2(hashMap, token);
            postGetR2.enqueue(new GetR2Callback(listener, token));
        } catch (NoSuchAlgorithmException e) {
            listener.onError("");
        }
    }
}
