/*
 * Applies the result of a load-more request started by HistoryScrollListener, which sets
 * canLoadMore to true and shows loadMoreLayout before requesting. While canLoadMore is true,
 * scrolling starts no new request. Status ordinal 0 appends the page, 1 shows the response status
 * and 3 shows a network error.
 */
package app.pricealert.history;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.errors.ErrorDialogs;
import app.errors.Resource;

import th.co.melleren.Main.ui.pricealert.Model.GetPriceAlertListResultModel;
import th.co.melleren.Main.ui.pricealert.PriceAlertHistory.PriceAlertHistoryActivity;

public final class HistoryLoadMoreObserver implements Observer {
  public final PriceAlertHistoryActivity activity;

  /**
   * The load-more spinner is hidden for every status. A handled page or a failed request clears
   * canLoadMore, so that scrolling can ask again.
   */
  @Override public final void onChanged(Object t) {
    Resource resource = (Resource) t;
    LinearLayout linearLayout = activity.loadMoreLayout;
    linearLayout.setVisibility(View.GONE);
    int ordinal = resource.status.ordinal();
    if (ordinal != 0) {
      // For any other ordinal, canLoadMore stays true, so scrolling starts no further page request
      // until a later value resets it.
      if (ordinal != 1) {
        if (ordinal == 3) {
          ErrorDialogs.Companion.showNetworkError(activity, null);
          activity.canLoadMore = false;
        }
      } else {
        GetPriceAlertListResultModel result = (GetPriceAlertListResultModel) resource.data;
        ErrorDialogs.Companion.showStatus(activity, result == null ? null : result.getResponseStatus(), null);
        activity.canLoadMore = false;
      }
    } else {
      GetPriceAlertListResultModel it = (GetPriceAlertListResultModel) resource.data;
      // A null body or result still counts as handled: nothing is appended and pageNumber keeps
      // its previous value.
      if ((it == null ? null : it.getResult()) != null) {
        // Append the next page and remember where it ended
        activity.priceAlertItems.addAll(((GetPriceAlertListResultModel) resource.data).getResult().getPriceAlertHistory());
        // pageNumber becomes this page's last alert id, which HistoryScrollListener sends as
        // pageNum for the next request. A value of 0 stops further loading, because the scroll
        // listener requires pageNumber to be non-zero.
        activity.pageNumber = ((GetPriceAlertListResultModel) resource.data).getResult().getLastMobilePriceAlertId();
        RecyclerView adaptedRecycler = activity.recyclerView;
        RecyclerView.Adapter adapter = adaptedRecycler.getAdapter();
        if (adapter != null) {
          // The whole list is redrawn rather than only the appended range.
          adapter.notifyDataSetChanged();
        }
      }
      activity.canLoadMore = false;
    }
  }

  public HistoryLoadMoreObserver(PriceAlertHistoryActivity activity) {
    this.activity = activity;
  }
}
