/*
 * Shows a full-screen announcement dialog that back presses and outside taps cannot cancel, and
 * starts fetching its content as soon as it is built. The constructor sets up the window and
 * views, takes the LoginViewModel shared by the host activity, builds a Retrofit client and sends
 * a getAnnouncement request. The call's callback is given a fresh MutableLiveData, which
 * AnnouncementObserver watches under the activity's lifecycle. The Listener interface lets the
 * caller react when the dialog is to be closed, and SwitchMaps turns Status ordinals into switch
 * case numbers.
 */
package app.login.pin;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import app.auth.network.AnnouncementCallback;
import app.auth.viewmodel.LoginViewModel;
import app.errors.Status;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.R;
import androidx.lifecycle.ViewModelProviders;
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

public final class AnnouncementDialog extends AppCompatDialog {

    /**
     * Host activity; it scopes the LoginViewModel lookup and owns the LiveData observer.
     */
    public final FragmentActivity activity;
    /**
     * Caller-supplied close callback, checked non-null in the constructor.
     */
    public final Listener listener;
    public LoginViewModel viewModel;
    public WebView webView;
    public Button acceptButton;

    /**
     * Both arguments are checked non-null first, and all view and request setup runs here, so
     * building the dialog already starts the network call.
     */
    public AnnouncementDialog(FragmentActivity fragmentActivity, Listener mListener) {
        super(fragmentActivity, 0);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        Intrinsics.checkNotNullParameter(mListener, "mListener");
        this.activity = fragmentActivity;
        this.listener = mListener;

        // The window feature is requested before setContentView, because Android rejects feature
        // requests once content has been added.
        Window window = getWindow();
        if (window != null) window.requestFeature(1);

        setContentView(R.layout.dialog_announcement);

        Window window2 = getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        Window window3 = getWindow();
        if (window3 != null) {
            // The dialog fills the screen.
            window3.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Back presses and taps outside leave the dialog open.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.webView = (WebView) this.findViewById(R.id.webAnnounceAct);

        // findViewById returns null if the layout has no such id, and then no click listener is
        // attached.
        this.acceptButton = (Button) findViewById(R.id.btnAcceptAnnounceAct);
        Button it = this.acceptButton;
        if (it != null)
            it.setOnClickListener(
                new DismissClickListener2(this));

        // ViewModelProviders.of(activity) scopes the ViewModel to the activity, so this dialog
        // gets the same LoginViewModel instance as the activity.
        LoginViewModel loginViewModel = ViewModelProviders.of(fragmentActivity)
            .get(LoginViewModel.class);
        this.viewModel = loginViewModel;
        if (loginViewModel != null) {
            // Fetch the announcement directly from the API
            Objects.requireNonNull(loginViewModel.emptyRepository);
            // A new LiveData is made for each dialog, so every dialog sends its own request and
            // only its own observer sees the result.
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
            // Three 600-second values and the base URL go to the builder, and the created service
            // is cast to RetrofitApi.
            RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(seconds, "unit", "timeout", 600L, seconds, seconds,
                    "unit", "timeout", 600L, seconds, seconds, "unit", "timeout", 600L, seconds,
                    "https://api.service.example/api/"),
                    "Builder()\n              \u2026\n                .build()", RetrofitApi.class);
            // The request body is a HashMap; put on an existing key replaces its value, so
            // operation, appVersion and lang end up with the values set below.
            HashMap map = AppUtils.createMap("getAnnouncement", "operation", "", "token");
            AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                    "YOUR_APP_ID", "requestId");
            map.put("operation", "getAnnouncement");
            map.put("appVersion", "1.0.10");
            // Only a Thai default locale sends lang th; any other language, for example Japanese,
            // falls back to en.
            if (Intrinsics.areEqual(Locale.getDefault().getLanguage(), "th")) {
                map.put("lang", "th");
            } else {
                map.put("lang", "en");
            }
            // enqueue runs the call asynchronously, so the constructor returns before any result
            // arrives; AnnouncementCallback holds the same LiveData the observer below watches.
            api.getAnnouncement(map).enqueue(new AnnouncementCallback(liveData));
            // With the activity as owner, values are delivered only while it is at least started,
            // and the observer is dropped when it is destroyed.
            liveData.observe(fragmentActivity, new AnnouncementObserver(this));
        }
    }

    /**
     * Close callback; the implementation receives the dialog so that it can dismiss it itself.
     */
    public interface Listener {
        void onDismissed(AnnouncementDialog dialog);
    }

    // Maps Status ordinals to switch case numbers
    public static final class SwitchMaps {
        /**
         * Indexed by Status ordinal: the array has 12 slots, ordinal 0 maps to case 1 and every
         * other slot stays 0, which matches no case. For example, ordinal 0 yields 1 and ordinal 5
         * yields 0.
         */
        public static final int[] $SwitchMap$app$errors$Status;

        static {
            Status.values();
            int[] mapping = new int[12];
            mapping[0] = 1;
            $SwitchMap$app$errors$Status = mapping;
        }
    }
}
