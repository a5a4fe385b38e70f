package app.firebase;

import android.view.View;

import app.api.callback.GetStatementResultCallback;
import app.errors.SecurePrefs;
import app.ui.dialog.TwoButtonDialog;
import f.o.b.Intrinsics;
import h.f0;
import h.g0;
import h.w;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import support.outline.Outlines;
import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Main.MainPageActivity;
import th.co.melleren.R;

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
        int i = MainPageActivity.DEFAULT_INDEX;
        Intrinsics.e(activity, "this$0");
        // A null or empty username shows the login prompt and sends no request.
        String username = SecurePrefs.getUsername(activity);
        boolean isNullOrEmpty = true;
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
        // Without a view model the click does nothing and shows no message.
        if (viewModel == null) {
            return;
        }
        String token = SecurePrefs.getAuthToken(activity);
        Intrinsics.e(token, "token");
        Objects.requireNonNull(viewModel.repository);
        Intrinsics.e(token, "token");
        // Every click creates a new client, map and liveData, so repeated taps send repeated
        // requests, each with its own observer.
        b.p.o liveData = new b.p.o<>();
        Intrinsics.e("https://api.service.example/api/", "api_url");
        Outlines.startClientBuilder();
        TimeUnit minutes = TimeUnit.MINUTES;
        Intrinsics.e(minutes, "timeUnit");
        Outlines.checkDelegate(new h.p0.g.j_2(h.p0.f.d_2.a, 5, 5L, minutes), "delegate");
        Intrinsics.e(w.a, "$this$asFactory");
        h.c_2 authDefault = h.c_2.a;
        Intrinsics.d(SocketFactory.getDefault(), "SocketFactory.getDefault()");
        f0.b_2 clientCompanion = f0.d;
        List<h.n> connectionSpecs = f0.c_4;
        List<g0> protocols = f0.b;
        h.h_2 handlerDefault = h.h_2.a;
        TimeUnit seconds = TimeUnit.SECONDS;
        // All three timeouts are 600 seconds, which is ten minutes each.
        RetrofitApi api = (RetrofitApi) Outlines.createService(Outlines.buildRetrofit(seconds, "unit", "timeout", 600L, seconds,
                seconds, "unit", "timeout", 600L, seconds, seconds, "unit", "timeout", 600L, seconds,
                "https://api.service.example/api/"),
                "Builder()\n              \u2026\n                .build()", RetrofitApi.class);
        HashMap map = Outlines.newRequestMap("getCustomerStatement", "operation", token, "token");
        Outlines.putRequestIds("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                "YOUR_APP_ID", "requestId");
        map.put("operation", "getCustomerStatement");
        map.put("appVersion", "1.0.10");
        // The authToken entry is added only for a non-empty token. An empty token leaves the key
        // out of the map.
        if (token.compareTo("") != 0) {
            map.put("authToken", token);
        }
        // Any current language other than Thai is sent as "en".
        map.put("lang", !Outlines.isCurrentLanguage("th") ? "en" : "th");
        api.getCustomerStatement(map).enqueue(new GetStatementResultCallback(liveData));
        // The observer is bound to the activity, and the result reaches StatementResultObserver
        // only through this liveData.
        liveData.d(activity, new StatementResultObserver(activity));
    }
}
