/*
 * Requests the account-opening URL when the button is clicked. The shared loading layout doubles
 * as a busy flag: the click returns early while it is visible, otherwise sets it visible and sends
 * getURLOpenAccount through a freshly built Retrofit client. BaseUrlCallback gets a new LiveData
 * that LoginResultObserver watches, and that observer hides the loader and opens the web page.
 */
package app.login.pin;

import android.view.View;
import android.view.ViewGroup;

import app.api.callback2.BaseUrlCallback;
import app.auth.viewmodel.LogoutViewModel;
import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Login.LoginActivity;
import app.util.AppUtils;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.OkHttpClient;
import androidx.lifecycle.MutableLiveData;
import okhttp3.Authenticator;
import okhttp3.CertificatePinner;
import okhttp3.Protocol;
import okhttp3.ConnectionSpec;
import okhttp3.EventListener;

public final class OpenAccountClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public OpenAccountClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        LoginActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ViewGroup viewGroup = activity.loadingLayout;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingLogin");
            throw null;
        }

        // The loader is shown before the request. LoginResultObserver hides it when a result
        // arrives.
        // While the loader is visible a request is still pending, so a second click is ignored.
        if (viewGroup.getVisibility() == View.VISIBLE) {
            return;
        }
        // The loader is set visible before the viewModel check; with a null viewModel no request
        // is sent and the loader stays visible.
        viewGroup.setVisibility(View.VISIBLE);
        LogoutViewModel logoutViewModel = activity.viewModel;
        if (logoutViewModel != null) {
            // Request the account-opening URL directly from the API
            Intrinsics.checkNotNullParameter("", "token");
            // Throws NullPointerException if the repository field is null, before any client is
            // built.
            Objects.requireNonNull(logoutViewModel.sessionRepository);
            Intrinsics.checkNotNullParameter("", "token");
            // Every request makes a new LiveData and observer, and each one opens WebActivity.
            MutableLiveData liveData = new MutableLiveData<>();
            Intrinsics.checkNotNullParameter("https://api.service.example/api/", "api_url");
            AppUtils.createQueues();
            TimeUnit unit = TimeUnit.MINUTES;
            Intrinsics.checkNotNullParameter(unit, "timeUnit");
            // OkHttp pool settings: at most 5 idle connections, each kept alive for 5 minutes.
            AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, unit), "delegate");
            Intrinsics.checkNotNullParameter(EventListener.NONE, "$this$asFactory");
            Authenticator authenticator = Authenticator.NONE;
            Intrinsics.checkNotNullExpressionValue(SocketFactory.getDefault(), "SocketFactory.getDefault()");
            OkHttpClient.Companion clientCompanion = OkHttpClient.Companion;
            List<ConnectionSpec> connectionSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
            List<Protocol> protocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
            CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
            TimeUnit seconds = TimeUnit.SECONDS;
            // Three 600-second values and the base URL go to the builder, and the service is cast
            // to RetrofitApi.
            RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(seconds, "unit", "timeout", 600L, seconds, seconds,
                    "unit", "timeout", 600L, seconds, seconds, "unit", "timeout", 600L, seconds,
                    "https://api.service.example/api/"),
                    "Builder()\n              \u2026\n                .build()", RetrofitApi.class);
            // put replaces existing keys, so operation, appVersion and lang end up with the values
            // set below.
            HashMap map = AppUtils.createMap("getURLOpenAccount", "operation", "", "token");
            AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                    "YOUR_APP_ID", "requestId");
            map.put("operation", "getURLOpenAccount");
            map.put("appVersion", "1.0.10");
            // A Thai default locale sends th; any other language, for example French, sends en.
            if (Intrinsics.areEqual(Locale.getDefault().getLanguage(), "th")) {
                map.put("lang", "th");
            } else {
                map.put("lang", "en");
            }
            // The call runs asynchronously, and its result reaches LoginResultObserver through the
            // LiveData, bound to the activity's lifecycle.
            api.getURLOpenAccount(map).enqueue(new BaseUrlCallback(liveData));
            liveData.observe(activity, new LoginResultObserver(activity));
        }
    }
}
