/*
 * Handles a click that closes a TwoButtonDialog and switches the profit/loss alert of one ticket
 * item. It dismisses the dialog and shows the activity's loading view. It then builds a
 * RetrofitApi service and a request map through AppUtils helpers, and enqueues the call with the
 * item's ticket id and target status. The callback posts into a new MutableLiveData, which
 * ProfitLossAlertObserver watches on the activity's lifecycle; that observer hides the loading
 * view and updates the item.
 */
package app.buysell.clear;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import app.ui.dialog.TwoButtonDialog;
import app.errors.SecurePrefs;
import app.buysell.handlers.TradeHistoryViewModel;
import app.api.callback2.SetProfitLossAlertStatusCallback;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Authenticator;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;
import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellAllActivity;
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel;

public final class AlertToggleClickListener implements View.OnClickListener {
    public final BuySellAllActivity activity;
    public final TwoButtonDialog dialog;
    public final GetGoldTradeHistoryResultModel.TicketItem item;

    public AlertToggleClickListener(TwoButtonDialog dialog, BuySellAllActivity activity, GetGoldTradeHistoryResultModel.TicketItem item) {
        this.dialog = dialog;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        TwoButtonDialog dialog = this.dialog;
        BuySellAllActivity activity = this.activity;
        GetGoldTradeHistoryResultModel.TicketItem item = this.item;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // The dialog is closed first, and the loading view then stays visible until the observer
        // hides it.
        dialog.dismiss();
        LinearLayout linearLayout = activity.loadingView;
        // If the loading view was never assigned, the else branch throws before any request is
        // built.
        if (linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);
            TradeHistoryViewModel tradeHistoryViewModel = activity.viewModel;
            // With a null view model nothing is sent, and the loading view stays visible because
            // only the observer hides it.
            if (tradeHistoryViewModel != null) {
                String authToken = SecurePrefs.getAuthToken(activity);
                int ticketId = item.getTicketId();
                // 2 turns the alert off, 1 turns it on
                int status = item.getNotificationEnable() ? 2 : 1;
                Intrinsics.checkNotNullParameter(authToken, "token");
                // The repository is only null-checked; the request is built directly in this
                // method.
                Objects.requireNonNull(tradeHistoryViewModel.repository);
                Intrinsics.checkNotNullParameter(authToken, "token");
                MutableLiveData mutableLiveData = new MutableLiveData();
                Intrinsics.checkNotNullParameter("https://api.trading-app.example/api/", "api_url");
                AppUtils.createQueues();
                TimeUnit timeUnit = TimeUnit.MINUTES;
                Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
                // A connection pool that keeps at most 5 idle connections for 5 minutes each.
                AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, timeUnit), "delegate");
                Intrinsics.checkNotNullParameter(EventListener.NONE, "$this$asFactory");
                Authenticator authenticator = Authenticator.NONE;
                Intrinsics.checkNotNullExpressionValue(SocketFactory.getDefault(), "SocketFactory.getDefault()");
                OkHttpClient.Companion companion = OkHttpClient.Companion;
                List<ConnectionSpec> connectionSpecs = companion.getDEFAULT_CONNECTION_SPECS$okhttp();
                List<Protocol> protocols = companion.getDEFAULT_PROTOCOLS$okhttp();
                CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
                TimeUnit seconds = TimeUnit.SECONDS;
                // Three timeouts of 600 seconds, ten minutes each, are passed with the base URL,
                // and the built service is cast to RetrofitApi.
                RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(seconds, "unit", "timeout", 600L, seconds, seconds,
                        "unit", "timeout", 600L, seconds, seconds, "unit", "timeout", 600L, seconds,
                        "https://api.trading-app.example/api/"),
                        "Builder()\n              \u2026\n                .build()", RetrofitApi.class);
                // The AppUtils helpers seed the map first, so the explicit puts below overwrite
                // any entry with the same key.
                HashMap map = AppUtils.createMap("setProfitLossAlertStatus", "operation", authToken, "token");
                AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                        "YOUR_APP_ID", "requestId");
                map.put("operation", "setProfitLossAlertStatus");
                map.put("appVersion", "1.0.10");
                // The auth token is added only when the stored token is non-empty.
                if (authToken.compareTo("") != 0) {
                    map.put("authToken", authToken);
                }
                // The value is "th" when AppUtils reports that language code, and "en" otherwise.
                map.put("lang", AppUtils.isCurrentLanguage("th") ? "th" : "en");
                // Each click creates its own LiveData and observer. Observing after enqueue still
                // works, because LiveData gives a late observer the latest value once the activity
                // is at least started.
                api.setProfitLossAlertStatus(map, ticketId, status).enqueue(new SetProfitLossAlertStatusCallback(mutableLiveData));
                mutableLiveData.observe(activity, new ProfitLossAlertObserver(activity, item));
            }
        } else {
            // Reached only when the loading view was never assigned.
            Intrinsics.throwUninitializedPropertyAccessException("loadingBuySellAllAct");
            throw null;
        }
    }
}
