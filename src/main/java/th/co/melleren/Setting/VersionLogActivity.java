/*
 * Shows the app's version history. onCreate binds the views, attaches the back listener, makes the
 * loading view visible and sends one getAppVersion request for "android". The response goes
 * through AppVersionCallback into a LiveData that a VersionLogObserver, tied to this activity's
 * lifecycle, receives. The request is built like the inbox requests in NotificationActivity but
 * without a token, and its language comes from the default Locale.
 */
package th.co.melleren.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Authenticator;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import app.ui.ids.BaseActivity;
import app.api.callback2.AppVersionCallback;
import app.setting.SettingViewModel;
import app.setting.VersionLogBackListener;
import app.setting.VersionLogObserver;

import androidx.lifecycle.ViewModelProviders;
import app.util.AppUtils;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.R;
import th.co.melleren.UI.LoadingView;

public final class VersionLogActivity extends BaseActivity {
    public static final int DEFAULT_ZERO = 0;

    /**
     * Obtained from ViewModelProviders and checked non-null at once; only its repository is
     * touched before the request is built.
     */
    public SettingViewModel versionLogViewModel;
    // declare all components's fields for getting a data object from layout xml
    public ImageView backButton;
    public RecyclerView versionRecycler;
    public LoadingView loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // call method from parent class
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_log);

        ViewModel viewModel = ViewModelProviders.of(this).get(SettingViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "of(this).get(VersionLogViewModel::class.java)");
        this.versionLogViewModel = (SettingViewModel) viewModel;
        View viewById = this.findViewById(R.id.imvBack_VersionLogAct);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById<ImageView>(\u2026id.imvBack_VersionLogAct)");
        this.backButton = (ImageView) viewById;
        View viewById2 = this.findViewById(R.id.linearLayout);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById<LinearLayout>(R.id.linearLayout)");
        LinearLayout layout = (LinearLayout) viewById2;
        View viewById3 = this.findViewById(R.id.recAppVersion_VersionLogAct);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById<RecyclerVie\u2026AppVersion_VersionLogAct)");
        this.versionRecycler = (RecyclerView) viewById3;
        View viewById4 = this.findViewById(R.id.loading_VersionLogAct);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById<LoadingView\u2026id.loading_VersionLogAct)");
        this.loadingView = (LoadingView) viewById4;
        ImageView imageView = this.backButton;
        if (imageView != null) {
            imageView.setOnClickListener(new VersionLogBackListener(this));
            // LoadingView fits in a LinearLayout variable only because it extends LinearLayout; it
            // is shown before the request, and nothing in this method hides it again.
            LinearLayout linearLayout = this.loadingView;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
                SettingViewModel settingViewModel = this.versionLogViewModel;
                if (settingViewModel != null) {
                    // Throws NullPointerException if the repository is null, before any client is
                    // built.
                    Objects.requireNonNull(settingViewModel.repository);
                    MutableLiveData liveData = new MutableLiveData<>();
                    // builds the API client
                    Intrinsics.checkNotNullParameter("https://api.example/api/", "api_url");
                    AppUtils.createQueues();
                    TimeUnit unit = TimeUnit.MINUTES;
                    Intrinsics.checkNotNullParameter(unit, "timeUnit");
                    // As in NotificationActivity, a new pool of up to 5 idle connections kept for
                    // 5 minutes is created for this single request.
                    AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, unit), "delegate");
                    Intrinsics.checkNotNullParameter(EventListener.NONE, "$this$asFactory");
                    Authenticator authenticator = Authenticator.NONE;
                    Intrinsics.checkNotNullExpressionValue(SocketFactory.getDefault(), "SocketFactory.getDefault()");
                    OkHttpClient.Companion companion = OkHttpClient.Companion;
                    List<ConnectionSpec> connectionSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
                    List<Protocol> protocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
                    CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
                    TimeUnit seconds = TimeUnit.SECONDS;
                    RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(seconds, "unit", "timeout", 600L, seconds, seconds,
                            "unit", "timeout", 600L, seconds, seconds, "unit", "timeout", 600L, seconds,
                            "https://api.example/api/"), "Builder()\n              \u2026\n                .build()",
                            RetrofitApi.class);
                    // request parameters
                    HashMap map = AppUtils.createMap("getAppVersion", "operation", "", "token");
                    AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                            "DemoApp_Mobile", "requestId");
                    // These explicit puts replace any same-key entries left by createMap or
                    // putRandomUuid.
                    map.put("operation", "getAppVersion");
                    map.put("appVersion", "1.0.10");
                    // Uses the default Locale rather than AppUtils.isCurrentLanguage as the inbox
                    // requests do; for example th_TH sends "th", while en_US or fr_FR sends "en".
                    if (Intrinsics.areEqual(Locale.getDefault().getLanguage(), "th")) {
                        map.put("lang", "th");
                    } else {
                        map.put("lang", "en");
                    }
                    // enqueue returns at once, and AppVersionCallback later fills liveData with
                    // the result for the "android" platform.
                    api.getAppVersion(map, "android").enqueue(new AppVersionCallback(liveData));
                    // With this activity as owner, VersionLogObserver receives the result only
                    // while the activity is started and is removed on destroy.
                    liveData.observe(this, new VersionLogObserver(this));
                } else {
                    // Reached only if the view model were null; like the other else branches, it
                    // throws UninitializedPropertyAccessException naming the field.
                    Intrinsics.throwUninitializedPropertyAccessException("versionLogViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loadingVersionLogAct");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("imvBackVersionLogAct");
            throw null;
        }
    }
}
