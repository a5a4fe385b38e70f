package app.buysell.clear;

import android.view.View;

import h.f0;
import h.g0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import app.buysell.handlers.TradeHistoryViewModel;
import app.api.callback2.CalculateProfitLossCallback;
import app.errors.SecurePrefs;
import app.ui.dialog.OneButtonDialog;
import support.outline.OutlinedCalls;
import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellAllActivity;
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel;
import th.co.melleren.R;

public final class CalculateClickListener implements View.OnClickListener {

    public final BuySellAllActivity activity;

    public CalculateClickListener(final BuySellAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Collects the ids of checked items across all date groups, in display order.
        final ArrayList<Integer> ticketId = new ArrayList<>();
        for (GetGoldTradeHistoryResultModel.TicketHistory ticketHistory : activity.ticketHistories) {
            for (GetGoldTradeHistoryResultModel.TicketItem ticketItem : ticketHistory.getTicketItem()) {
                if (ticketItem.getChecked()) {
                    ticketId.add(ticketItem.getTicketId());
                }
            }
        }
        // With nothing checked, a message is shown and no request is sent.
        if (ticketId.isEmpty()) {
            final OneButtonDialog dialog = new OneButtonDialog(activity);
            dialog.setMessage(R.string.empty_call_buysell);
            dialog.setButtonText(R.string.ok);
            dialog.show();
            return;
        }
        final TradeHistoryViewModel viewModel = activity.viewModel;
        // Without a view model the click is ignored and no message is shown.
        if (viewModel == null) {
            return;
        }
        final String token = SecurePrefs.getAuthToken(activity);
        // The callback publishes the response here; it is observed after enqueueing, with the
        // activity as owner.
        final b.p.o liveData = new b.p.o<>();

        // Build the HTTP client and the API service
        OutlinedCalls.initClientDefaults();
        TimeUnit minutes = TimeUnit.MINUTES;
        OutlinedCalls.checkDelegate(new h.p0.g.j_2(h.p0.f.d_2.a, 5, 5L, minutes), "delegate");
        h.c_2 authenticator = h.c_2.a;
        SocketFactory.getDefault();
        f0.b_2 clientCompanion = f0.d;
        List<h.n> connectionSpecs = f0.c_4;
        List<g0> protocols = f0.b;
        h.h_2 certificatePinner = h.h_2.a;
        TimeUnit seconds = TimeUnit.SECONDS;
        // Each of the three 600-second timeouts gives a calculation request up to 10 minutes.
        RetrofitApi api = (RetrofitApi) OutlinedCalls.createService(OutlinedCalls.buildRetrofit(seconds, "unit", "timeout", 600L, seconds,
                seconds, "unit", "timeout", 600L, seconds, seconds, "unit", "timeout", 600L, seconds,
                "https://appapi.example/api/"),
                "Builder()\n              \u2026\n                .build()", RetrofitApi.class);

        // Request parameters
        HashMap map = OutlinedCalls.newRequestMap("getSettingProfitLoss", "operation", token, "token");
        OutlinedCalls.putRequestIds("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                "YOUR_APP_ID", "requestId");
        map.put("operation", "getSettingProfitLoss");
        map.put("appVersion", "1.0.10");
        // authToken is added only when the stored token is non-empty.
        if (token.compareTo("") != 0) {
            map.put("authToken", token);
        }
        // Any language other than Thai is sent as en.
        map.put("lang", !OutlinedCalls.isLanguage("th") ? "en" : "th");
        // The checked ticket ids are sent alongside the parameter map.
        api.getCalculateProfitLoss(map, ticketId).enqueue(new CalculateProfitLossCallback(liveData));
        liveData.d(activity, new CalculateResultObserver(activity));
    }
}
