/*
 * Shows the terms-of-service screen in one of two modes and loads the agreement text from the
 * server. When the intent extra "showOnly" is true, the screen is read-only: the accept and cancel
 * buttons are hidden and only the back arrow is shown. Otherwise the accept and cancel buttons are
 * shown and the back arrow is hidden. After wiring the click listeners, onCreate gets the
 * TermsViewModel and enqueues postAgreement through a RetrofitApi service. The call's
 * TermConditionCallback is given a fresh MutableLiveData, which TermsLoadObserver observes with
 * this activity as its lifecycle owner.
 */
package th.co.melleren.Agreement;

import android.view.View;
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

import androidx.lifecycle.MutableLiveData;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.internal.connection.RealConnectionPool;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.R;
import androidx.lifecycle.ViewModelProviders;
import app.util.AppUtils;
import okhttp3.internal.concurrent.TaskRunner;

/**
 * The listeners and the observer each get this activity, so they reach its public fields such as
 * termVersion and viewModel directly.
 */
public final class TermOfServiceActivity extends BaseActivity {
    public static final int stateNone = 0;

    public String message = "";
    /** Set by TermsLoadObserver from the loaded terms; TermsAcceptClickListener accepts it. */
    public String termVersion;
    /**
     * This is assigned in onCreate from ViewModelProviders, so it holds the model scoped to this
     * activity.
     */
    public TermsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_of_service);
        // getBooleanExtra falls back to false, so an intent without the extra opens the accepting
        // mode with both buttons.
        if (getIntent().getBooleanExtra("showOnly", false)) {
            ((Button) findViewById(ViewIds.btnAccept)).setVisibility(View.GONE);
            ((Button) findViewById(ViewIds.btnCancel)).setVisibility(View.GONE);
            ((ImageView) findViewById(ViewIds.imvBack)).setVisibility(View.VISIBLE);
        } else {
            ((Button) findViewById(ViewIds.btnAccept)).setVisibility(View.VISIBLE);
            ((Button) findViewById(ViewIds.btnCancel)).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(ViewIds.imvBack)).setVisibility(View.GONE);
        }
        ((Button) findViewById(ViewIds.btnAccept)).setOnClickListener(new TermsAcceptClickListener(this));
        ((ImageView) findViewById(ViewIds.imvBack)).setOnClickListener(new TermsBackButtonListener(this));
        ((Button) findViewById(ViewIds.btnCancel)).setOnClickListener(new TermsBackClickListener(this));
        TermsViewModel termsViewModel = ViewModelProviders.of(this).get(TermsViewModel.class);
        this.viewModel = termsViewModel;
        // The request and the observer are set up only when a model was obtained; if it is null,
        // the screen shows its buttons but loads nothing.
        if (termsViewModel != null) {
            // If repository is null, this throws a NullPointerException before any request is
            // built.
            Objects.requireNonNull(termsViewModel.repository);
            // A new LiveData is created for each load, so only this request's callback and
            // observer share it.
            MutableLiveData response = new MutableLiveData<>();
            AppUtils.createQueues();
            TimeUnit unit = TimeUnit.MINUTES;
            AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, unit), "delegate");
            Authenticator defaultAuth = Authenticator.NONE;
            OkHttpClient.Companion clientDefaults = OkHttpClient.Companion;
            List<ConnectionSpec> defaultSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
            List<Protocol> defaultProtocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
            CertificatePinner defaultPinner = CertificatePinner.DEFAULT;
            TimeUnit timeoutUnit = TimeUnit.SECONDS;
            ((RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(timeoutUnit, "unit", "timeout", 600L, timeoutUnit, timeoutUnit,
                    "unit", "timeout", 600L, timeoutUnit, timeoutUnit, "unit", "timeout", 600L, timeoutUnit,
                    "https://api.example/api/"),
                    "Builder()\n              \u2026\n                .build()", RetrofitApi.class)).postAgreement()
                    .enqueue(new TermConditionCallback(response));
            // Because this activity is the lifecycle owner, LiveData delivers the result only
            // while the activity is at least started and removes the observer when it is
            // destroyed.
            response.observe(this, new TermsLoadObserver(this));
        }
    }
}
