/*
 * Shows the customer portfolio for the stored auth token. onCreate binds the back button, a
 * loading view and twenty-one text views, then requests getCustomerPortfolio from the server in
 * one pass. The request sends the token, operation, appVersion and language in a map. Its reply
 * goes through PortfolioResponseCallback into a MutableLiveData that PortfolioResultObserver
 * watches for this activity's lifecycle. Nothing in this class writes to the text views, and
 * viewModel must be non-null by the time the request is built or nothing is sent.
 */
package th.co.melleren.Portfolio;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.ids.BaseActivity;
import app.errors.SecurePrefs;
import app.portfolio.PortfolioBackClickListener;
import app.portfolio.PortfolioResultObserver;
import app.portfolio.network.PortfolioResponseCallback;
import app.portfolio.viewmodel.PortfolioViewModel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.EventListener;

import app.util.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.R;
import androidx.lifecycle.ViewModelProviders;
import okhttp3.internal.concurrent.TaskRunner;

public final class PortfolioActivity extends BaseActivity {
    public static final int defaultIndex = 0;
    /**
     * Customer identity views; they are public and nothing in this class writes to them.
     */
    public TextView customerCodeView;
    public TextView customerNameView;
    public TextView customerTypeView;
    /**
     * The overDue, guarantee, guaranteeDep and markMarket groups each have a 999, a 965 and a
     * Money view, bound in onCreate in a different order from these declarations.
     */
    public TextView overDue999View;
    public TextView overDue965View;
    public TextView overDueMoneyView;
    public TextView guarantee965View;
    public TextView guarantee999View;
    public TextView guaranteeMoneyView;
    public TextView guaranteeDep999View;
    public TextView guaranteeDep965View;
    public TextView guaranteeDepMoneyView;
    public TextView markMarket999View;
    public TextView markMarket965View;
    public TextView markMarketMoneyView;
    /**
     * customerBuy and customerSell have 999 and 965 views but no Money view.
     */
    public TextView customerBuy999View;
    public TextView customerBuy965View;
    public TextView customerSell999View;
    public TextView customerSell965View;
    public TextView emailView;
    public TextView phoneView;
    public ImageView backButton;
    /**
     * Set in onCreate just before the request; the request is skipped while it is null.
     */
    public PortfolioViewModel viewModel;
    /**
     * Made visible when the request starts; nothing in this class hides it again.
     */
    public View loadingView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before the lookups below, which search this layout.
        setContentView((int) R.layout.activity_portfolio);
        final View viewById = findViewById(R.id.imvBack_PortAct);
        // Each checkNotNullExpressionValue throws if the layout lacks that id, so a renamed id
        // fails at creation instead of at first use.
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById<ImageView>(R.id.imvBack_PortAct)");
        this.backButton = (ImageView) viewById;
        final View viewById2 = findViewById(R.id.txvCusCode_PortAct);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById<TextView>(R.id.txvCusCode_PortAct)");
        this.customerCodeView = (TextView) viewById2;
        final View viewById3 = findViewById(R.id.txvCusName_PortAct);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById<TextView>(R.id.txvCusName_PortAct)");
        this.customerNameView = (TextView) viewById3;
        final View viewById4 = findViewById(R.id.txvType_PortAct);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById<TextView>(R.id.txvType_PortAct)");
        this.customerTypeView = (TextView) viewById4;
        final View viewById5 = findViewById(R.id.txvEmail_PortAct);
        Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById<TextView>(R.id.txvEmail_PortAct)");
        this.emailView = (TextView) viewById5;
        final View viewById6 = findViewById(R.id.txvPhone_PortAct);
        Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById<TextView>(R.id.txvPhone_PortAct)");
        this.phoneView = (TextView) viewById6;
        final View viewById7 = findViewById(R.id.txvGuaranteeDep999_PortAct);
        Intrinsics.checkNotNullExpressionValue(viewById7, "findViewById<TextView>(R\u2026vGuaranteeDep999_PortAct)");
        this.guaranteeDep999View = (TextView) viewById7;
        final View viewById8 = findViewById(R.id.txvGuaranteeDep965_PortAct);
        Intrinsics.checkNotNullExpressionValue(viewById8, "findViewById<TextView>(R\u2026vGuaranteeDep965_PortAct)");
        this.guaranteeDep965View = (TextView) viewById8;
        final View viewById9 = findViewById(R.id.txvGuaranteeDepMoney_PortAct);
        Intrinsics.checkNotNullExpressionValue(viewById9, "findViewById<TextView>(R\u2026uaranteeDepMoney_PortAct)");
        this.guaranteeDepMoneyView = (TextView) viewById9;
        final View viewById10 = findViewById(R.id.txvGuarantee999_PortAct);
        Intrinsics.checkNotNullExpressionValue(viewById10, "findViewById<TextView>(R\u2026.txvGuarantee999_PortAct)");
        this.guarantee999View = (TextView) viewById10;
        final View viewById11 = findViewById(R.id.txvGuarantee965_PortAct);
        Intrinsics.checkNotNullExpressionValue(viewById11, "findViewById<TextView>(R\u2026.txvGuarantee965_PortAct)");
        this.guarantee965View = (TextView) viewById11;
        final View viewById12 = findViewById(R.id.txvGuaranteeMoney_PortAct);
        Intrinsics.checkNotNullExpressionValue(viewById12, "findViewById<TextView>(R\u2026xvGuaranteeMoney_PortAct)");
        this.guaranteeMoneyView = (TextView) viewById12;
        final View viewById13 = findViewById(R.id.txvMarkMarket999_PortAct);
        Intrinsics.checkNotNullExpressionValue(viewById13, "findViewById<TextView>(R\u2026txvMarkMarket999_PortAct)");
        this.markMarket999View = (TextView) viewById13;
        final View viewById14 = findViewById(R.id.txvMarkMarket965_PortAct);
        Intrinsics.checkNotNullExpressionValue(viewById14, "findViewById<TextView>(R\u2026txvMarkMarket965_PortAct)");
        this.markMarket965View = (TextView) viewById14;
        final View viewById15 = findViewById(R.id.txvMarkMarketMoney_PortAct);
        Intrinsics.checkNotNullExpressionValue(viewById15, "findViewById<TextView>(R\u2026vMarkMarketMoney_PortAct)");
        this.markMarketMoneyView = (TextView) viewById15;
        final View viewById16 = findViewById(R.id.txvOverDue999_PortAct);
        Intrinsics.checkNotNullExpressionValue(viewById16, "findViewById<TextView>(R.id.txvOverDue999_PortAct)");
        this.overDue999View = (TextView) viewById16;
        final View viewById17 = findViewById(R.id.txvOverDue965_PortAct);
        Intrinsics.checkNotNullExpressionValue(viewById17, "findViewById<TextView>(R.id.txvOverDue965_PortAct)");
        this.overDue965View = (TextView) viewById17;
        final View viewById18 = findViewById(R.id.txvOverDueMoney_PortAct);
        Intrinsics.checkNotNullExpressionValue(viewById18, "findViewById<TextView>(R\u2026.txvOverDueMoney_PortAct)");
        this.overDueMoneyView = (TextView) viewById18;
        final View viewById19 = findViewById(R.id.txvCustomerBuy999_PortAct);
        Intrinsics.checkNotNullExpressionValue(viewById19, "findViewById<TextView>(R\u2026xvCustomerBuy999_PortAct)");
        this.customerBuy999View = (TextView) viewById19;
        final View viewById20 = findViewById(R.id.txvCustomerBuy965_PortAct);
        Intrinsics.checkNotNullExpressionValue(viewById20, "findViewById<TextView>(R\u2026xvCustomerBuy965_PortAct)");
        this.customerBuy965View = (TextView) viewById20;
        final View viewById21 = findViewById(R.id.txvCustomerSell999_PortAct);
        Intrinsics.checkNotNullExpressionValue(viewById21, "findViewById<TextView>(R\u2026vCustomerSell999_PortAct)");
        this.customerSell999View = (TextView) viewById21;
        final View viewById22 = findViewById(R.id.txvCustomerSell965_PortAct);
        Intrinsics.checkNotNullExpressionValue(viewById22, "findViewById<TextView>(R\u2026vCustomerSell965_PortAct)");
        this.customerSell965View = (TextView) viewById22;
        final View viewById23 = findViewById(R.id.loading_PortAct);
        Intrinsics.checkNotNullExpressionValue(viewById23, "findViewById(R.id.loading_PortAct)");
        // The loading view is bound last but before it is made visible below, so the non-null
        // check there passes for a complete layout.
        this.loadingView = viewById23;
        ImageView imageView = this.backButton;
        String str = "imvBackPortAct";
        if (imageView != null) {
            // Back clicks go to PortfolioBackClickListener, which is given this activity.
            imageView.setOnClickListener(new PortfolioBackClickListener(this));
            // Scoped to this activity by ViewModelProviders, so a recreated activity gets the same
            // instance.
            this.viewModel = (PortfolioViewModel) ViewModelProviders.of(this).get(PortfolioViewModel.class);
            View view = this.loadingView;
            if (view != null) {
                // Loading is shown before the view model check, so a null view model returns with
                // it still visible.
                view.setVisibility(View.VISIBLE);
                final PortfolioViewModel portfolioViewModel = this.viewModel;
                if (portfolioViewModel != null) {
                    // Loads the customer's portfolio with the stored auth token
                    final String authToken = SecurePrefs.getAuthToken(this);
                    // Unlike the token read in the OTP screen, a null from SecurePrefs is not
                    // replaced with an empty string, so this check throws if getAuthToken returns
                    // null.
                    Intrinsics.checkNotNullParameter(authToken, "token");
                    // Throws if the view model has no service, although the request below is built
                    // here without it.
                    Objects.requireNonNull(portfolioViewModel.service);
                    Intrinsics.checkNotNullParameter(authToken, "token");
                    final MutableLiveData mutableLiveData = new MutableLiveData();
                    Intrinsics.checkNotNullParameter("https://appapi.example/api/", "api_url");
                    AppUtils.createQueues();
                    final TimeUnit timeUnit = TimeUnit.MINUTES;
                    Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
                    // Up to 5 idle connections, each kept alive for 5 minutes.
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
                    // Three 600-second (ten-minute) timeouts and the base URL go to the builder,
                    // and the service it returns is cast to RetrofitApi for the call.
                    final Object obj = AppUtils.createService(AppUtils.createRetrofitBuilder(timeUnit2, "unit", "timeout", 600L, timeUnit2, timeUnit2, "unit", "timeout", 600L, timeUnit2, timeUnit2, "unit", "timeout", 600L, timeUnit2, "https://appapi.example/api/"), "Builder()\n              \u2026\n                .build()", RetrofitApi.class);
                    final HashMap map = AppUtils.createMap("getCustomerPortfolio", "operation", authToken, "token");
                    AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId", "YOUR_APP_ID", "requestId");
                    // operation is set again after createMap, so the key ends as
                    // getCustomerPortfolio whatever createMap stored.
                    map.put("operation", "getCustomerPortfolio");
                    // The version is a literal, not read from the installed package.
                    map.put("appVersion", "1.0.10");
                    // compareTo is 0 only for an empty string, so an empty token leaves authToken
                    // out, while a token such as "abc" adds authToken=abc.
                    if (authToken.compareTo("") != 0) {
                        map.put("authToken", authToken);
                    }
                    // With th as the current language this gives lang=th; any other language gives
                    // en.
                    map.put("lang", AppUtils.isCurrentLanguage("th") ? "th" : "en");
                    ((RetrofitApi) obj).getCustomerPortfolio(map).enqueue(new PortfolioResponseCallback(mutableLiveData));
                    // LiveData keeps its last value, so observing after enqueue still delivers an
                    // early reply; the observer is dropped when the activity is destroyed.
                    mutableLiveData.observe(this, new PortfolioResultObserver(this));
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("loadingPortAct");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException(str);
        throw null;
    }
}
