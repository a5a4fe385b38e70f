/*
 * Reacts to a chart URL Resource from the home screen. On ordinal 0 with data, it stores the
 * result's URL on the fragment as hubName and launches GraphActivity with that URL as the "url"
 * extra. Ordinal 1 shows the response status in an error dialog, and ordinal 3 shows a network
 * error.
 */
package app.home.listener;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.Observer;

import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.errors.Status;
import kotlin.jvm.internal.Intrinsics;

import th.co.melleren.Main.ui.home.GraphActivity;
import th.co.melleren.Main.ui.home.HomeFragment;
import th.co.melleren.Main.ui.home.Model.GoldChartModelResult;

public final class ChartUrlObserver implements Observer<Resource<GoldChartModelResult>> {
    public final HomeFragment fragment;

    public ChartUrlObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Statuses other than ordinals 0, 1 and 3 produce no action. The ERROR path passes a null
     * status when the Resource has no data.
     */
    @Override public final void onChanged(Resource<GoldChartModelResult> resource) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Status status = resource.status;
        int code = status.ordinal();
        if (code != 0) {
            if (code == 1) {
                ErrorDialogs.Companion companion = ErrorDialogs.Companion;
                FragmentActivity activity = this.fragment.getActivity();
                // Throws if the fragment is no longer attached, since getActivity() then returns
                // null.
                Intrinsics.checkNotNull(activity);
                companion.showStatus(activity, resource.data == null ? null : resource.data.getResponseStatus(), null);
            } else if (code == 3) {
                ErrorDialogs.Companion.showNetworkError(this.fragment.getActivity(), null);
            }
        } else {
            GoldChartModelResult goldChartModelResult = resource.data;
            if (goldChartModelResult != null) {
                // hubName is written before the Intent is built, so the extra and the fragment
                // field hold the same URL.
                this.fragment.hubName = goldChartModelResult.getResult().getUrl();
                Intent intent = new Intent(this.fragment.getContext(), GraphActivity.class);
                intent.putExtra("url", this.fragment.hubName);
                this.fragment.startActivity(intent);
            }
        }
    }
}
