/*
 * Updates the trade-history part of the fragment for each history-load result. After hiding the
 * loading view it branches on the Resource status. A success with at least one ticket shows the
 * see-all link and the list, backed by a new TicketHistoryAdapter. A success with no tickets, an
 * error response and a failed request all show the no-data text and hide both the list and the
 * see-all link. The two failure cases also open a dialog, and the error-response dialog carries a
 * ReloadCallback that reloads the history when it returns true.
 */
package app.buysell.handlers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.buysell.history.TicketHistoryAdapter;
import app.errors.ErrorDialogs;
import app.errors.Resource;

import th.co.melleren.Main.ui.buysell.BuySellFragment;
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryBuySellResultModel;
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel;

public final class TradeHistoryObserver implements Observer {
    /**
     * Holds the fragment whose history views this observer switches between the list state and the
     * no-data state.
     */
    public final BuySellFragment buySellFragment;

    public TradeHistoryObserver(BuySellFragment buySellFragment) {
        this.buySellFragment = buySellFragment;
    }

    @Override
    public final void onChanged(Object obj) {

        BuySellFragment buySellFragment= this.buySellFragment;
        int i=BuySellFragment.DEFAULT_ZERO;

        // Throws a NullPointerException if the observer was built with a null fragment.
        Intrinsics.checkNotNullParameter(buySellFragment, "this$0");
        // loadingView is checked before the status is read, so when it is unset nothing else is
        // touched.
        View loadingView = buySellFragment.loadingView;
        if (loadingView != null) {
            // Hidden for every status. Ordinals other than 0, 1 and 3 leave the history views
            // exactly as they were.
            loadingView.setVisibility(View.GONE);
            // status ordinal: 0 success, 1 error response, 3 request failed
            int ordinal = ((Resource) obj).status.ordinal();
            if (ordinal != 1) {
                if (ordinal != 0) {
                    if (ordinal == 3) {
                        // For a failed request, the see-all link, the no-data text and the list
                        // are switched to the no-data state before the network-error dialog is
                        // requested. A missing view throws before the dialog is requested.
                        TextView seeAllText = buySellFragment.seeAllText;
                        if (seeAllText != null) {
                            seeAllText.setVisibility(View.GONE);
                            TextView noDataText = buySellFragment.noDataText;
                            if (noDataText != null) {
                                noDataText.setVisibility(View.VISIBLE);
                                ViewGroup historyView = buySellFragment.historyList;
                                if (historyView != null) {
                                    historyView.setVisibility(View.GONE);
                                    // Unlike the error-response branch, this branch uses a null
                                    // callback, so no reload is attached to this dialog.
                                    ErrorDialogs.Companion.showNetworkError(buySellFragment.getActivity(), null);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("recHistoryBuySellFrag");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("txvNodataBuySellFrag");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("txvSeeAllBuySellFrag");
                        throw null;
                    }
                } else if (((GetGoldTradeHistoryBuySellResultModel) ((Resource) obj).data) == null
                        || ((GetGoldTradeHistoryBuySellResultModel) ((Resource) obj).data).getResult() == null
                        || ((GetGoldTradeHistoryBuySellResultModel) ((Resource) obj).data).getResult().isEmpty()) {
                    // Handles a success whose data, result or ticket list is null or empty. It
                    // produces the same no-data state as the failure branches but opens no dialog.
                    // For example, zero tickets land here, while a single ticket goes to the
                    // branch below.
                    TextView seeAllText = buySellFragment.seeAllText;
                    if (seeAllText != null) {
                        seeAllText.setVisibility(View.GONE);
                        TextView noDataText = buySellFragment.noDataText;
                        if (noDataText != null) {
                            noDataText.setVisibility(View.VISIBLE);
                            ViewGroup historyView = buySellFragment.historyList;
                            if (historyView != null) {
                                historyView.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("recHistoryBuySellFrag");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("txvNodataBuySellFrag");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("txvSeeAllBuySellFrag");
                        throw null;
                    }
                } else {
                    // A non-empty ticket list makes the see-all link and the list visible and
                    // hides the no-data text.
                    TextView seeAllText = buySellFragment.seeAllText;
                    if (seeAllText != null) {
                        seeAllText.setVisibility(View.VISIBLE);
                        TextView noDataText = buySellFragment.noDataText;
                        if (noDataText != null) {
                            noDataText.setVisibility(View.GONE);
                            ViewGroup historyView = buySellFragment.historyList;
                            if (historyView != null) {
                                historyView.setVisibility(View.VISIBLE);
                                // historyList is the same field as historyView above, read as a
                                // RecyclerView. Its earlier check already passed within this call,
                                // so these repeated checks cannot fail here.
                                RecyclerView historyList = buySellFragment.historyList;
                                if (historyList != null) {
                                    // A fresh LinearLayoutManager and adapter are set on every
                                    // successful emission, replacing the previous ones rather than
                                    // updating them.
                                    historyList.setLayoutManager(new LinearLayoutManager(buySellFragment.getContext()));
                                    RecyclerView historyRecycler = buySellFragment.historyList;
                                    if (historyRecycler != null) {
                                        Context context = buySellFragment.getContext();
                                        // Throws a NullPointerException when the fragment has no
                                        // context, for example after it is detached, so the
                                        // adapter is never built with a null context.
                                        Intrinsics.checkNotNull(context);
                                        Intrinsics.checkNotNullExpressionValue(context, "context!!");
                                        ArrayList<GetGoldTradeHistoryResultModel.TicketItem> result = ((GetGoldTradeHistoryBuySellResultModel) ((Resource) obj).data).getResult();
                                        // The adapter receives the result list and false as its
                                        // third argument.
                                        historyRecycler.setAdapter(new TicketHistoryAdapter(context, result, false));
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("recHistoryBuySellFrag");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("recHistoryBuySellFrag");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("recHistoryBuySellFrag");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("txvNodataBuySellFrag");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("txvSeeAllBuySellFrag");
                    throw null;
                }
            } else {
                // For an error response, the views are switched to the no-data state first.
                // showStatus then gets the response status, which is null when the data is
                // missing, along with a ReloadCallback that reloads the history only on a true
                // result.
                TextView seeAllText = buySellFragment.seeAllText;
                if (seeAllText != null) {
                    seeAllText.setVisibility(View.GONE);
                    TextView noDataText = buySellFragment.noDataText;
                    if (noDataText != null) {
                        noDataText.setVisibility(View.VISIBLE);
                        ViewGroup historyView = buySellFragment.historyList;
                        if (historyView != null) {
                            historyView.setVisibility(View.GONE);
                            ErrorDialogs.Companion companion = ErrorDialogs.Companion;
                            FragmentActivity activity = buySellFragment.getActivity();
                            GetGoldTradeHistoryBuySellResultModel historyResult = (GetGoldTradeHistoryBuySellResultModel) ((Resource) obj).data;
                            companion.showStatus(activity, historyResult != null ? historyResult.getResponseStatus() : null, new ReloadCallback(buySellFragment));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("recHistoryBuySellFrag");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("txvNodataBuySellFrag");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("txvSeeAllBuySellFrag");
                throw null;
            }
        } else {
            // Reached when loadingView is unset, before any status handling.
            Intrinsics.throwUninitializedPropertyAccessException("loadingBuySellFrag");
            throw null;
        }
    }
}
