package app.placeorder;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.placeorder.history.PlaceOrderHistoryAdapter;

import th.co.melleren.Main.ui.placeorder.Model.GetPlaceOrderListHistoryResultModel;
import th.co.melleren.Main.ui.placeorder.PlaceOrderFragment;

/**
 * Shows the newest placed orders on the tab with the "see all" link, or the no-data text. An error
 * response offers a reload of the list.
 */
public final class PlaceOrderHistoryObserver implements Observer<Resource<GetPlaceOrderListHistoryResultModel>> {
    public final PlaceOrderFragment fragment;

    public PlaceOrderHistoryObserver(PlaceOrderFragment placeOrderFragment) {
        this.fragment = placeOrderFragment;
    }

    @Override
    public final void onChanged(Resource<GetPlaceOrderListHistoryResultModel> resource) {
        // ShowLoadingListener shows the loading view before a reload; it is hidden on every outcome.
        fragment.loadingView.setVisibility(View.GONE);
        GetPlaceOrderListHistoryResultModel data = resource.data;
        int ordinal = resource.status.ordinal();
        boolean hasOrders = ordinal == 0 && data != null && data.getResult() != null && !data.getResult().isEmpty();
        fragment.seeAllText.setVisibility(hasOrders ? View.VISIBLE : View.GONE);
        fragment.noDataText.setVisibility(hasOrders ? View.GONE : View.VISIBLE);
        fragment.historyRecycler.setVisibility(hasOrders ? View.VISIBLE : View.GONE);
        if (hasOrders) {
            fragment.historyRecycler.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            fragment.historyRecycler.setAdapter(new PlaceOrderHistoryAdapter(fragment.requireContext(), data.getResult(), fragment));
        } else if (ordinal == 1) {
            ErrorDialogs.Companion.showStatus(fragment.getActivity(), data == null ? null : data.getResponseStatus(),
                    new ShowLoadingListener(fragment));
        } else if (ordinal == 3) {
            ErrorDialogs.Companion.showNetworkError(fragment.getActivity(), null);
        }
    }
}
