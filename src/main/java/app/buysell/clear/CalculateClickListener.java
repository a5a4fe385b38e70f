/*
 * Handles a tap on the calculate button by gathering the ids of every checked ticket in the
 * activity's trade history and sending them in a profit/loss calculation request. With nothing
 * checked it only shows a one-button message. Otherwise it builds the API service and the request
 * parameters through AppUtils, then enqueues the call. The callback posts into a fresh
 * MutableLiveData, and a CalculateResultObserver bound to the activity's lifecycle turns that
 * result into a dialog.
 */
package app.buysell.clear;

import android.view.View;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import app.buysell.handlers.TradeHistoryViewModel;
import app.api.callback2.CalculateProfitLossCallback;
import app.errors.SecurePrefs;
import app.ui.dialog.OneButtonDialog;
import app.util.AppUtils;
import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellAllActivity;
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel;
import th.co.melleren.R;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;
import androidx.lifecycle.MutableLiveData;
import okhttp3.Authenticator;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;

public final class CalculateClickListener implements View.OnClickListener {

    public final BuySellAllActivity activity;

    public CalculateClickListener(final BuySellAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Walks every date group and then every item in it, so ids keep the on-screen order; an id
        // checked twice would be sent twice.
        final ArrayList<Integer> ticketId = new ArrayList<>();
        for (GetGoldTradeHistoryResultModel.TicketHistory ticketHistory : activity.ticketHistories) {
            for (GetGoldTradeHistoryResultModel.TicketItem ticketItem : ticketHistory.getTicketItem()) {
                if (ticketItem.getChecked()) {
                    ticketId.add(ticketItem.getTicketId());
                }
            }
        }
        // With no checked item the user gets a message and no request is sent.
        if (ticketId.isEmpty()) {
            final OneButtonDialog dialog = new OneButtonDialog(activity);
            dialog.setMessageText(R.string.empty_call_buysell);
            dialog.setPrimaryText(R.string.ok);
            dialog.show();
            return;
        }
        final TradeHistoryViewModel viewModel = activity.viewModel;
        // Nothing is sent until the activity's view model exists; this check is its only use here.
        if (viewModel == null) {
            return;
        }
        final String token = SecurePrefs.getAuthToken(activity);
        // A new LiveData is made for each tap, so each request has its own observer and result.
        final MutableLiveData liveData = new MutableLiveData<>();

        // Build the HTTP client and the API service
        AppUtils.createQueues();
        TimeUnit minutes = TimeUnit.MINUTES;
        AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, minutes), "delegate");
        Authenticator authenticator = Authenticator.NONE;
        SocketFactory.getDefault();
        OkHttpClient.Companion clientCompanion = OkHttpClient.Companion;
        List<ConnectionSpec> connectionSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
        List<Protocol> protocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
        CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
        TimeUnit seconds = TimeUnit.SECONDS;
        // The RetrofitApi service is obtained on every tap through AppUtils rather than kept in a
        // field.
        RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(seconds, "unit", "timeout", 600L, seconds,
                seconds, "unit", "timeout", 600L, seconds, seconds, "unit", "timeout", 600L, seconds,
                "https://appapi.example/api/"),
                "Builder()\n              \u2026\n                .build()", RetrofitApi.class);

        // Request parameters
        HashMap map = AppUtils.createMap("getSettingProfitLoss", "operation", token, "token");
        AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                "YOUR_APP_ID", "requestId");
        // HashMap.put replaces any value already stored under the same key, so operation ends up
        // as getSettingProfitLoss.
        map.put("operation", "getSettingProfitLoss");
        map.put("appVersion", "1.0.10");
        // An empty token leaves authToken out of the request map.
        if (token.compareTo("") != 0) {
            map.put("authToken", token);
        }
        // lang is th only when AppUtils reports th as the current language; any other language
        // sends en.
        map.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
        // The call runs asynchronously; the list of ids goes as a separate argument beside the
        // parameter map.
        api.getCalculateProfitLoss(map, ticketId).enqueue(new CalculateProfitLossCallback(liveData));
        // Observing with the activity as lifecycle owner delivers the result only while the
        // activity is active and drops the observer when it is destroyed.
        liveData.observe(activity, new CalculateResultObserver(activity));
    }
}
