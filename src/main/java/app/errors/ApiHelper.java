/*
 * Starts the asynchronous getR2 exchange. A Retrofit RetrofitApi service is built for a fixed base
 * URL, a 16-character hex request token is made from a random UUID, and a map of app and request
 * fields is posted with that token. GetR2Callback handles the reply and passes the same token,
 * together with the server's r2, to the caller's ResultCallback. If SHA-256 is unavailable, the
 * listener gets an empty error message and no request is sent.
 */
package app.errors;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.EventListener;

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

import kotlin.jvm.internal.Intrinsics;

import app.mobile.core.callback.ResultCallback;
import app.util.AppUtils;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;
import kotlin.text.Charsets;
import okhttp3.Authenticator;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;

public final class ApiHelper {

    // First 16 hex characters of a SHA-256 digest over a random UUID, lower-cased
    public static final String generateRequestToken() throws NoSuchAlgorithmException {
        String it = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(it, "randomUUID().toString()");
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        byte[] bytes = it.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        md.update(bytes);
        byte[] digest = md.digest();
        StringBuffer hexString = new StringBuffer();
        if (digest != null) {
            for (byte b : digest) {
                // b & 255 turns a signed byte such as -1 into 255 ("ff"). A value like 0x0a comes
                // back as "a" and gets a leading zero, so each byte adds exactly two characters.
                String hex = Integer.toHexString(b & 255);
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
        }
        String hex2 = hexString.toString();
        Intrinsics.checkNotNullExpressionValue(hex2, "hash");
        // SHA-256 gives 32 bytes, which is 64 hex characters; keeping the first 16 means the token
        // carries 8 bytes of the hash.
        String substring = hex2.substring(0, 16);
        Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        String upperCase = substring.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toLowerCase()");
        return upperCase;
    }

    /**
     * Returns at once; the listener is called later, from GetR2Callback.
     */
    public static final void fetchR2(ResultCallback listener) {
        String str;
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter("https://api.service.example/api/", "api_url");
        new ArrayDeque<>();
        new ArrayDeque<>();
        new ArrayDeque<>();
        TimeUnit unit = TimeUnit.MINUTES;
        Intrinsics.checkNotNullParameter(unit, "timeUnit");
        AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, unit), "delegate");
        Intrinsics.checkNotNullParameter(EventListener.NONE, "$this$asFactory");
        Authenticator authenticator = Authenticator.NONE;
        Intrinsics.checkNotNullExpressionValue(SocketFactory.getDefault(), "SocketFactory.getDefault()");
        OkHttpClient.Companion companion = OkHttpClient.Companion;
        List<ConnectionSpec> connectionSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
        List<Protocol> protocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
        CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The service is built through AppUtils from the base URL and three 600-second values
        // labelled timeout. This happens before the try block, so an exception here propagates to
        // the caller rather than reaching the listener.
        RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(timeUnit, "unit", "timeout", 600L, timeUnit, timeUnit,
                "unit", "timeout", 600L, timeUnit, timeUnit, "unit", "timeout", 600L, timeUnit,
                "https://api.service.example/api/"), "Builder()\n              \u2026\n                .build()",
                RetrofitApi.class);
        try {
            // Only NoSuchAlgorithmException from this call is caught below, and it sends the
            // listener an empty error message.
            String token = generateRequestToken();
            Intrinsics.checkNotNullParameter("getR1", "operation");
            Intrinsics.checkNotNullParameter("", "token");
            HashMap<String, String> hashMap = new HashMap<>();
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
            // requestId is a fresh upper-cased UUID, separate from the UUID hashed into the token.
            str = uuid.toUpperCase();
            Intrinsics.checkNotNullExpressionValue(str, "(this as java.lang.String).toUpperCase()");
            // Body fields sent with each call; note that the operation value sent is getR1.
            hashMap.put("appId", "YOUR_APP_ID");
            hashMap.put("requestId", str);
            hashMap.put("operation", "getR1");
            hashMap.put("appVersion", "1.0.10");
            // Only a default locale whose language is Thai sends lang=th; any other language falls
            // back to en.
            if (Intrinsics.areEqual(Locale.getDefault().getLanguage(), "th")) {
                hashMap.put("lang", "th");
            } else {
                hashMap.put("lang", "en");
            }
            Call<GetR2ResultModel> postGetR2 = api.postGetR2(hashMap, token);
            // enqueue runs the call asynchronously, and the callback keeps the token so it can
            // return it alongside r2.
            postGetR2.enqueue(new GetR2Callback(listener, token));
        } catch (NoSuchAlgorithmException e) {
            listener.onError("");
        }
    }
}
