/*
 * Reacts to a Resource emitted on the buy/sell list screen by branching on its status ordinal.
 * Ordinal 0 redraws the ticket list, ordinal 1 shows the response status from the BaseResultModel
 * payload, and any other ordinal shows a network error dialog. The only state it holds is the
 * activity it updates.
 */
package app.buysell.clear;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.errors.ErrorDialogs;
import app.errors.Resource;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellAllActivity;
import th.co.melleren.Model.BaseResultModel;

public final class ActionResultObserver implements Observer {
    public final BuySellAllActivity activity;

    public ActionResultObserver(BuySellAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        BuySellAllActivity activity = this.activity;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The branches depend on enum positions, not constants, so reordering the status enum
        // changes which branch runs.
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                ErrorDialogs.Companion.showNetworkError(activity, null);
            } else {
                ErrorDialogs.Companion companion = ErrorDialogs.Companion;
                BaseResultModel data = (BaseResultModel) resource.data;
                // A null payload passes a null status to the dialog helper instead of failing
                // here.
                companion.showStatus(activity, data == null ? null : data.getResponseStatus(), null);
            }
        } else {
            RecyclerView recryclerView = activity.ticketList;
            // If the list was never assigned, the Kotlin helper throws an uninitialized-property
            // exception.
            if (recryclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recListBuySellAllAct");
                throw null;
            }
            RecyclerView.Adapter adapter = recryclerView.getAdapter();
            if (adapter != null) {
                // The whole list is redrawn from whatever data the adapter already holds.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
