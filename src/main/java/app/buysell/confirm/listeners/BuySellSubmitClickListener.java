/*
 * Submits the confirmed trade when the confirm button is tapped. It reads the quote that
 * ConfirmResultObserver stored on the activity and builds a Retrofit service. It sends a parameter
 * map plus asset, command, amount, price and the quote's refId, and routes the asynchronous reply
 * through a LiveData to ErrorResultObserver. The activity's isProcessing flag is shared with
 * CountdownTicker, so a tap also halts the countdown.
 */
package app.buysell.confirm.listeners;

import android.view.View;

import app.api.callback2.BaseResultCallback2;
import app.buysell.handlers.TradeHistoryViewModel;
import app.errors.SecurePrefs;
import app.util.AppUtils;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.EventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Main.ui.buysell.BuySellConfirm.BuySellConfirmActivity;
import th.co.melleren.Main.ui.buysell.Model.GetConfirmBuySellResultModel;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import okhttp3.Authenticator;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;

public final class BuySellSubmitClickListener implements View.OnClickListener {
    public final BuySellConfirmActivity activity;

    public BuySellSubmitClickListener(BuySellConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BuySellConfirmActivity buySellConfirmActivity = activity;
        int defaultCode = BuySellConfirmActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(buySellConfirmActivity, "this$0");
        // isProcessing is set before the quote and view model are checked and is not cleared here.
        // A second tap, or a tap after either turned out null, therefore does nothing, and
        // CountdownTicker stops rescheduling once it sees the flag.
        if (!buySellConfirmActivity.isProcessing) {
            buySellConfirmActivity.isProcessing = true;
            GetConfirmBuySellResultModel.Result result = buySellConfirmActivity.result;
            // With no quote loaded there is no refId to send, so the tap is used up without a
            // request.
            if (result != null) {
                TradeHistoryViewModel tradeHistoryViewModel = buySellConfirmActivity.viewModel;
                if (tradeHistoryViewModel != null) {
                    // The token must be non-null: the parameter check below throws on null before
                    // any request is built.
                    String authToken = SecurePrefs.getAuthToken(buySellConfirmActivity);
                    int assetId = buySellConfirmActivity.assetId;
                    int commandId = buySellConfirmActivity.commandId;
                    int amount = buySellConfirmActivity.amount;
                    int goldPrice = buySellConfirmActivity.goldPrice;
                    String refId = result.getRefId();
                    Intrinsics.checkNotNullParameter(authToken, "token");
                    Intrinsics.checkNotNullParameter(refId, "refId");
                    Objects.requireNonNull(tradeHistoryViewModel.repository);
                    Intrinsics.checkNotNullParameter(authToken, "token");
                    Intrinsics.checkNotNullParameter(refId, "refId");
                    // Handed to BaseResultCallback2 when the call is enqueued and observed at the
                    // end, so the reply reaches the UI through it.
                    MutableLiveData liveData = new MutableLiveData<>();
                    String str = "https://api.example/api/";
                    Intrinsics.checkNotNullParameter(str, "api_url");
                    AppUtils.createQueues();
                    TimeUnit timeUnit = TimeUnit.MINUTES;
                    Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
                    AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, timeUnit), "delegate");
                    Intrinsics.checkNotNullParameter(EventListener.NONE, "$this$asFactory");
                    Authenticator factory = Authenticator.NONE;
                    Intrinsics.checkNotNullExpressionValue(SocketFactory.getDefault(), "SocketFactory.getDefault()");
                    OkHttpClient.Companion clientCompanion = OkHttpClient.Companion;
                    List<ConnectionSpec> connectionSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
                    List<Protocol> protocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
                    CertificatePinner pinner = CertificatePinner.DEFAULT;
                    TimeUnit timeUnit2 = TimeUnit.SECONDS;
                    // A new service is built on every tap; the builder helper receives 600 with
                    // seconds three times along with the base URL.
                    RetrofitApi retrofitApi = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(timeUnit2, "unit", "timeout", 600L, timeUnit2,
                            timeUnit2, "unit", "timeout", 600L, timeUnit2, timeUnit2, "unit", "timeout", 600L, timeUnit2,
                            str),
                            "Builder()\n              \u2026\n                .build()", RetrofitApi.class);
                    HashMap hashMap = new HashMap();
                    hashMap.put("operation", "setGoldTrade");
                    hashMap.put("token", authToken);
                    // The upper-cased random UUID gives each submission its own requestId, even
                    // when the same quote is submitted again.
                    String uuid = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
                    String upperCase = uuid.toUpperCase();
                    Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase()");
                    hashMap.put("appId", "YOUR_APP_ID");
                    hashMap.put("requestId", upperCase);
                    hashMap.put("operation", "setGoldTrade");
                    hashMap.put("appVersion", "1.0.10");
                    // authToken is added only for a non-empty token, since compareTo returns 0
                    // only for an equal string; the token key is set either way.
                    if (authToken.compareTo("") != 0) {
                        hashMap.put("authToken", authToken);
                    }
                    // Sends th only when the current language is th; every other language sends
                    // en.
                    hashMap.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
                    // The trade fields travel as separate arguments beside the map; enqueue is
                    // asynchronous, so onClick returns before any reply arrives.
                    retrofitApi.setBuySell(hashMap, assetId, commandId, amount, goldPrice, refId).enqueue(new BaseResultCallback2(liveData));
                    // Observing with the activity as owner delivers the reply only while the
                    // activity is started, and drops the observer when it is destroyed.
                    liveData.observe(buySellConfirmActivity, new ErrorResultObserver(buySellConfirmActivity));
                }
            }
        }
    }
}
