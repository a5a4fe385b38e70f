/*
 * Hosts the main screen. onCreate binds the header icons and the bottom navigation bar, finds the
 * NavController attached to the navigation host view, and sends both bottom-tab taps and intent
 * extras through it. onResume refreshes the inbox badge through checkInboxNotificationStatus,
 * turns on Firebase messaging auto-init, requests the instance ID and sends an app-version check.
 * Both network calls build a RetrofitApi service the same way and post the reply into a fresh
 * MutableLiveData. That LiveData is observed with this activity as lifecycle owner, so observers
 * stop receiving updates once the activity is destroyed. onCreate has to run first, because
 * onResume reads the viewModel it sets.
 */
package th.co.melleren.Main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.navigation.NavController;

import app.api.callback.BaseResultCallback;
import app.api.callback2.StatusInboxNotificationCallback;
import app.errors.SecurePrefs;
import app.errors.Status;
import app.firebase.BottomNavListener;
import app.firebase.CalendarClickListener;
import app.firebase.MainViewModel;
import app.firebase.NotificationBadgeObserver;
import app.firebase.NotificationClickListener;
import app.firebase.StatementClickListener;
import app.firebase.TokenCompleteListener;
import app.firebase.UpdateStatusObserver;
import app.ui.ids.BaseActivity;
import app.util.AppUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.CertificatePinner;
import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.EventListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.R;
import th.co.melleren.Setting.NotificationActivity;
import androidx.lifecycle.ViewModelProviders;
import okhttp3.internal.concurrent.TaskRunner;
import com.google.firebase.FirebaseApp;
import androidx.lifecycle.MutableLiveData;
import okhttp3.ConnectionSpec;

public final class MainPageActivity extends BaseActivity {

    /**
     * Created in onCreate through ViewModelProviders, so the same instance survives configuration
     * changes. The version check in onResume and the whole of checkInboxNotificationStatus are
     * skipped while this is null.
     */
    public MainViewModel viewModel;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Header icons and the bottom bar, each bound once in onCreate and given its click or
     * selection listener there.
     */
    public ImageView imvCalendarMainPageAct;
    public ImageView imvInboxMainPageAct;
    public ImageView imvNotiStatusMainPageAct;
    public ImageView imvExportMainPageAct;

    public BottomNavigationView navView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_main_page);
        this.viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        View findViewById = this.findViewById(R.id.imvExport_MainPageAct);
        // Each lookup is checked at once, so a layout missing one of these ids fails here during
        // creation rather than later on the first click.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<ImageView>(\u2026id.imvExport_MainPageAct)");
        this.imvExportMainPageAct = (ImageView)findViewById;
        View findViewById2 = this.findViewById(R.id.imvCalendar_MainPageAct);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById<ImageView>(\u2026.imvCalendar_MainPageAct)");
        this.imvCalendarMainPageAct = (ImageView)findViewById2;
        View findViewById3 = this.findViewById(R.id.imvInbox_MainPageAct);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById<ImageView>(R.id.imvInbox_MainPageAct)");
        this.imvInboxMainPageAct = (ImageView)findViewById3;
        View findViewById4 = this.findViewById(R.id.imvNotiStatus_MainAct);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById<ImageView>(\u2026id.imvNotiStatus_MainAct)");
        this.imvNotiStatusMainPageAct = (ImageView)findViewById4;
        View findViewById5 = this.findViewById(R.id.nav_view);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById<BottomNavigationView>(R.id.nav_view)");
        this.navView = (BottomNavigationView)findViewById5;
        Intrinsics.checkParameterIsNotNull(this, "receiver$0");
        View viewById2;
        // API 28 and later use requireViewById, which throws on a missing id. Older releases make
        // the same check by hand with findViewById and throw IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            viewById2 = this.requireViewById(R.id.nav_host_fragment);
        } else {
            viewById2 = this.findViewById(R.id.nav_host_fragment);
            if (viewById2 == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        NavController controller;
        // Walk up the view hierarchy until a view tagged with a NavController is found
        while (true) {
            if (viewById2 == null) {
                controller = null;
                break;
            }
            // The controller may be stored directly or wrapped in a WeakReference. A cleared
            // reference yields null, so the search goes on with the parent.
            Object tag = viewById2.getTag(androidx.navigation.R.id.nav_controller_view_tag);
            if (tag instanceof WeakReference) {
                tag = ((WeakReference) tag).get();
                controller = (NavController) tag;
            } else if (!(tag instanceof NavController)) {
                controller = null;
            } else {
                controller = (NavController) tag;
            }
            if (controller != null) {
                break;
            }
            // The walk stops when the parent is not a View, which is what happens at the top of
            // the hierarchy. The loop then ends with controller null.
            ViewParent parent = viewById2.getParent();
            if (parent instanceof View) {
                viewById2 = (View) parent;
                continue;
            }
            viewById2 = null;
        }
        // If neither the host view nor any ancestor carries a controller, creation stops here with
        // IllegalStateException.
        if (controller == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362124");
        }
        Intrinsics.checkExpressionValueIsNotNull(controller, "Navigation.findNavController(this, viewId)");
        final BottomNavigationView navView = this.navView;
        if (navView != null) {
            // Tab taps go through BottomNavListener with the found controller. The
            // setSelectedItemId calls below select tabs through this same bar.
            navView.setOnNavigationItemSelectedListener(new BottomNavListener(this, controller));
            // An updateLang extra of any value selects the More tab, while gotoBuySell must be
            // true. When both apply, buy/sell is selected last and stays selected.
            if (this.getIntent().hasExtra("updateLang")) {
                final BottomNavigationView navView2 = this.navView;
                if (navView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navView");
                    throw null;
                }
                navView2.setSelectedItemId(R.id.navigation_more);
            }
            if (this.getIntent().getBooleanExtra("gotoBuySell", false)) {
                final BottomNavigationView navView3 = this.navView;
                if (navView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navView");
                    throw null;
                }
                navView3.setSelectedItemId(R.id.navigation_buysell);
            }
            final ImageView imvCalendarMainPageAct = this.imvCalendarMainPageAct;
            if (imvCalendarMainPageAct != null) {
                imvCalendarMainPageAct.setOnClickListener(new CalendarClickListener(this));
                final ImageView imvInboxMainPageAct = this.imvInboxMainPageAct;
                if (imvInboxMainPageAct != null) {
                    imvInboxMainPageAct.setOnClickListener(new NotificationClickListener(this));
                    final ImageView imvExportMainPageAct = this.imvExportMainPageAct;
                    if (imvExportMainPageAct != null) {
                        imvExportMainPageAct.setOnClickListener(new StatementClickListener(this));
                        // A "from" extra of any value opens NotificationActivity on top once every
                        // listener is attached.
                        if (this.getIntent().hasExtra("from")) {
                            this.startActivity(new Intent(this, NotificationActivity.class));
                        }
                        return;
                    }
                    // These throws are reached only if a field read back as null right after being
                    // bound, and they name the property that was unset.
                    Intrinsics.throwUninitializedPropertyAccessException("imvExportMainPageAct");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("imvInboxMainPageAct");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("imvCalendarMainPageAct");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navView");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge refresh runs on every resume, so it also reflects changes made while another
        // screen was in front.
        this.checkInboxNotificationStatus();
        FirebaseMessaging firebaseMessaging;
        // The messaging instance for the default FirebaseApp is fetched while holding the
        // FirebaseMessaging class lock.
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }
        // Enable FCM auto-init and persist the flag
        firebaseMessaging.setAutoInitEnabled(true);
        // Completion of the instance-ID task is handed to TokenCompleteListener. Nothing here
        // waits for it, so the version check below is sent without waiting for the token.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new TokenCompleteListener(this));
        final MainViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The same version literal appears in the map and in the checkAppVersion call, so
            // changing it means changing every occurrence in both methods.
            final String appVersion = "1.0.10";
            Intrinsics.checkNotNullParameter(appVersion, "appVersion");
            Objects.requireNonNull(viewModel.repository);
            Intrinsics.checkNotNullParameter(appVersion, "appVersion");
            // A new LiveData is made on each resume. BaseResultCallback posts the reply into it,
            // and UpdateStatusObserver, registered at the end, reacts on this activity.
            final MutableLiveData result = new MutableLiveData<>();
            Intrinsics.checkNotNullParameter("https://api.tradeapp.example/api/", "api_url");
            AppUtils.createQueues();
            final TimeUnit timeUnit = TimeUnit.MINUTES;
            Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
            // OkHttp pool of at most 5 idle connections, each kept alive for 5 minutes. It is
            // built on every call rather than shared.
            AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, timeUnit), "delegate");
            Intrinsics.checkNotNullParameter(EventListener.NONE, "$this$asFactory");
            final Authenticator authenticator = Authenticator.NONE;
            Intrinsics.checkNotNullExpressionValue(SocketFactory.getDefault(), "SocketFactory.getDefault()");
            final OkHttpClient.Companion companion = OkHttpClient.Companion;
            final List<ConnectionSpec> connectionSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
            final List<Protocol> protocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
            final CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
            final TimeUnit timeUnit2 = TimeUnit.SECONDS;
            // Three 600-second values (10 minutes each) are handed to the builder together with
            // the API base URL, and the result is turned into a RetrofitApi.
            final RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(timeUnit2, "unit", "timeout", 600L,
                    timeUnit2, timeUnit2, "unit", "timeout", 600L, timeUnit2, timeUnit2, "unit", "timeout", 600L, timeUnit2,
                    "https://api.tradeapp.example/api/"),
                    "Builder()\n              \u2026\n                .build()", RetrofitApi.class);
            // The map starts with the operation and an empty token. The puts that follow set
            // operation again and add appVersion and lang.
            final HashMap map = AppUtils.createMap("checkAppVersion", "operation", "", "token");
            AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                    "YOUR_APP_ID", "requestId");
            map.put("operation", "checkAppVersion");
            map.put("appVersion", "1.0.10");
            // Only the language part of the default locale is compared. For example th_TH sends
            // "th", while en_US or ja_JP sends "en".
            if (Intrinsics.areEqual(Locale.getDefault().getLanguage(), "th")) {
                map.put("lang", "th");
            } else {
                map.put("lang", "en");
            }
            // Besides the map, the platform string "android" and the version go to checkAppVersion
            // as separate arguments.
            api.checkAppVersion(map, "android", "1.0.10").enqueue(new BaseResultCallback(result));
            result.observe(this, new UpdateStatusObserver(this));
        }
    }

    /**
     * Fetches the inbox-notification status for the stored login and feeds it to
     * NotificationBadgeObserver. With an empty auth token, or before viewModel exists, it sends
     * nothing and the badge is left as it was.
     */
    public final void checkInboxNotificationStatus() {
        final String token = SecurePrefs.getAuthToken(this);
        if (token.length() > 0) {
            final MainViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                Intrinsics.checkNotNullParameter(token, "token");
                Objects.requireNonNull(viewModel.statusStore);
                Intrinsics.checkNotNullParameter(token, "token");
                final MutableLiveData result = new MutableLiveData<>();
                Intrinsics.checkNotNullParameter("https://api.tradeapp.example/api/", "api_url");
                AppUtils.createQueues();
                final TimeUnit timeUnit = TimeUnit.MINUTES;
                Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
                AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, timeUnit), "delegate");
                Intrinsics.checkNotNullParameter(EventListener.NONE, "$this$asFactory");
                final Authenticator authenticator = Authenticator.NONE;
                Intrinsics.checkNotNullExpressionValue(SocketFactory.getDefault(), "SocketFactory.getDefault()");
                final OkHttpClient.Companion companion = OkHttpClient.Companion;
                final List<ConnectionSpec> connectionSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
                final List<Protocol> protocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
                final CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
                final TimeUnit timeUnit2 = TimeUnit.SECONDS;
                final RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(timeUnit2, "unit", "timeout", 600L,
                        timeUnit2, timeUnit2, "unit", "timeout", 600L, timeUnit2, timeUnit2, "unit", "timeout", 600L, timeUnit2,
                        "https://api.tradeapp.example/api/"),
                        "Builder()\n              \u2026\n                .build()", RetrofitApi.class);
                // Unlike the version check, the stored token is passed to createMap, so this
                // request carries the login.
                final HashMap map = AppUtils.createMap("getStatusInboxNotification", "operation", token, "token");
                AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                        "YOUR_APP_ID", "requestId");
                map.put("operation", "getStatusInboxNotification");
                map.put("appVersion", "1.0.10");
                // The token is non-empty here because of the length check above, so authToken is
                // added on every call that reaches this line.
                if (token.compareTo("") != 0) {
                    map.put("authToken", token);
                }
                // Uses AppUtils.isCurrentLanguage, unlike the Locale comparison in onResume;
                // anything but a true result sends "en".
                map.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
                // StatusInboxNotificationCallback fills the LiveData, and
                // NotificationBadgeObserver then acts on this activity for as long as its
                // lifecycle allows.
                api.getStatusInboxNotification(map).enqueue(new StatusInboxNotificationCallback(result));
                result.observe(this, new NotificationBadgeObserver(this));
            }
        }
    }

    /**
     * The cases that the inbox-status and version-check observers switch on, by Status ordinal:
     * SUCCESS is 1 and FORCE_UPDATE is 3; every other status is 0.
     */
    public static final class StatusSwitchMap {
        /**
         * The array is sized from Status.values(), so every ordinal is a valid index. Java fills a
         * new int array with zeros, which is where the 0 for every other status comes from.
         */
        public static final int[] CASES = new int[Status.values().length];

        static {
            CASES[Status.SUCCESS.ordinal()] = 1;
            CASES[Status.FORCE_UPDATE.ordinal()] = 3;
        }
    }

    @Override
    public void onBackPressed() {
        // finish is called before delegating, so back always ends this activity, whatever the
        // default handling would do.
        this.finish();
        super.onBackPressed();
    }
}
