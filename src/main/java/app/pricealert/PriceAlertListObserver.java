/*
 * Fills the fragment's price alert history list from the Resource posted by the list request,
 * hiding the loading view first for every status. On ordinal 0, an absent or empty history calls
 * showEmptyHistory. Otherwise the see-all text is shown, the no-data text is hidden, and the
 * RecyclerView gets a vertical LinearLayoutManager and a PriceAlertHistoryAdapter over the items,
 * with the fragment as the third argument. Ordinals 1 and 3 reset to the empty state, then show
 * the response status or network error dialog. Ordinal 2 changes nothing but the loading view.
 */
package app.pricealert;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.pricealert.adapter.PriceAlertHistoryAdapter;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import th.co.melleren.Main.ui.pricealert.Model.GetPriceAlertListResultModel;
import th.co.melleren.Main.ui.pricealert.PriceAlertFragment;

public final class PriceAlertListObserver implements Observer {
    public final PriceAlertFragment fragment;

    public PriceAlertListObserver(PriceAlertFragment priceAlertFragment) {
        this.fragment = priceAlertFragment;
    }

    @Override
    public final void onChanged(Object o) {
        PriceAlertFragment priceAlertFragment = this.fragment;
        Resource<GetPriceAlertListResultModel> resource = (Resource<GetPriceAlertListResultModel>) o;

        View view = priceAlertFragment.loadingView;

        // A missing loading view throws before the status is read, so even an error result fails
        // if the view was never bound.
        if (view != null) {
            view.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadingPriceAlertFrag");
            throw null;
        }

        switch (resource.status.ordinal()) {
            case 0:
                // Null data, a null result or a null list all leave this null.
                Collection<GetPriceAlertListResultModel.PriceAlertHistory> priceAlertHistory = null;

                if (resource.data != null) {
                    GetPriceAlertListResultModel.Result result = (resource.data).getResult();
                    if (result != null) {
                        priceAlertHistory = result.getPriceAlertHistory();
                    }
                }

                // Starts true so a null collection counts as empty; for example, data whose
                // getResult() is null gives empty == true and the empty state.
                boolean empty = true;
                if (priceAlertHistory != null) {
                    empty = priceAlertHistory.isEmpty();
                }

                if (empty) {
                    priceAlertFragment.showEmptyHistory();
                    return;
                }

                // Read again as an ArrayList for the adapter; the check above has already found
                // the list non-null and non-empty.
                ArrayList<GetPriceAlertListResultModel.PriceAlertHistory> historyItems = null;
                if (resource.data != null) {
                    GetPriceAlertListResultModel.Result result = (resource.data).getResult();
                    if (result != null) {
                        historyItems = result.getPriceAlertHistory();
                    }
                }

                if (historyItems != null) {
                    // Each view field is checked in turn. A null one throws
                    // UninitializedPropertyAccessException naming its property, and views already
                    // made visible keep that state.
                    TextView seeAllHistoryTextView = priceAlertFragment.seeAllHistoryText;
                    if (seeAllHistoryTextView != null) {
                        seeAllHistoryTextView.setVisibility(View.VISIBLE);
                        TextView noDataTextView = priceAlertFragment.noDataText;
                        if (noDataTextView != null) {
                            noDataTextView.setVisibility(View.GONE);
                            // The same historyList field is used as a ViewGroup for visibility and
                            // then as a RecyclerView for the layout manager and adapter.
                            ViewGroup historyListViewGroup = priceAlertFragment.historyList;
                            if (historyListViewGroup != null) {
                                historyListViewGroup.setVisibility(View.VISIBLE);
                                RecyclerView historyListRecyclerView = priceAlertFragment.historyList;
                                if (historyListRecyclerView != null) {
                                    Context context = priceAlertFragment.getContext();
                                    // A new layout manager and adapter replace the old ones on
                                    // every successful delivery, so a reload rebuilds the list
                                    // instead of appending to it.
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                                    historyListRecyclerView.setLayoutManager(linearLayoutManager);
                                    RecyclerView historyListRecyclerView2 = priceAlertFragment.historyList;
                                    if (historyListRecyclerView2 != null) {
                                        Context fragmentContext = priceAlertFragment.requireContext();
                                        // requireContext throws IllegalStateException without a
                                        // context, while the layout manager above accepts a null
                                        // context from getContext.
                                        historyListRecyclerView2.setAdapter(new PriceAlertHistoryAdapter(fragmentContext, historyItems, priceAlertFragment));
                                        return;
                                    }

                                    Intrinsics.throwUninitializedPropertyAccessException("recHistoryListPriceAlertFrag");
                                    throw null;
                                }

                                Intrinsics.throwUninitializedPropertyAccessException("recHistoryListPriceAlertFrag");
                                throw null;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("recHistoryListPriceAlertFrag");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("txvNodataPriceAlertFrag");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("txvSeeAllHistoryPriceAlertFrag");
                        throw null;
                    }
                }
                // Reached only when the re-read list is null; nothing is then shown and the
                // loading view stays hidden.
                break;
            case 1:
                priceAlertFragment.showEmptyHistory();
                // Null data passes a null status to showStatus.
                ErrorDialogs.Companion.showStatus(priceAlertFragment.getActivity(), resource.data == null ? null : (resource.data).getResponseStatus(), null);
                break;

            // Nothing to do beyond hiding the loading view, which happened above.
            case 2: break;

            case 3:
                // The list is reset to the empty state before the network error dialog appears.
                priceAlertFragment.showEmptyHistory();

                ErrorDialogs.Companion.showNetworkError(priceAlertFragment.getActivity(), null);
                break;
        }
    }
}
