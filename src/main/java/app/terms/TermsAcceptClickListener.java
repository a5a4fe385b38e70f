/*
 * Sends the user's acceptance of the terms when the accept control is tapped. The tap shows the
 * loading overlay, reads the auth token from the launching intent, builds an API client and a
 * request map, and enqueues setAgreement. The request carries the terms version that
 * TermsLoadObserver stored on the activity. Each tap gets its own MutableLiveData, observed by
 * TermsAcceptObserver, which hides the overlay and then finishes the screen or reports an error.
 */
package app.terms;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.MutableLiveData;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.internal.connection.RealConnectionPool;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import app.ui.ids.ViewIds;
import app.terms.state.TermsViewModel;
import app.auth.network.BaseResultCallback;

import app.util.AppUtils;

import th.co.melleren.Agreement.TermOfServiceActivity;
import th.co.melleren.Connection.RetrofitApi;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.Authenticator;

public final class TermsAcceptClickListener implements View.OnClickListener {

    public final TermOfServiceActivity activity;
    @Override
    public final void onClick(View view) {
        // findViewById can return null when the layout has no such overlay, hence the check.
        ConstraintLayout loadingLogin = activity.findViewById(ViewIds.loading_Login);
        if (loadingLogin != null) {
            loadingLogin.setVisibility(View.VISIBLE);
        }
        Intent intent = activity.getIntent();
        // A missing intent or extra becomes an empty token, so the later comparison and map calls
        // never see null.
        String token = intent == null ? null : intent.getStringExtra("token");
        if (token == null)
            token = "";

        // The view model is only checked for null here; the request goes through the client built
        // below, not through its repository.
        TermsViewModel termsViewModel = activity.viewModel;
        if (termsViewModel != null) {
            // TermsLoadObserver sets termVersion on a successful load. Before that it is null, and
            // String.valueOf turns null into the text "null".
            String version = String.valueOf(activity.termVersion);
            // Builds the API client and sends the accepted terms version
            MutableLiveData result = new MutableLiveData<>();
            AppUtils.createQueues();
            TimeUnit keepAliveUnit = TimeUnit.MINUTES;
            AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, keepAliveUnit), "delegate");
            Authenticator authenticator = Authenticator.NONE;
            SocketFactory.getDefault();
            OkHttpClient.Companion clientCompanion = OkHttpClient.Companion;
            List<ConnectionSpec> connectionSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
            List<Protocol> protocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
            CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
            TimeUnit timeoutUnit = TimeUnit.SECONDS;
            RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(timeoutUnit, "unit", "timeout", 600L, timeoutUnit, timeoutUnit,
                    "unit", "timeout", 600L, timeoutUnit, timeoutUnit, "unit", "timeout", 600L, timeoutUnit,
                    "https://api.example/api/"),
                    "Builder()\n              \u2026\n                .build()", RetrofitApi.class);
            // The map starts with the operation and token entries; operation is put again below
            // with the same value.
            HashMap map = AppUtils.createMap("setTermAndCondition", "operation", token, "token");
            AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                    "YOUR_APP_ID", "requestId");
            map.put("operation", "setTermAndCondition");
            map.put("appVersion", "1.0.10");
            // compareTo returns 0 only for an equal string, so authToken is added only when the
            // token is not empty.
            if (token.compareTo("") != 0) {
                map.put("authToken", token);
            }
            // The language is "th" only when AppUtils reports "th" as current; every other
            // language falls back to "en".
            map.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
            api.setAgreement(map, version).enqueue(new BaseResultCallback(result));
            // The observer is attached after enqueue; a value that arrives first still reaches it,
            // because LiveData delivers its latest value to a newly active observer.
            result.observe(activity, new TermsAcceptObserver(activity));
        }
    }

    public TermsAcceptClickListener(TermOfServiceActivity activity) {
        this.activity = activity;
    }

}
