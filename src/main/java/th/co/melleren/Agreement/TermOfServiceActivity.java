package th.co.melleren.Agreement;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import app.ui.ids.BaseActivity;
import app.ui.ids.ViewIds;
import app.auth.network.TermConditionCallback;
import app.terms.TermsAcceptClickListener;
import app.terms.TermsBackButtonListener;
import app.terms.TermsBackClickListener;
import app.terms.TermsLoadObserver;
import app.terms.state.TermsViewModel;

import b.p.o;

import h.c_2;
import h.f0;
import h.g0;
import h.h_2;
import h.n;
import h.p0.g.j_2;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.R;

/**
 * Shows the terms in one of two modes, chosen by the "showOnly" extra. One is read-only with just
 * a back image; the other has accept and cancel buttons.
 */
public final class TermOfServiceActivity extends BaseActivity {
    public static final int stateNone = 0;

    public String message = "";
    public TermsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_of_service);
        // Visibility 8 is View.GONE and 0 is View.VISIBLE. An intent without the extra defaults to
        // false and gets the accept/cancel mode.
        if (getIntent().getBooleanExtra("showOnly", false)) {
            ((Button) findViewById(ViewIds.btnAccept)).setVisibility(8);
            ((Button) findViewById(ViewIds.btnCancel)).setVisibility(8);
            ((ImageView) findViewById(ViewIds.imvBack)).setVisibility(0);
        } else {
            ((Button) findViewById(ViewIds.btnAccept)).setVisibility(0);
            ((Button) findViewById(ViewIds.btnCancel)).setVisibility(0);
            ((ImageView) findViewById(ViewIds.imvBack)).setVisibility(8);
        }
        ((Button) findViewById(ViewIds.btnAccept)).setOnClickListener(new TermsAcceptClickListener(this));
        ((ImageView) findViewById(ViewIds.imvBack)).setOnClickListener(new TermsBackButtonListener(this));
        ((Button) findViewById(ViewIds.btnCancel)).setOnClickListener(new TermsBackClickListener(this));
        TermsViewModel termsViewModel = a.a.a.a.a_2.U(this).a(TermsViewModel.class);
        this.viewModel = termsViewModel;
        // When no view model is returned, no agreement request is sent and the field stays null.
        if (termsViewModel != null) {
            // Throws NullPointerException when the repository is missing, before any request is
            // queued.
            Objects.requireNonNull(termsViewModel.repository);
            o response = new o<>();
            c.a.a.a.a_2.t();
            TimeUnit unit = TimeUnit.MINUTES;
            c.a.a.a.a_2.A(new j_2(h.p0.f.d_2.a, 5, 5L, unit), "delegate");
            c_2 defaultAuth = c_2.a;
            f0.b_2 clientDefaults = f0.d;
            List<n> defaultSpecs = f0.c_4;
            List<g0> defaultProtocols = f0.b;
            h_2 defaultPinner = h_2.a;
            // Each of the three 600-second timeout values paired with this unit is ten minutes.
            TimeUnit timeoutUnit = TimeUnit.SECONDS;
            ((RetrofitApi) c.a.a.a.a_2.I(c.a.a.a.a_2.r(timeoutUnit, "unit", "timeout", 600L, timeoutUnit, timeoutUnit,
                    "unit", "timeout", 600L, timeoutUnit, timeoutUnit, "unit", "timeout", 600L, timeoutUnit,
                    "https://api.example/api/"),
                    "Builder()\n              \u2026\n                .build()", RetrofitApi.class)).postAgreement()
                    .enqueue(new TermConditionCallback(response));
            response.d(this, new TermsLoadObserver(this));
        }
    }
}
