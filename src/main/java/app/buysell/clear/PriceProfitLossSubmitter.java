/*
 * Handles confirming the profit and loss dialog for one ticket on the all-trades screen. It builds
 * an API client, sends a setPriceProfitLoss request with the ticket id and both amounts, and
 * watches the reply. The reply reaches a new MutableLiveData through BaseResultCallbackTwo, and an
 * ActionResultObserver bound to the activity's lifecycle handles it. Nothing is sent when the
 * activity has no view model.
 */
package app.buysell.clear;

import okhttp3.OkHttpClient;
import okhttp3.CertificatePinner;
import okhttp3.Protocol;
import okhttp3.ConnectionSpec;
import okhttp3.EventListener;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import app.buysell.handlers.TradeHistoryViewModel;
import app.util.AppUtils;
import app.errors.SecurePrefs;
import app.api.callback2.BaseResultCallbackTwo;
import kotlin.jvm.internal.Intrinsics;
import profit.dialog.SetProfitDialog;
import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellAllActivity;
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel;
import okhttp3.Authenticator;

public final class PriceProfitLossSubmitter implements SetProfitDialog.ProfitSetListener {
    public final BuySellAllActivity activity;
    public final GetGoldTradeHistoryResultModel.TicketItem ticket;

    public PriceProfitLossSubmitter(BuySellAllActivity activity, GetGoldTradeHistoryResultModel.TicketItem ticket) {
        this.activity = activity;
        this.ticket = ticket;
    }

    @Override
    public void onConfirm(int type, double profit, double loss) {
        BuySellAllActivity activity = this.activity;
        TradeHistoryViewModel viewModel = activity.viewModel;
        // The view model serves only as a guard and for the repository null check, and the request
        // itself is built in this method.
        if (viewModel != null) {
            String token = SecurePrefs.getAuthToken(activity);
            int ticketId = this.ticket.getTicketId();
            Intrinsics.checkNotNullParameter(token, "token");
            Objects.requireNonNull(viewModel.repository);
            Intrinsics.checkNotNullParameter(token, "token");
            // Each confirm creates its own LiveData and observer, so replies to different confirms
            // do not mix.
            MutableLiveData liveData = new MutableLiveData<>();
            // Builds the API client and posts the setPriceProfitLoss request
            Intrinsics.checkNotNullParameter("https://mobile-api.example/api/", "api_url");
            AppUtils.createQueues();
            TimeUnit keepAliveUnit = TimeUnit.MINUTES;
            Intrinsics.checkNotNullParameter(keepAliveUnit, "timeUnit");
            // The pool keeps at most 5 idle connections for 5 minutes, and it is only handed to
            // checkRequest here.
            AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, keepAliveUnit), "delegate");
            Intrinsics.checkNotNullParameter(EventListener.NONE, "$this$asFactory");
            Authenticator defaultCredentials = Authenticator.NONE;
            Intrinsics.checkNotNullExpressionValue(SocketFactory.getDefault(), "SocketFactory.getDefault()");
            OkHttpClient.Companion clientCompanion = OkHttpClient.Companion;
            List<ConnectionSpec> connectionSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
            List<Protocol> protocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
            CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
            TimeUnit timeoutUnit = TimeUnit.SECONDS;
            // Each of the three "timeout" arguments is 600 seconds, and the built Retrofit
            // instance yields the RetrofitApi service.
            RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(timeoutUnit, "unit", "timeout", 600L, timeoutUnit, timeoutUnit,
                    "unit", "timeout", 600L, timeoutUnit, timeoutUnit, "unit", "timeout", 600L, timeoutUnit,
                    "https://mobile-api.example/api/"),
                    "Builder()\n              \u2026\n                .build()", RetrofitApi.class);
            HashMap map = AppUtils.createMap("setPriceProfitLoss", "operation", token, "token");
            // putRandomUuid is given the map along with the appId and requestId keys.
            AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                    "YOUR_APP_ID", "requestId");
            // operation is put again, replacing any value createMap stored under that key.
            map.put("operation", "setPriceProfitLoss");
            map.put("appVersion", "1.0.10");
            // authToken is added only for a non-empty token, and the token was already checked for
            // null above.
            if (token.compareTo("") != 0) {
                map.put("authToken", token);
            }
            // lang is th only when the current language is th, and en for any other language.
            map.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
            // enqueue runs asynchronously, and LiveData delivers its latest value to an observer
            // that becomes active, so the observer registered next still receives the reply.
            api.setPriceProfitLoss(map, ticketId, profit, loss).enqueue(new BaseResultCallbackTwo(liveData));
            BuySellAllActivity owner = this.activity;
            liveData.observe(owner, new ActionResultObserver(owner));
        }
    }
}
