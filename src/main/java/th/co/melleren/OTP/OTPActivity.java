/*
 * Runs the one-time-password screen. onCreate binds the views, sets up a 3-column keypad whose
 * adapter takes this activity as its OnPinActionListener, and then calls requestOtp. requestOtp
 * and the six-digit submission in onPinEntered both show loadingView and send the intent's token
 * to the server. Each hands the reply to a lifecycle-bound observer through a fresh
 * MutableLiveData. The digits typed so far live only in pinView's text, which onPinEntered extends
 * and onScan shortens. The action extra and the refCode field travel with the submission, and
 * viewModel must be assigned before either request method runs, which onCreate does before calling
 * requestOtp.
 */
package th.co.melleren.OTP;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.BaseActivity;
import app.errors.ApiHelper;
import app.errors.Resource;
import app.otp.ui.BackClickListener;
import app.otp.ui.OtpResponseObserver;
import app.otp.ui.OtpResultObserver;
import app.otp.ui.adapter.PinAdapter;
import app.otp.network.OtpRequester;
import app.otp.network.OtpStatusCallback;
import app.viewmodel.ServiceViewModel;

import androidx.lifecycle.MutableLiveData;

import com.chaos.view.PinView;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.EventListener;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Model.BaseResultModel;
import th.co.melleren.R;
import androidx.lifecycle.ViewModelProviders;
import okhttp3.internal.concurrent.TaskRunner;
import kotlin.jvm.internal.Intrinsics;

public final class OTPActivity extends BaseActivity implements PinAdapter.OnPinActionListener {
    public static final int defaultIndex = 0;
    public ImageView backButton;
    public TextView refCodeView;
    public PinView pinView;
    public ServiceViewModel viewModel;
    public View loadingView;
    /**
     * Holds the value of the action extra, read in onCreate with 1 when the extra is absent, and
     * passed unchanged to OtpRequester on submission.
     */
    public int action = 1;
    /**
     * Sent with the OTP on submission; it starts empty and nothing in this class assigns it, so an
     * empty string is sent unless other code sets this public field.
     */
    public String refCode = "";
    public RecyclerView pinRecycler;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById call, or every lookup below would find
        // nothing.
        setContentView((int) R.layout.activity_otp);
        final View viewByIdOTPAct = findViewById(R.id.loading_OTPAct);
        // checkNotNullExpressionValue throws if the layout has no view with this id, so a missing
        // id fails here at creation rather than at first use.
        Intrinsics.checkNotNullExpressionValue(viewByIdOTPAct, "findViewById(R.id.loading_OTPAct)");
        this.loadingView = viewByIdOTPAct;
        final View viewByIdOTPAct2 = findViewById(R.id.imvBack_OTPAct);
        Intrinsics.checkNotNullExpressionValue(viewByIdOTPAct2, "findViewById(R.id.imvBack_OTPAct)");
        this.backButton = (ImageView) viewByIdOTPAct2;
        final View viewByIdOTPAct3 = findViewById(R.id.edtPin_OTPAct);
        Intrinsics.checkNotNullExpressionValue(viewByIdOTPAct3, "findViewById<PinView>(R.id.edtPin_OTPAct)");
        this.pinView = (PinView) viewByIdOTPAct3;
        final View viewByIdOTPAct4 = findViewById(R.id.recPin_OTPAct);
        Intrinsics.checkNotNullExpressionValue(viewByIdOTPAct4, "findViewById<RecyclerView>(R.id.recPin_OTPAct)");
        this.pinRecycler = (RecyclerView) viewByIdOTPAct4;
        final View viewByIdOTPAct5 = findViewById(R.id.txvRefcode_OTPAct);
        Intrinsics.checkNotNullExpressionValue(viewByIdOTPAct5, "findViewById<TextView>(R.id.txvRefcode_OTPAct)");
        this.refCodeView = (TextView) viewByIdOTPAct5;
        RecyclerView recyclerView = this.pinRecycler;
        String str = "recPinOTPAct";
        if (recyclerView != null) {
            // Three columns lay the twelve keys below out as four rows of three.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            // Keypad keys; "-2" and "-1" are the two special keys of the last row
            ArrayList numbers = CollectionsKt.arrayListOf(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "-2", "0", "-1"});
            RecyclerView recyclerView2 = this.pinRecycler;
            if (recyclerView2 != null) {
                // The activity is passed as the adapter's listener, so its key handlers are this
                // class's onPinEntered, onScan, onBackspace and onResendPin.
                recyclerView2.setAdapter(new PinAdapter(this, numbers, this));
                ImageView imageView = this.backButton;
                if (imageView != null) {
                    imageView.setOnClickListener(new BackClickListener(this));
                    // ViewModelProviders scopes the view model to this activity; it must be
                    // assigned before requestOtp, which reads it.
                    this.viewModel = (ServiceViewModel) ViewModelProviders.of(this).get(ServiceViewModel.class);
                    this.action = getIntent().getIntExtra("action", 1);
                    // An OTP is requested every time onCreate runs, including when the activity is
                    // recreated.
                    requestOtp();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("imvBackOTPAct");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException(str);
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException(str);
        throw null;
    }

    // Asks the server to send an OTP for the token passed to this screen
    public final void requestOtp() {
        View view = this.loadingView;
        String str = "loadingOTPAct";
        if (view != null) {
            // Loading is shown before the view model check, so if viewModel is null the method
            // returns with it still visible and nothing sent.
            view.setVisibility(View.VISIBLE);
            final ServiceViewModel serviceViewModel = this.viewModel;
            if (serviceViewModel != null) {
                // A missing token extra becomes an empty string, so the checks below never see
                // null.
                String stringExtra = getIntent().getStringExtra("token");
                if (stringExtra == null) {
                    stringExtra = "";
                }
                Intrinsics.checkNotNullParameter(stringExtra, "token");
                // Throws if the view model has no repository, even though the request below is
                // built here without going through it.
                Objects.requireNonNull(serviceViewModel.repository);
                Intrinsics.checkNotNullParameter(stringExtra, "token");
                final MutableLiveData mutableLiveData = new MutableLiveData();
                Intrinsics.checkNotNullParameter("https://appapi.example/api/", "api_url");
                AppUtils.createQueues();
                final TimeUnit timeUnit = TimeUnit.MINUTES;
                Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
                // An OkHttp pool of up to 5 idle connections, each kept alive for 5 minutes.
                final RealConnectionPool connectionPool = new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, timeUnit);
                AppUtils.checkRequest(connectionPool, "delegate");
                Intrinsics.checkNotNullParameter(EventListener.NONE, "$this$asFactory");
                final Authenticator dns = Authenticator.NONE;
                Intrinsics.checkNotNullExpressionValue(SocketFactory.getDefault(), "SocketFactory.getDefault()");
                final OkHttpClient.Companion companion = OkHttpClient.Companion;
                final List<ConnectionSpec> list = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
                final List<Protocol> list2 = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
                final CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
                final TimeUnit timeUnit2 = TimeUnit.SECONDS;
                // The builder gets three 600-second timeouts (ten minutes each) and the base URL,
                // and the service it returns is cast to RetrofitApi for the call.
                final Object api = AppUtils.createService(AppUtils.createRetrofitBuilder(timeUnit2, "unit", "timeout", 600L, timeUnit2, timeUnit2, "unit", "timeout", 600L, timeUnit2, timeUnit2, "unit", "timeout", 600L, timeUnit2, "https://appapi.example/api/"), "Builder()\n              \u2026\n                .build()", RetrofitApi.class);
                final HashMap map = AppUtils.createMap("requestOTP", "operation", stringExtra, "token");
                AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId", "YOUR_APP_ID", "requestId");
                // operation is put explicitly after createMap, so the key ends as requestOTP
                // whatever createMap stored.
                map.put("operation", "requestOTP");
                // The version is a literal here, not read from the installed package.
                map.put("appVersion", "1.0.10");
                // compareTo returns 0 only for an equal string, so authToken is added only for a
                // non-empty token; an empty one leaves the key out.
                if (stringExtra.compareTo("") != 0) {
                    map.put("authToken", stringExtra);
                }
                // lang is th when the current language is th and en otherwise.
                map.put("lang", AppUtils.isCurrentLanguage("th") ? "th" : "en");
                ((RetrofitApi) api).requestOTP(map).enqueue(new OtpStatusCallback(mutableLiveData));
                // LiveData keeps its latest value, so observing after enqueue still delivers a
                // reply that arrived first; the observer is removed when the activity is
                // destroyed.
                mutableLiveData.observe(this, new OtpResponseObserver(this));
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException(str);
        throw null;
    }

    // Appends a digit and submits the OTP once six digits are entered
    @Override
    public void onPinEntered(String key) {
        Intrinsics.checkNotNullParameter(key, "text");
        StringBuilder sb = new StringBuilder();
        PinView pinView2 = this.pinView;
        String pinFieldName = "edtPinOTPAct";
        if (pinView2 != null) {
            // Digits accumulate in pinView's text: with "12345" shown and key "6", otp becomes
            // "123456".
            sb.append((Object) pinView2.getText());
            sb.append(key);
            final String otp = sb.toString();
            PinView pinView3 = this.pinView;
            if (pinView3 != null) {
                pinView3.setText(otp);
                // Submission happens only when the combined text is exactly six characters;
                // shorter input just updates the field.
                if (otp.length() == 6) {
                    View view = this.loadingView;
                    String loadingViewName = "loadingOTPAct";
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                        final ServiceViewModel serviceViewModel = this.viewModel;
                        if (serviceViewModel != null) {
                            String stringExtra = getIntent().getStringExtra("token");
                            if (stringExtra == null) {
                                stringExtra = "";
                            }
                            // action and refCode are read at submission time, so their current
                            // values go with this OTP.
                            final int i = this.action;
                            final String refCode = this.refCode;
                            Intrinsics.checkNotNullParameter(stringExtra, "token");
                            Intrinsics.checkNotNullParameter(otp, "otp");
                            Intrinsics.checkNotNullParameter(refCode, "refCode");
                            Objects.requireNonNull(serviceViewModel.repository);
                            Intrinsics.checkNotNullParameter(stringExtra, "token");
                            Intrinsics.checkNotNullParameter(otp, "otp");
                            Intrinsics.checkNotNullParameter(refCode, "refCode");
                            // A new LiveData per submission, so each six-digit entry gets its own
                            // request and observer.
                            final MutableLiveData<Resource<BaseResultModel>> mutableLiveData = new MutableLiveData<>();
                            // OtpRequester receives the token, the otp, refCode, action and the
                            // LiveData it reports into, and is handed to ApiHelper.fetchR2.
                            ApiHelper.fetchR2(new OtpRequester(stringExtra, otp, refCode, i, mutableLiveData));
                            mutableLiveData.observe(this, new OtpResultObserver(this));
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(loadingViewName);
                    throw null;
                }
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException(pinFieldName);
        throw null;
    }

    // Removes the last entered digit
    @Override
    public void onScan() {
        PinView pinView2 = this.pinView;
        String str = "edtPinOTPAct";
        if (pinView2 != null) {
            final CharSequence text = pinView2.getText();
            Intrinsics.checkNotNull(text);
            Intrinsics.checkNotNullExpressionValue(text, "edtPinOTPAct.text!!");
            // Without this return, getLastIndex on empty text gives -1 and substring(0, -1) would
            // throw.
            if (text.length() == 0) {
                return;
            }
            PinView pinView3 = this.pinView;
            if (pinView3 != null) {
                String current = String.valueOf(pinView3.getText());
                PinView pinView4 = this.pinView;
                if (pinView4 != null) {
                    // getLastIndex is length minus one, so substring keeps all but the last
                    // character: "123" becomes "12".
                    String substring = current.substring(0, StringsKt.getLastIndex(String.valueOf(pinView4.getText())));
                    Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    pinView3.setText(substring);
                    return;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException(str);
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("edtPinOTPAct");
        throw null;
    }

    /**
     * The delete key; removing a digit is done in onScan.
     */
    @Override
    public void onBackspace() {
        onScan();
    }

    @Override
    public void onResendPin() {
        // Each resend runs the full requestOtp path again, showing loading and creating a new
        // LiveData and observer for that reply.
        requestOtp();
    }

}
