package app.login.pin;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import app.auth.network.AnnouncementCallback;
import app.auth.viewmodel.LoginViewModel;
import app.errors.Status;
import b.b.k.k_2;
import b.m.a.d_2;
import f.o.b.Intrinsics;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.R;

/**
 * A full-screen dialog that fetches an announcement and shows it in a WebView. It closes only
 * through its accept button.
 */
public final class AnnouncementDialog extends k_2 {

    public final d_2 activity;
    public final Listener listener;
    public LoginViewModel viewModel;
    public WebView webView;
    public Button acceptButton;

    public AnnouncementDialog(d_2 fragmentActivity, Listener mListener) {
        super(fragmentActivity, 0);
        Intrinsics.e(fragmentActivity, "fragmentActivity");
        Intrinsics.e(mListener, "mListener");
        this.activity = fragmentActivity;
        this.listener = mListener;

        // Feature 1 is FEATURE_NO_TITLE. requestFeature must come before setContentView, or
        // Android throws.
        Window window = getWindow();
        if (window != null) window.requestFeature(1);

        setContentView(R.layout.dialog_announcement);

        Window window2 = getWindow();
        if (window2 != null) {
            // -1 is opaque white as an ARGB colour.
            window2.setBackgroundDrawable(new ColorDrawable(-1));
        }
        Window window3 = getWindow();
        if (window3 != null) {
            // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen.
            window3.setLayout(-1, -1);
        }

        // Back presses and outside touches are both blocked. The only way out is the accept
        // button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.webView = (WebView) this.findViewById(R.id.webAnnounceAct);

        this.acceptButton = (Button) findViewById(R.id.btnAcceptAnnounceAct);
        Button it = this.acceptButton;
        if (it != null)
            it.setOnClickListener(
                new DismissClickListener2(this));

        // The view model is looked up from the hosting activity, so it is shared with that
        // activity.
        LoginViewModel loginViewModel = a.a.a.a.a_2.U(fragmentActivity)
            .a(LoginViewModel.class);
        this.viewModel = loginViewModel;
        // The fetch starts in the constructor, so building this dialog already sends a request.
        if (loginViewModel != null) {
            // Fetch the announcement directly from the API
            Objects.requireNonNull(loginViewModel.emptyRepository);
            b.p.o liveData = new b.p.o<>();
            Intrinsics.e("https://api.service.example/api/", "api_url");
            c.a.a.a.a_2.t();
            TimeUnit unit = TimeUnit.MINUTES;
            Intrinsics.e(unit, "timeUnit");
            c.a.a.a.a_2.A(new h.p0.g.j_2(h.p0.f.d_2.a, 5, 5L, unit), "delegate");
            Intrinsics.e(h.w.a, "$this$asFactory");
            h.c_2 authenticator = h.c_2.a;
            Intrinsics.d(SocketFactory.getDefault(), "SocketFactory.getDefault()");
            h.f0.b_2 clientCompanion = h.f0.d;
            List<h.n> connectionSpecs = h.f0.c_4;
            List<h.g0> protocols = h.f0.b;
            h.h_2 certificatePinner = h.h_2.a;
            TimeUnit seconds = TimeUnit.SECONDS;
            RetrofitApi api = (RetrofitApi) c.a.a.a.a_2.I(c.a.a.a.a_2.r(seconds, "unit", "timeout", 600L, seconds, seconds,
                    "unit", "timeout", 600L, seconds, seconds, "unit", "timeout", 600L, seconds,
                    "https://api.service.example/api/"),
                    "Builder()\n              \u2026\n                .build()", RetrofitApi.class);
            HashMap map = c.a.a.a.a_2.q("getAnnouncement", "operation", "", "token");
            c.a.a.a.a_2.z("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                    "YOUR_APP_ID", "requestId");
            map.put("operation", "getAnnouncement");
            map.put("appVersion", "1.0.10");
            // Only a Thai device language gives "th". Every other language falls back to "en".
            if (Intrinsics.a(Locale.getDefault().getLanguage(), "th")) {
                map.put("lang", "th");
            } else {
                map.put("lang", "en");
            }
            api.getAnnouncement(map).enqueue(new AnnouncementCallback(liveData));
            // The result is observed with the activity's lifecycle, so updates stop once that
            // activity is destroyed.
            liveData.d(fragmentActivity, new AnnouncementObserver(this));
        }
    }

    public interface Listener {
        void onDismissed(AnnouncementDialog dialog);
    }

    // Maps Status ordinals to switch case numbers
    public static final class SwitchMaps {
        /**
         * Only the Status with ordinal 0 maps to 1. Every other entry stays 0.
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
