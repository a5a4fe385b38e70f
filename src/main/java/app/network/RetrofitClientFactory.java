/*
 * Builds a Retrofit instance for a base URL, configured through AppUtils.createRetrofitBuilder
 * with a Gson converter so JSON bodies map to model classes, and from it creates a RetrofitApi
 * implementation. Nothing is cached: every call builds a new instance.
 */
package app.network;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.internal.connection.RealConnectionPool;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import app.util.AppUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import th.co.melleren.Connection.RetrofitApi;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.Authenticator;

public final class RetrofitClientFactory {
    /**
     * api_url becomes the base URL that every RetrofitApi path is resolved against.
     */
    public static final Retrofit createRetrofit(String api_url) {
        new ArrayDeque<>();
        new ArrayDeque<>();
        new ArrayDeque<>();
        TimeUnit unit = TimeUnit.MINUTES;
        AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, unit), "delegate");
        Authenticator authenticator = Authenticator.NONE;
        SocketFactory.getDefault();
        OkHttpClient.Companion clientCompanion = OkHttpClient.Companion;
        List<ConnectionSpec> connectionSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
        List<Protocol> protocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
        CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
        TimeUnit seconds = TimeUnit.SECONDS;
        // 600 second timeouts, then the base URL
        Retrofit retrofit = AppUtils.createRetrofitBuilder(seconds, "unit", "timeout", 600L, seconds, seconds, "unit",
                "timeout", 600L, seconds, seconds, "unit", "timeout", 600L, seconds, api_url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // A new Retrofit is returned per call, so a caller that wants one shared instance must
        // keep it itself.
        return retrofit;
    }

    public static final RetrofitApi createApi(String serviceUrl) {
        // create returns a proxy whose methods turn RetrofitApi's annotated declarations into HTTP
        // calls against the given URL.
        RetrofitApi api = createRetrofit(serviceUrl).create(RetrofitApi.class);
        return api;
    }
}
