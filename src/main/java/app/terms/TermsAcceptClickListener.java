package app.terms;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.p.o;

import h.f0;
import h.g0;
import h.h_2;
import h.n;
import h.p0.g.j_2;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import app.ui.ids.ViewIds;
import app.terms.state.TermsViewModel;
import app.auth.network.BaseResultCallback;

import support.Outlines;

import th.co.melleren.Agreement.TermOfServiceActivity;
import th.co.melleren.Connection.RetrofitApi;

/**
 * Shows the loading overlay and sends acceptance of the stored term version. TermsAcceptObserver
 * hides the overlay and handles the reply.
 */
public final class TermsAcceptClickListener implements View.OnClickListener {

    public final TermOfServiceActivity activity;
    @Override
    public final void onClick(View view) {
        ConstraintLayout loadingLogin = activity.findViewById(ViewIds.loading_Login);
        if (loadingLogin != null) {
            loadingLogin.setVisibility(View.VISIBLE);
        }
        Intent intent = activity.getIntent();
        String token = intent == null ? null : intent.getStringExtra("token");
        // A missing token becomes an empty string. The request still carries "token", but
        // "authToken" is left out below.
        if (token == null)
            token = "";

        TermsViewModel termsViewModel = activity.viewModel;
        // Nothing is sent when the view model is null.
        if (termsViewModel != null) {
            // A null term version becomes the text "null".
            String version = String.valueOf(activity.termVersion);
            // Builds the API client and sends the accepted terms version
            o result = new o<>();
            Outlines.prepareClient();
            TimeUnit keepAliveUnit = TimeUnit.MINUTES;
            Outlines.checkParameter(new j_2(h.p0.f.d_2.a, 5, 5L, keepAliveUnit), "delegate");
            h.c_2 authenticator = h.c_2.a;
            SocketFactory.getDefault();
            f0.b_2 clientCompanion = f0.d;
            List<n> connectionSpecs = f0.c_4;
            List<g0> protocols = f0.b;
            h_2 certificatePinner = h_2.a;
            TimeUnit timeoutUnit = TimeUnit.SECONDS;
            // All three timeout settings are 600 seconds, which is ten minutes each.
            RetrofitApi api = (RetrofitApi) Outlines.createService(Outlines.buildRetrofit(timeoutUnit, "unit", "timeout", 600L, timeoutUnit, timeoutUnit,
                    "unit", "timeout", 600L, timeoutUnit, timeoutUnit, "unit", "timeout", 600L, timeoutUnit,
                    "https://api.example/api/"),
                    "Builder()\n              \u2026\n                .build()", RetrofitApi.class);
            HashMap map = Outlines.newRequestMap("setTermAndCondition", "operation", token, "token");
            Outlines.putRequestIds("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                    "YOUR_APP_ID", "requestId");
            // This later put decides the final "operation" value in the map.
            map.put("operation", "setTermAndCondition");
            map.put("appVersion", "1.0.10");
            // authToken is added only for a non-empty token.
            if (token.compareTo("") != 0) {
                map.put("authToken", token);
            }
            // Any language other than Thai is sent as "en".
            map.put("lang", !Outlines.isLanguage("th") ? "en" : "th");
            api.setAgreement(map, version).enqueue(new BaseResultCallback(result));
            // The observer is bound to the activity as owner. The response reaches
            // TermsAcceptObserver through this result.
            result.d(activity, new TermsAcceptObserver(activity));
        }
    }

    public TermsAcceptClickListener(TermOfServiceActivity activity) {
        this.activity = activity;
    }

}
