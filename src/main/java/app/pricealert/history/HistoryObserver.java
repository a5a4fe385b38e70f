/*
 * Applies a full history response to the activity, replacing rather than appending the rows. The
 * loading overlay and swipe-refresh spinner are cleared before the status is read, so every
 * outcome ends both indicators. Mapped case 1 either shows the empty text or fills the list and
 * records pageNumber for paging. Every other case passes the status and the body's response status
 * to showError.
 */
package app.pricealert.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Collection;
import java.util.Objects;

import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.pricealert.adapter.PriceAlertHistoryAdapter;

import th.co.melleren.Main.ui.pricealert.Model.GetPriceAlertListResultModel;
import th.co.melleren.Main.ui.pricealert.PriceAlertHistory.PriceAlertHistoryActivity;

public final class HistoryObserver implements Observer {
  public final PriceAlertHistoryActivity activity;

  @Override public final void onChanged(Object t) {
    Resource resource = (Resource) t;
    LinearLayout linearLayout = activity.loadingView;
    linearLayout.setVisibility(View.GONE);
    SwipeRefreshLayout swipeRefreshLayout = activity.swipeRefreshLayout;
    swipeRefreshLayout.setRefreshing(false);
    // StateMapping.statusMapping turns the status ordinal into a case number. Only case 1 touches
    // the list; every other value goes to the default branch.
    switch (PriceAlertHistoryActivity.StateMapping.statusMapping[resource.status.ordinal()]) {
      case 1: {
        GetPriceAlertListResultModel data = (GetPriceAlertListResultModel) resource.data;
        GetPriceAlertListResultModel.Result result;
        Collection history;
        if (data != null && (result = data.getResult()) != null) {
          history = result.getPriceAlertHistory();
        } else {
          history = null;
        }

        // On this branch priceAlertItems, pageNumber and canLoadMore keep their earlier values;
        // only the visibility of the text and the list changes.
        if (history == null || history.isEmpty()) {
          TextView emptyTextView = activity.emptyTextView;
          emptyTextView.setVisibility(View.VISIBLE);
          RecyclerView recyclerView = activity.recyclerView;
          recyclerView.setVisibility(View.GONE);
          break;
        }

        TextView emptyTextView = activity.emptyTextView;
        emptyTextView.setVisibility(View.GONE);
        RecyclerView recyclerView = activity.recyclerView;
        recyclerView.setVisibility(View.VISIBLE);
        GetPriceAlertListResultModel data2 = (GetPriceAlertListResultModel) resource.data;
        GetPriceAlertListResultModel.Result result2;
        Integer lastId;
        if (data2 != null && (result2 = data2.getResult()) != null) {
          lastId = result2.getLastMobilePriceAlertId();
        } else {
          lastId = null;
        }
        // A non-empty list with no last alert id throws NullPointerException here, before
        // pageNumber or the items change.
        Objects.requireNonNull(lastId);
        activity.pageNumber = lastId;
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Clearing and refilling the existing list, rather than replacing it, keeps the same
        // object that was passed to the adapter's constructor.
        activity.priceAlertItems.clear();
        activity.priceAlertItems.addAll(
            ((GetPriceAlertListResultModel) resource.data).getResult().getPriceAlertHistory());
        if (activity.recyclerView.getAdapter() == null) {
          activity.recyclerView.setAdapter(
              new PriceAlertHistoryAdapter(activity, activity.priceAlertItems, activity));
        } else {
          RecyclerView.Adapter adapter = activity.recyclerView.getAdapter();
          if (adapter != null) {
            adapter.notifyDataSetChanged();
          }
        }
        // Clears the load-more flag so scrolling can request the page after pageNumber.
        activity.canLoadMore = false;
        break;
      }
      default: {
        GetPriceAlertListResultModel data = (GetPriceAlertListResultModel) resource.data;
        // A null body passes null as the response status.
        ErrorDialogs.Companion.showError(activity, resource.status,
            data != null ? data.getResponseStatus() : null);
        break;
      }
    }
  }

  public HistoryObserver(PriceAlertHistoryActivity activity) {
    this.activity = activity;
  }
}
