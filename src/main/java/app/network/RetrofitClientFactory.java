package app.network;

import h.f0;
import h.g0;
import h.h_2;
import h.n;
import h.p0.g.j_2;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import app.util.AppUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import th.co.melleren.Connection.RetrofitApi;

public final class RetrofitClientFactory {
    /**
     * Builds a new Retrofit instance for the given base URL with Gson conversion on every call.
     */
    public static final Retrofit createRetrofit(String api_url) {
        new ArrayDeque<>();
        new ArrayDeque<>();
        new ArrayDeque<>();
        TimeUnit unit = TimeUnit.MINUTES;
        AppUtils.checkParameter(new j_2(h.p0.f.d_2.a, 5, 5L, unit), "delegate");
        h.c_2 authenticator = h.c_2.a;
        SocketFactory.getDefault();
        f0.b_2 clientCompanion = f0.d;
        List<n> connectionSpecs = f0.c_4;
        List<g0> protocols = f0.b;
        h_2 certificatePinner = h_2.a;
        // Each of the three timeout values below is 600 seconds, which is 10 minutes.
        TimeUnit seconds = TimeUnit.SECONDS;
        // 600 second timeouts, then the base URL
        Retrofit retrofit = AppUtils.newRetrofitBuilder(seconds, "unit", "timeout", 600L, seconds, seconds, "unit",
                "timeout", 600L, seconds, seconds, "unit", "timeout", 600L, seconds, api_url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }

    /**
     * Creates a new Retrofit per call, so callers wanting one shared API should keep the result.
     */
    public static final RetrofitApi createApi(String serviceUrl) {
        RetrofitApi api = createRetrofit(serviceUrl).create(RetrofitApi.class);
        return api;
    }
}
