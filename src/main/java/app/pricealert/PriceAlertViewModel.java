/*
 * Exposes two price alert requests as LiveData: a paged history fetch and a cancel. Each call
 * builds a fresh Retrofit service through AppUtils. It then fills a parameter map with the
 * operation name, app version, auth token when present and UI language, and enqueues the call
 * asynchronously. The returned MutableLiveData starts empty and is filled later by the callback as
 * a Resource. Callers must observe it rather than expect a value on return.
 */
package app.pricealert;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import app.errors.Resource;
import app.network.callback2.BaseResultCallback;
import app.network.callback2.PriceAlertListCallback;
import app.pricealert.data.PriceAlertRepository;
import app.util.AppUtils;
import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Main.ui.pricealert.Model.GetPriceAlertListResultModel;
import th.co.melleren.Model.BaseResultModel;

public final class PriceAlertViewModel extends ViewModel {

  public final PriceAlertRepository client = new PriceAlertRepository();

  /**
   * pageNum is sent with the map. When loading more, HistoryScrollListener passes the activity's
   * pageNumber here, which HistoryObserver and HistoryLoadMoreObserver set to the last alert id of
   * the previous page, not to a page index.
   */
  public final LiveData<Resource<GetPriceAlertListResultModel>> getPriceAlertList(String token, int pageNum) {
    // A new LiveData is created for each call, so every request reports only to its own observers.
    MutableLiveData<Resource<GetPriceAlertListResultModel>> liveData = new MutableLiveData<>();
    AppUtils.createQueues();
    TimeUnit unit = TimeUnit.MINUTES;
    AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, unit), "delegate");
    Authenticator authenticator = Authenticator.NONE;
    SocketFactory.getDefault();
    OkHttpClient.Companion clientCompanion = OkHttpClient.Companion;
    List<ConnectionSpec> connectionSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
    List<Protocol> protocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
    CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
    TimeUnit timeoutUnit = TimeUnit.SECONDS;
    RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(timeoutUnit, "unit", "timeout", 600L,
        timeoutUnit, timeoutUnit, "unit", "timeout", 600L, timeoutUnit, timeoutUnit, "unit", "timeout", 600L,
        timeoutUnit, "https://api.example/api/"), "Builder()\n              \u2026\n                .build()",
        RetrofitApi.class);
    // Request parameters shared by every API call
    HashMap map = AppUtils.createMap("getTradePriceAlertPage", "operation", token, "token");
    AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
        "YOUR_APP_ID", "requestId");
    // operation is written explicitly after createMap, so the map carries this value whatever
    // createMap stored under that key.
    map.put("operation", "getTradePriceAlertPage");
    map.put("appVersion", "1.0.10");
    // compareTo("") is zero only for the empty string, so authToken is added for any non-empty
    // token. token must not be null, or this call throws.
    if (token.compareTo("") != 0) {
      map.put("authToken", token);
    }
    // Any language other than Thai is sent as "en".
    map.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
    // enqueue returns at once, so liveData is returned still empty and PriceAlertListCallback
    // fills it later.
    api.getTradePriceAlertPage(map, pageNum).enqueue(new PriceAlertListCallback(liveData));
    return liveData;
  }

  /**
   * Follows the same request path as getPriceAlertList. It differs only in the operation name, the
   * alertId argument and a BaseResultCallback. ConfirmDeleteClickListener observes the result with
   * CancelPriceAlertObserver.
   */
  public final LiveData<Resource<BaseResultModel>> cancelPriceAlert(String token, int alertId) {
    MutableLiveData<Resource<BaseResultModel>> liveData = new MutableLiveData<>();
    AppUtils.createQueues();
    TimeUnit unit = TimeUnit.MINUTES;
    AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, unit), "delegate");
    Authenticator authenticator = Authenticator.NONE;
    SocketFactory.getDefault();
    OkHttpClient.Companion clientCompanion = OkHttpClient.Companion;
    List<ConnectionSpec> connectionSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
    List<Protocol> protocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
    CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
    TimeUnit timeoutUnit = TimeUnit.SECONDS;
    RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(timeoutUnit, "unit", "timeout", 600L,
        timeoutUnit, timeoutUnit, "unit", "timeout", 600L, timeoutUnit, timeoutUnit, "unit", "timeout", 600L,
        timeoutUnit, "https://api.example/api/"), "Builder()\n              \u2026\n                .build()",
        RetrofitApi.class);
    // Request parameters shared by every API call
    HashMap map = AppUtils.createMap("cancelPriceAlert", "operation", token, "token");
    AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
        "YOUR_APP_ID", "requestId");
    map.put("operation", "cancelPriceAlert");
    map.put("appVersion", "1.0.10");
    if (token.compareTo("") != 0) {
      map.put("authToken", token);
    }
    map.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
    // alertId is the item's getMobilePriceAlertId, passed in by ConfirmDeleteClickListener.
    api.cancelPriceAlertt(map, alertId).enqueue(new BaseResultCallback(liveData));
    return liveData;
  }
}
