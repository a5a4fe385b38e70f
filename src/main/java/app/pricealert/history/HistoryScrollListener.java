/*
 * Pages in older price alerts as the history scroll nears its end. A request starts only when
 * canLoadMore is false, the list's last item is non-null and pageNumber is non-zero. It then shows
 * loadMoreLayout, sets canLoadMore to true and observes the view model call with
 * HistoryLoadMoreObserver.
 */
package app.pricealert.history;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import java.util.Collection;
import java.util.Objects;

import app.errors.SecurePrefs;
import app.pricealert.PriceAlertViewModel;
import kotlin.collections.CollectionsKt;

import th.co.melleren.Main.ui.pricealert.PriceAlertHistory.PriceAlertHistoryActivity;

public final class HistoryScrollListener implements NestedScrollView.OnScrollChangeListener {
  public final PriceAlertHistoryActivity activity;

  @Override public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX,
      int oldScrollY) {
    Objects.requireNonNull(view);
    // Load the next page once the scroll reaches within 200px of the bottom
    if (scrollY > view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight() - 200 && !activity.canLoadMore) {
      Collection items = activity.priceAlertItems;
      if (items != null && !items.isEmpty() && CollectionsKt.last(activity.priceAlertItems) != null && activity.pageNumber != 0) {
        LinearLayout linearLayout = activity.loadMoreLayout;
        linearLayout.setVisibility(View.VISIBLE);
        activity.canLoadMore = true;
        PriceAlertViewModel viewModel = activity.viewModel;
        // If viewModel is null, canLoadMore stays true and loadMoreLayout stays visible, so no
        // later scroll requests a page.
        if (viewModel != null) {
          viewModel.getPriceAlertList(SecurePrefs.getAuthToken(activity), activity.pageNumber)
              .observe(activity, new HistoryLoadMoreObserver(activity));
        }
      }
    }
  }

  public HistoryScrollListener(PriceAlertHistoryActivity activity) {
    this.activity = activity;
  }
}
