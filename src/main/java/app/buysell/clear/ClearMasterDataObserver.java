/*
 * Observes the master data result for the clear screen by hiding the loading view, then filling
 * the command and product spinners on success or showing an error dialog otherwise. On success the
 * ticket search starts only after both spinners have adapters. A status error passes a
 * ClearRefreshListener, so confirming the dialog fetches the master data again.
 */
package app.buysell.clear;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.buysell.history.SpinnerDataAdapter;
import app.errors.ErrorDialogs;
import app.errors.Resource;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellClearActivity;
import th.co.melleren.Main.ui.placeorder.Model.SpinnerData;
import th.co.melleren.Model.GetMasterDataSearchResultModel;

public final class ClearMasterDataObserver implements Observer {
    public final BuySellClearActivity activity;

    public ClearMasterDataObserver(BuySellClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        BuySellClearActivity activity = this.activity;
        Resource<GetMasterDataSearchResultModel> resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        LinearLayout linearLayout = activity.loadingClearBuySellAct;
        ArrayList<SpinnerData> arrayList = null;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
            // The status is chosen by ordinal: 0 is handled as success, 1 shows the response
            // status and 3 shows a network error; any other ordinal only hides the loading view.
            int ordinal = resource.status.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    ErrorDialogs.Companion companion = ErrorDialogs.Companion;
                    GetMasterDataSearchResultModel data = resource.data;
                    companion.showStatus(activity, data == null ? null : data.getResponseStatus(), new ClearRefreshListener(activity));
                } else if (ordinal == 3) {
                    ErrorDialogs.Companion.showNetworkError(activity, null);
                }
            } else {
                GetMasterDataSearchResultModel data2 = resource.data;
                GetMasterDataSearchResultModel.Result result;
                ArrayList<SpinnerData> commands;
                if (data2 != null && (result = data2.getResult()) != null) {
                    commands = result.getCommands();
                } else {
                    commands = null;
                }
                // The command spinner gets an adapter only when both commands and assets are
                // present, and otherwise keeps the adapter it had.
                if (commands != null && ((GetMasterDataSearchResultModel) resource.data).getResult().getAssets() != null) {
                    Spinner spinner = activity.spnCommandClearBuySellAct;
                    if (spinner != null) {
                        spinner.setAdapter(new SpinnerDataAdapter(activity, ((GetMasterDataSearchResultModel) resource.data).getResult().getCommands()));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("spnCommandClearBuySellAct");
                        throw null;
                    }
                }
                Spinner spinner2 = activity.spnProductClearBuySellAct;
                if (spinner2 != null) {
                    GetMasterDataSearchResultModel data3 = resource.data;
                    if (data3 != null) {
                        GetMasterDataSearchResultModel.Result result2 = data3.getResult();
                        if (result2 != null) {
                            arrayList = result2.getAssets();
                        }
                    }
                    // Missing assets fall back to an empty list, so on success the product spinner
                    // still gets an adapter.
                    ArrayList<SpinnerData> assets = arrayList == null ? new ArrayList<>() : arrayList;
                    spinner2.setAdapter(new SpinnerDataAdapter(activity, assets));
                    // The search runs only on the success path, after the product adapter is set.
                    activity.searchTickets();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("spnProductClearBuySellAct");
                throw null;
            }
        } else {
            // A null loading view throws before the result is read, so no status branch runs.
            Intrinsics.throwUninitializedPropertyAccessException("loadingClearBuySellAct");
            throw null;
        }
    }
}
