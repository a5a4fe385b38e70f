/*
 * Shows a screen listing the full place-order history and lets an order be cancelled from it.
 * onCreate binds the back button, list and loading views, obtains a CancelPlaceOrderViewModel and
 * then calls loadPlaceOrderHistory. That method builds a Retrofit service, fills a request map and
 * hands the asynchronous reply to a MutableLiveData that PlaceOrderListObserver watches.
 * onDeleteOrder is called through the adapter's action listener; it shows the loading view and
 * sends a cancel request whose LiveData goes to PlaceOrderAllLoadObserver. Both paths need
 * onCreate to have run first, because they read the view fields and viewModel that it sets.
 */
package th.co.melleren.Main.ui.placeorder.PlaceOrderAll;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.EventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import app.ui.ids.BaseActivity;
import app.placeorder.CancelPlaceOrderViewModel;
import app.placeorder.history.PlaceOrderHistoryAdapter;
import app.placeorder.all.screen.BackButtonClickListener;
import app.placeorder.all.screen.PlaceOrderAllLoadObserver;
import app.placeorder.all.screen.PlaceOrderListObserver;
import app.network.callback.PlaceOrderHistoryCallback;
import app.errors.SecurePrefs;
import app.util.AppUtils;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Main.ui.placeorder.Model.GetPlaceOrderListHistoryResultModel;
import th.co.melleren.R;
import th.co.melleren.UI.LoadingView;
import androidx.lifecycle.ViewModelProviders;
import okhttp3.internal.concurrent.TaskRunner;
import androidx.lifecycle.MutableLiveData;

public final class PlaceOrderAllActivity extends BaseActivity implements PlaceOrderHistoryAdapter.OnPlaceOrderActionListener {
  public static final int defaultIndex = 0;

  /**
   * View fields stay null until onCreate assigns them; every read below checks for null and throws
   * UninitializedPropertyAccessException naming the view, rather than failing later with a
   * NullPointerException.
   */
  public ImageView backButton;

  public RecyclerView recyclerView;

  public LoadingView loadingView;

  /**
   * Obtained through ViewModelProviders, so it is scoped to this activity and kept across
   * configuration changes; while it is null, both request methods only show the loading view and
   * send nothing.
   */
  public CancelPlaceOrderViewModel viewModel;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before the findViewById calls, otherwise they return null and the
    // not-null checks below throw.
    setContentView(R.layout.activity_place_order_all);
    View view = this.findViewById(R.id.imvBack_PlaceOrderAllAct);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<ImageView>(…imvBack_PlaceOrderAllAct)");
    this.backButton = (ImageView)view;
    view = this.findViewById(R.id.recList_PlaceOrderAllAct);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<RecyclerVie…recList_PlaceOrderAllAct)");
    this.recyclerView = (RecyclerView)view;
    view = this.findViewById(R.id.loading_PlaceOrderAllAct);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<LoadingView…loading_PlaceOrderAllAct)");
    this.loadingView = (LoadingView)view;
    ImageView back = this.backButton;
    if (back == null) {
      Intrinsics.throwUninitializedPropertyAccessException("imvBackPlaceOrderAllAct");
    }

    back.setOnClickListener(new BackButtonClickListener(this));
    // Assigned before loadPlaceOrderHistory runs, because that method skips the request when
    // viewModel is null.
    this.viewModel = ViewModelProviders.of(this).get(CancelPlaceOrderViewModel.class);
    this.loadPlaceOrderHistory();
  }

  // Builds the API client inline and requests the full place order history.
  public final void loadPlaceOrderHistory() {
    LinearLayout loadingLayout = this.loadingView;
    if (loadingLayout == null) {
      Intrinsics.throwUninitializedPropertyAccessException("loadingPlaceOrderAllAct");
    }

    // The loading indicator is shown before the request and is not hidden anywhere in this method.
    loadingLayout.setVisibility(View.VISIBLE);
    CancelPlaceOrderViewModel model = this.viewModel;
    if (model != null) {
      // The stored auth token must not be null: the check right after it throws before any request
      // is built.
      String token = SecurePrefs.getAuthToken(this);
      Intrinsics.checkParameterIsNotNull(token, "token");
      // Throws NullPointerException when the view model has no repository, before any client or
      // request is created.
      Objects.requireNonNull(model.repository);
      Intrinsics.checkParameterIsNotNull(token, "token");
      MutableLiveData historyData = new MutableLiveData<>();
      Intrinsics.checkParameterIsNotNull("https://api.example/api/", "api_url");
      AppUtils.createQueues();
      TimeUnit poolTimeUnit = TimeUnit.MINUTES;
      Intrinsics.checkParameterIsNotNull(poolTimeUnit, "timeUnit");
      AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, poolTimeUnit), "delegate");
      Intrinsics.checkParameterIsNotNull(EventListener.NONE, "$this$asFactory");
      Authenticator defaultValue = Authenticator.NONE;
      Intrinsics.checkExpressionValueIsNotNull(SocketFactory.getDefault(), "SocketFactory.getDefault()");
      OkHttpClient.Companion clientCompanion = OkHttpClient.Companion;
      List<ConnectionSpec> defaultSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
      List<Protocol> defaultProtocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
      CertificatePinner emptyValue = CertificatePinner.DEFAULT;
      TimeUnit timeoutUnit = TimeUnit.SECONDS;
      // The Retrofit service is created through AppUtils with 600L paired with TimeUnit.SECONDS
      // three times, ten minutes each, and the result is cast to RetrofitApi.
      RetrofitApi service = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(timeoutUnit, "unit", "timeout", 600L, timeoutUnit, timeoutUnit,
              "unit", "timeout", 600L, timeoutUnit, timeoutUnit, "unit", "timeout", 600L, timeoutUnit,
              "https://api.example/api/"),
              "Builder()\n              …\n                .build()", RetrofitApi.class);
      // Request parameters start as a map built from the operation name and the token; the next
      // call adds appId and requestId entries.
      HashMap params = AppUtils.createMap("getPlaceOrderHistory", "operation", token, "token");
      AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", params, "appId",
              "YOUR_APP_ID", "requestId");
      // operation is written again, so the key holds getPlaceOrderHistory whatever createMap
      // stored under it.
      params.put("operation", "getPlaceOrderHistory");
      params.put("appVersion", "1.0.10");
      // authToken is sent only for a non-empty token; an empty token, which passed the null check,
      // leaves the key out of the map.
      if (token.compareTo("") != 0) {
        params.put("authToken", token);
      }

      // lang is "th" only when the current app language is Thai; any other language, for example
      // Japanese, falls back to "en".
      params.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
      // enqueue runs the call asynchronously and PlaceOrderHistoryCallback writes the outcome into
      // historyData; observing after enqueue still delivers it, because LiveData gives its latest
      // value to a newly active observer.
      service.getPlaceOrderHistoryAll(params).enqueue(new PlaceOrderHistoryCallback(historyData));
      historyData.observe(this, new PlaceOrderListObserver(this));
    }

  }

  @Override
  public void onDeleteOrder(GetPlaceOrderListHistoryResultModel.Result result) {
    Intrinsics.checkParameterIsNotNull(result, "result");
    LinearLayout loadingLayout = this.loadingView;
    if (loadingLayout == null) {
      Intrinsics.throwUninitializedPropertyAccessException("loadingPlaceOrderAllAct");
    }

    // The loading view is made visible before the cancel request, the same way as in
    // loadPlaceOrderHistory.
    loadingLayout.setVisibility(View.VISIBLE);
    CancelPlaceOrderViewModel model = this.viewModel;
    if (model != null) {
      String token = SecurePrefs.getAuthToken(this);
      // The order is identified only by the id from the tapped row; the cancel call pairs it with
      // the current auth token, and PlaceOrderAllLoadObserver gets the result for as long as this
      // activity's lifecycle is active.
      int orderId = result.getPlaceOderId();
      model.cancelPlaceOrder(token, orderId).observe(this, new PlaceOrderAllLoadObserver(this));
    }

  }
}
