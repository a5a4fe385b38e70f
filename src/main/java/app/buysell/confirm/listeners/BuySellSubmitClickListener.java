package app.buysell.confirm.listeners;

import android.view.View;

import app.api.callback2.BaseResultCallback2;
import app.buysell.handlers.TradeHistoryViewModel;
import app.errors.SecurePrefs;
import app.util.AppUtils;
import h.f0;
import h.g0;
import h.w;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Main.ui.buysell.BuySellConfirm.BuySellConfirmActivity;
import th.co.melleren.Main.ui.buysell.Model.GetConfirmBuySellResultModel;

/**
 * Sends the confirmed trade once per screen. isProcessing is set before anything else, so repeated
 * taps do nothing.
 */
public final class BuySellSubmitClickListener implements View.OnClickListener {
    public final BuySellConfirmActivity activity;

    public BuySellSubmitClickListener(BuySellConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BuySellConfirmActivity buySellConfirmActivity = activity;
        int defaultCode = BuySellConfirmActivity.DEFAULT_CODE;
        f.o.b.d_2.e(buySellConfirmActivity, "this$0");
        // The flag is set here and never cleared in this listener. Setting it also stops
        // CountdownTicker, which checks the same flag. If result or viewModel is null, nothing is
        // sent but the flag stays set.
        if (!buySellConfirmActivity.isProcessing) {
            buySellConfirmActivity.isProcessing = true;
            GetConfirmBuySellResultModel.Result result = buySellConfirmActivity.result;
            if (result != null) {
                TradeHistoryViewModel tradeHistoryViewModel = buySellConfirmActivity.viewModel;
                if (tradeHistoryViewModel != null) {
                    String authToken = SecurePrefs.getAuthToken(buySellConfirmActivity);
                    int i = buySellConfirmActivity.assetId;
                    int i2 = buySellConfirmActivity.commandId;
                    int i3 = buySellConfirmActivity.amount;
                    int i4 = buySellConfirmActivity.goldPrice;
                    String refId = result.getRefId();
                    f.o.b.d_2.e(authToken, "token");
                    f.o.b.d_2.e(refId, "refId");
                    Objects.requireNonNull(tradeHistoryViewModel.repository);
                    f.o.b.d_2.e(authToken, "token");
                    f.o.b.d_2.e(refId, "refId");
                    b.p.o liveData = new b.p.o<>();
                    String str = "https://api.example/api/";
                    f.o.b.d_2.e(str, "api_url");
                    AppUtils.initClientBuilder();
                    TimeUnit timeUnit = TimeUnit.MINUTES;
                    f.o.b.d_2.e(timeUnit, "timeUnit");
                    AppUtils.checkDelegate(new h.p0.g.j_2(h.p0.f.d_2.a, 5, 5L, timeUnit), "delegate");
                    f.o.b.d_2.e(w.a, "$this$asFactory");
                    h.c_2 factory = h.c_2.a;
                    f.o.b.d_2.d(SocketFactory.getDefault(), "SocketFactory.getDefault()");
                    f0.b_2 clientCompanion = f0.d;
                    List<h.n> connectionSpecs = f0.c_4;
                    List<g0> protocols = f0.b;
                    h.h_2 pinner = h.h_2.a;
                    TimeUnit timeUnit2 = TimeUnit.SECONDS;
                    // Each of the three timeout arguments is 600 seconds (10 minutes).
                    RetrofitApi retrofitApi = (RetrofitApi) AppUtils.createService(AppUtils.buildRetrofit(timeUnit2, "unit", "timeout", 600L, timeUnit2,
                            timeUnit2, "unit", "timeout", 600L, timeUnit2, timeUnit2, "unit", "timeout", 600L, timeUnit2,
                            str),
                            "Builder()\n              \u2026\n                .build()", RetrofitApi.class);
                    HashMap hashMap = new HashMap();
                    hashMap.put("operation", "setGoldTrade");
                    hashMap.put("token", authToken);
                    // A fresh upper-cased UUID per submit is sent as requestId.
                    String uuid = UUID.randomUUID().toString();
                    f.o.b.d_2.d(uuid, "randomUUID().toString()");
                    String upperCase = uuid.toUpperCase();
                    f.o.b.d_2.d(upperCase, "(this as java.lang.String).toUpperCase()");
                    hashMap.put("appId", "YOUR_APP_ID");
                    hashMap.put("requestId", upperCase);
                    hashMap.put("operation", "setGoldTrade");
                    hashMap.put("appVersion", "1.0.10");
                    // token is always sent, but authToken only when the token is non-empty.
                    if (authToken.compareTo("") != 0) {
                        hashMap.put("authToken", authToken);
                    }
                    // Any current language other than Thai is sent as "en".
                    hashMap.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
                    // The reply reaches liveData through BaseResultCallback2. ErrorResultObserver
                    // is attached to liveData with this activity to handle it.
                    retrofitApi.setBuySell(hashMap, i, i2, i3, i4, refId).enqueue(new BaseResultCallback2(liveData));
                    liveData.d(buySellConfirmActivity, new ErrorResultObserver(buySellConfirmActivity));
                }
            }
        }
    }
}
