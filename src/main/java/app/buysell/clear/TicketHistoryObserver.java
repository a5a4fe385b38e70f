/*
 * Shows the trade history result on the clear screen after first hiding the loading view. Ordinal
 * 0 with at least one history group stores the last ticket code in dateFilter and the groups in
 * tickets, then sets up a vertical list with a new SimpleTicketHistoryAdapter. Ordinal 0 with no
 * groups, ordinal 1 and ordinal 3 show the no-data text and hide the list; ordinal 1 also shows
 * the response status and ordinal 3 a network error. Any other ordinal only hides the loading
 * view.
 */
package app.buysell.clear;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.buysell.history.SimpleTicketHistoryAdapter;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellClearActivity;
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel;

public final class TicketHistoryObserver implements Observer {
    public final BuySellClearActivity activity;

    public TicketHistoryObserver( BuySellClearActivity activity ) {
        this.activity = activity;
    }

    @Override
    public final void onChanged( Object obj ) {
        BuySellClearActivity activity = this.activity;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        LinearLayout linearLayout = activity.loadingClearBuySellAct;
        if (linearLayout != null) {
            // The loading view is hidden before branching, so every status ends the loading state.
            linearLayout.setVisibility(View.GONE);
            int ordinal = resource.status.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    TextView textView = activity.txvNodata;
                    if (textView != null) {
                        textView.setVisibility(View.VISIBLE);
                        ViewGroup viewGroup = activity.recList;
                        if (viewGroup != null) {
                            viewGroup.setVisibility(View.GONE);
                            ErrorDialogs.Companion companion = ErrorDialogs.Companion;
                            GetGoldTradeHistoryResultModel data = (GetGoldTradeHistoryResultModel) resource.data;
                            // A null payload gives a null status; a new ClearOrderListener on this
                            // activity is handed to the dialog helper.
                            companion.showStatus(activity, data == null ? null : data.getResponseStatus(), new ClearOrderListener(activity));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("recListClearBuySellAct");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("txvNodataClearBuySellAct");
                        throw null;
                    }
                } else if (ordinal == 3) {
                    TextView textView2 = activity.txvNodata;
                    if (textView2 != null) {
                        textView2.setVisibility(View.VISIBLE);
                        ViewGroup viewGroup2 = activity.recList;
                        if (viewGroup2 != null) {
                            viewGroup2.setVisibility(View.GONE);
                            ErrorDialogs.Companion.showNetworkError(activity, null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("recListClearBuySellAct");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("txvNodataClearBuySellAct");
                        throw null;
                    }
                }
            } else {
                GetGoldTradeHistoryResultModel data2 = (GetGoldTradeHistoryResultModel) resource.data;
                // This stays null when the payload or its result is null, and that is handled the
                // same as an empty list.
                Collection collection = null;
                GetGoldTradeHistoryResultModel.Result result = data2 == null ? null : data2.getResult();
                if (result != null) {
                    collection = result.getTicketHistory();
                }
                // The empty case returns before dateFilter and tickets are touched, so they keep
                // the values from an earlier load.
                if (collection == null || collection.isEmpty()) {
                    TextView textView3 = activity.txvNodata;
                    if (textView3 != null) {
                        textView3.setVisibility(View.VISIBLE);
                        ViewGroup viewGroup3 = activity.recList;
                        if (viewGroup3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recListClearBuySellAct");
                            throw null;
                        }
                        viewGroup3.setVisibility(View.GONE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("txvNodataClearBuySellAct");
                    throw null;
                }
                TextView textView4 = activity.txvNodata;
                if (textView4 != null) {
                    textView4.setVisibility(View.GONE);
                    ViewGroup viewGroup4 = activity.recList;
                    if (viewGroup4 != null) {
                        viewGroup4.setVisibility(View.VISIBLE);
                        // loadingMore is cleared only on a successful, non-empty result.
                        activity.loadingMore = false;
                        GetGoldTradeHistoryResultModel data3 = (GetGoldTradeHistoryResultModel) resource.data;
                        GetGoldTradeHistoryResultModel.Result result2 = data3 == null ? null : data3.getResult();
                        String lastTicketCode = result2 == null ? null : result2.getLastTicketCode();
                        // A missing last ticket code is stored as an empty string rather than
                        // null.
                        if (lastTicketCode == null) {
                            lastTicketCode = "";
                        }
                        // dateFilter receives the last ticket code of this result.
                        activity.dateFilter = lastTicketCode;
                        GetGoldTradeHistoryResultModel data4 = (GetGoldTradeHistoryResultModel) resource.data;
                        GetGoldTradeHistoryResultModel.Result result3 = data4 == null ? null : data4.getResult();
                        ArrayList<GetGoldTradeHistoryResultModel.TicketHistory> arrayList = result3 == null ? null : result3.getTicketHistory();
                        if (arrayList == null) {
                            arrayList = new ArrayList<>();
                        }
                        // The new list replaces any earlier tickets, and the adapter below is
                        // built on it, so only this result is shown.
                        activity.tickets = arrayList;
                        RecyclerView recyclerView = activity.recList;
                        if (recyclerView != null) {
                            // Each success sets a new layout manager and a new adapter instead of
                            // updating the old adapter.
                            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                            RecyclerView recyclerView2 = activity.recList;
                            if (recyclerView2 != null) {
                                recyclerView2.setAdapter(new SimpleTicketHistoryAdapter(activity, activity.tickets));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("recListClearBuySellAct");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("recListClearBuySellAct");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recListClearBuySellAct");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("txvNodataClearBuySellAct");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadingClearBuySellAct");
            throw null;
        }
    }
}
