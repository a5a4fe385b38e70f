/*
 * Sends three ticket requests for gold trades to the server and hands each caller a LiveData that
 * is filled later, when the response callback runs. Each public method follows the same steps. It
 * creates a fresh MutableLiveData and builds a RetrofitApi service through AppUtils. It then fills
 * a parameter map with the operation name, request identifiers, app version, an optional auth
 * token and the UI language, and enqueues the matching API call with a callback that writes into
 * that LiveData. The methods share no state with each other.
 */
package app.buysell.handlers;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModel;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

import app.api.callback2.EmptyCallbackHolder;
import app.api.callback2.BaseResultCallback;
import app.api.callback2.GetGoldTradeHistoryCallback;
import app.api.callback2.GetGoldTradeHistoryResultCallback;
import app.errors.Resource;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel;
import th.co.melleren.Model.BaseResultModel;
import androidx.lifecycle.MutableLiveData;

public final class TradeHistoryViewModel extends ViewModel{

	public final EmptyCallbackHolder repository;

	/**
	 * The repository is created once per ViewModel here; the request methods below build their own
	 * service and map on every call instead of going through it.
	 */
	public TradeHistoryViewModel(){
		repository = new EmptyCallbackHolder();
	}

	/**
	 * Returns at once with an empty LiveData; the value arrives later through
	 * GetGoldTradeHistoryCallback. lastTicketCode and offsets go to the API call unchanged.
	 */
	public final LiveData<Resource<GetGoldTradeHistoryResultModel>> getGoldTradeHistory(String token, String lastTicketCode, boolean offsets) {
		// A new LiveData per call means each caller observes only the response to its own request,
		// never one from an earlier call.
		MutableLiveData<Resource<GetGoldTradeHistoryResultModel>> result = new MutableLiveData<>();
		AppUtils.createQueues();
		TimeUnit unit = TimeUnit.MINUTES;
		AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, unit), "delegate");
		Authenticator authenticator = Authenticator.NONE;
		OkHttpClient.Companion clientCompanion = OkHttpClient.Companion;
		List<ConnectionSpec> connectionSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
		List<Protocol> protocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
		CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
		TimeUnit timeoutUnit = TimeUnit.SECONDS;
		// Three timeout settings each get 600 with a seconds unit, so a slow response can keep the
		// request open for up to ten minutes per timeout.
		RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(timeoutUnit, "unit", "timeout", 600L, timeoutUnit, timeoutUnit,
				"unit", "timeout", 600L, timeoutUnit, timeoutUnit, "unit", "timeout", 600L, timeoutUnit,
				"https://api.example/api/"), "Builder()\n              \u2026\n                .build()",
				RetrofitApi.class);
		// The operation key is written again below, so the map ends up holding this method's
		// operation name whatever createMap stored under it.
		HashMap map = AppUtils.createMap("getGoldTradeHistory", "operation", token, "token");
		AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
				"YOUR_APP_ID", "requestId");
		map.put("operation", "getGoldTradeHistory");
		map.put("appVersion", "1.0.10");
		// compareTo("") returns 0 only for the empty string, so a token of "" sends no authToken
		// key, while any non-empty token is added. A null token throws NullPointerException here.
		if (token.compareTo("") != 0) {
			map.put("authToken", token);
		}
		// Only a current language of "th" sends "th"; any other language, such as Japanese, falls
		// back to "en".
		map.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
		// enqueue runs the request asynchronously, so result is still empty when it is returned on
		// the next line.
		api.getGoldPriceTradeHistory(map, lastTicketCode, offsets).enqueue(new GetGoldTradeHistoryCallback(result));
		return result;
	}

	/**
	 * Follows the same steps as getGoldTradeHistory, but adds paging (offset, limit) and a start
	 * and end date. It delivers the same model type through GetGoldTradeHistoryResultCallback
	 * rather than GetGoldTradeHistoryCallback.
	 */
	public final LiveData<Resource<GetGoldTradeHistoryResultModel>> getClearHistory(String token, String lastTicketCode, int offset, int limit, String startDate, String endDate) {
		MutableLiveData<Resource<GetGoldTradeHistoryResultModel>> result = new MutableLiveData<>();
		AppUtils.createQueues();
		TimeUnit unit = TimeUnit.MINUTES;
		AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, unit), "delegate");
		Authenticator authenticator = Authenticator.NONE;
		OkHttpClient.Companion clientCompanion = OkHttpClient.Companion;
		List<ConnectionSpec> connectionSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
		List<Protocol> protocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
		CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
		TimeUnit timeoutUnit = TimeUnit.SECONDS;
		RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(timeoutUnit, "unit", "timeout", 600L, timeoutUnit, timeoutUnit,
				"unit", "timeout", 600L, timeoutUnit, timeoutUnit, "unit", "timeout", 600L, timeoutUnit,
				"https://api.example/api/"), "Builder()\n              \u2026\n                .build()",
				RetrofitApi.class);
		HashMap map = AppUtils.createMap("getClearHistory", "operation", token, "token");
		AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
				"YOUR_APP_ID", "requestId");
		map.put("operation", "getClearHistory");
		map.put("appVersion", "1.0.10");
		// As in the other methods, an empty token leaves authToken out of the map.
		if (token.compareTo("") != 0) {
			map.put("authToken", token);
		}
		map.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
		api.getClearHistory(map, lastTicketCode, offset, limit, startDate, endDate).enqueue(new GetGoldTradeHistoryResultCallback(result));
		return result;
	}

	/**
	 * Sends refId through the exitGoldTrade API call and reports a plain BaseResultModel through
	 * BaseResultCallback, with no ticket list.
	 */
	public final LiveData<Resource<BaseResultModel>> setPriceProfitLoss(String token, String refId) {
		MutableLiveData<Resource<BaseResultModel>> result = new MutableLiveData<>();
		AppUtils.createQueues();
		TimeUnit unit = TimeUnit.MINUTES;
		AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, unit), "delegate");
		Authenticator authenticator = Authenticator.NONE;
		OkHttpClient.Companion clientCompanion = OkHttpClient.Companion;
		List<ConnectionSpec> connectionSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
		List<Protocol> protocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
		CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
		TimeUnit timeoutUnit = TimeUnit.SECONDS;
		RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(timeoutUnit, "unit", "timeout", 600L, timeoutUnit, timeoutUnit,
				"unit", "timeout", 600L, timeoutUnit, timeoutUnit, "unit", "timeout", 600L, timeoutUnit,
				"https://api.example/api/"), "Builder()\n              \u2026\n                .build()",
				RetrofitApi.class);
		HashMap map = AppUtils.createMap("setPriceProfitLoss", "operation", token, "token");
		AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
				"YOUR_APP_ID", "requestId");
		map.put("operation", "setPriceProfitLoss");
		map.put("appVersion", "1.0.10");
		if (token.compareTo("") != 0) {
			map.put("authToken", token);
		}
		map.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
		api.exitGoldTrade(map, refId).enqueue(new BaseResultCallback(result));
		return result;
	}

}
