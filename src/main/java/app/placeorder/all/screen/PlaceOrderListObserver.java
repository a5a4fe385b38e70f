/*
 * Fills the order-history list on the all-orders screen from each result the loader delivers. On
 * success it installs a fresh layout manager and adapter over the returned rows. On error it shows
 * the response status with a RefreshListener that reloads the history. On a network failure it
 * shows a plain network error.
 */
package app.placeorder.all.screen;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Objects;

import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.placeorder.history.PlaceOrderHistoryAdapter;

import th.co.melleren.Main.ui.placeorder.Model.GetPlaceOrderListHistoryResultModel;
import th.co.melleren.Main.ui.placeorder.PlaceOrderAll.PlaceOrderAllActivity;

public final class PlaceOrderListObserver
    implements Observer<Resource<GetPlaceOrderListHistoryResultModel>> {
  public final PlaceOrderAllActivity activity;

  public PlaceOrderListObserver(PlaceOrderAllActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Resource<GetPlaceOrderListHistoryResultModel> resource) {
    activity.loadingView.setVisibility(View.GONE);

    GetPlaceOrderListHistoryResultModel data = resource.data;
    switch (resource.status) {
      case SUCCESS:
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ArrayList<GetPlaceOrderListHistoryResultModel.Result> list =
            data == null ? null : data.getResult();
        // requireNonNull throws a NullPointerException if either the data or its result list is
        // null, so a success without rows crashes instead of showing an empty list.
        activity.recyclerView.setAdapter(
            new PlaceOrderHistoryAdapter(activity, Objects.requireNonNull(list), activity));
        break;
      case ERROR:
        ErrorDialogs.Companion.showStatus(activity,
            data == null ? null : data.getResponseStatus(), new RefreshListener(activity));
        break;
      case NETWORK:
        ErrorDialogs.Companion.showNetworkError(activity, null);
        break;
    }
  }
}
