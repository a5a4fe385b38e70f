/*
 * On click, checks for a stored username and, for guests, shows a login-required dialog wired to
 * DialogLoginListener. For logged-in users it reads the auth token, builds a RetrofitApi service
 * through AppUtils with 600-second timeouts, fills a request map for the getCustomerStatement
 * operation and enqueues the call. GetStatementResultCallback writes the outcome into a fresh
 * MutableLiveData, and a StatementResultObserver tied to the activity's lifecycle turns it into a
 * screen or a dialog.
 */
package app.firebase;

import android.view.View;

import app.api.callback.GetStatementResultCallback;
import app.errors.SecurePrefs;
import app.ui.dialog.TwoButtonDialog;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.EventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import app.util.AppUtils;
import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Main.MainPageActivity;
import th.co.melleren.R;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;
import androidx.lifecycle.MutableLiveData;
import okhttp3.Authenticator;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;

/**
 * Triggers the customer statement request from the main page for logged-in users.
 */
public final class StatementClickListener implements View.OnClickListener {
    public final MainPageActivity activity;

    public StatementClickListener(MainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainPageActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String username = SecurePrefs.getUsername(activity);
        boolean isNullOrEmpty = true;
        // A null or zero-length username means no user is logged in; only a non-empty one clears
        // the flag.
        if (username != null && username.length() != 0) {
            isNullOrEmpty = false;
        }
        if (isNullOrEmpty) {
            TwoButtonDialog twoButtonDialog = new TwoButtonDialog(activity);
            twoButtonDialog.setMessageText(R.string.this_function_only_user);
            twoButtonDialog.setPositiveText(R.string.login);
            twoButtonDialog.setPositiveClickListener(new DialogLoginListener(activity));
            twoButtonDialog.show();
            return;
        }
        MainViewModel viewModel = activity.viewModel;
        // Without a view model no request is sent and the click does nothing.
        if (viewModel == null) {
            return;
        }
        String token = SecurePrefs.getAuthToken(activity);
        // checkNotNullParameter throws if SecurePrefs returned a null token, so the code below can
        // treat it as a non-null string.
        Intrinsics.checkNotNullParameter(token, "token");
        Objects.requireNonNull(viewModel.repository);
        Intrinsics.checkNotNullParameter(token, "token");
        // A new LiveData per click: the callback posts only this request's result into it, and the
        // observer added at the end sees only that.
        MutableLiveData liveData = new MutableLiveData<>();
        Intrinsics.checkNotNullParameter("https://api.service.example/api/", "api_url");
        AppUtils.createQueues();
        TimeUnit minutes = TimeUnit.MINUTES;
        Intrinsics.checkNotNullParameter(minutes, "timeUnit");
        AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, minutes), "delegate");
        Intrinsics.checkNotNullParameter(EventListener.NONE, "$this$asFactory");
        Authenticator authDefault = Authenticator.NONE;
        Intrinsics.checkNotNullExpressionValue(SocketFactory.getDefault(), "SocketFactory.getDefault()");
        OkHttpClient.Companion clientCompanion = OkHttpClient.Companion;
        List<ConnectionSpec> connectionSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
        List<Protocol> protocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
        CertificatePinner handlerDefault = CertificatePinner.DEFAULT;
        TimeUnit seconds = TimeUnit.SECONDS;
        // The three timeout values of 600 each with TimeUnit.SECONDS go to
        // AppUtils.createRetrofitBuilder together with the base URL, and the service is created
        // from the RetrofitApi interface.
        RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(seconds, "unit", "timeout", 600L, seconds,
                seconds, "unit", "timeout", 600L, seconds, seconds, "unit", "timeout", 600L, seconds,
                "https://api.service.example/api/"),
                "Builder()\n              \u2026\n                .build()", RetrofitApi.class);
        // The map starts with the operation and the token; putRandomUuid is then handed the same
        // map with the appId and requestId keys.
        HashMap map = AppUtils.createMap("getCustomerStatement", "operation", token, "token");
        AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                "YOUR_APP_ID", "requestId");
        map.put("operation", "getCustomerStatement");
        map.put("appVersion", "1.0.10");
        // compareTo("") is 0 only for the empty string, so an empty token is left out instead of
        // being sent as an empty authToken.
        if (token.compareTo("") != 0) {
            map.put("authToken", token);
        }
        // lang is "th" only while the current language is Thai; every other language sends "en".
        map.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
        // Observing after enqueue still sees the result, since LiveData hands its latest value to
        // an observer once the activity is at least started.
        api.getCustomerStatement(map).enqueue(new GetStatementResultCallback(liveData));
        liveData.observe(activity, new StatementResultObserver(activity));
    }
}
