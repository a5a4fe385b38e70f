/*
 * LiveData observer for the app version-history request. It hides the loading view and branches on
 * the resource status ordinal. Success builds a VersionLogAdapter from the result's items.
 * Ordinals 1 and 3 show the shared status or network-error dialogs with callbacks bound to
 * VersionLogActivity.
 */
package app.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.notification.inbox.VersionLogAdapter;

import th.co.melleren.Model.GetAppVersionResultModel;
import th.co.melleren.Setting.VersionLogActivity;
import androidx.lifecycle.Observer;

public final class VersionLogObserver implements Observer {
    public final VersionLogActivity activity;

    public VersionLogObserver(VersionLogActivity versionLogActivity) {
        this.activity = versionLogActivity;
    }

    @Override
    public final void onChanged(Object var1) {
        VersionLogActivity activity = this.activity;
        Resource var3 = (Resource) var1;
        VersionLogAdapter versionAdapter = null;
        LinearLayout loadingView = activity.loadingView;
        // The loading view is hidden for every status; ordinal 2 and any other unlisted ordinal
        // get no further handling.
        loadingView.setVisibility(View.GONE);
        int ordinal = var3.status.ordinal();
        if (ordinal == 0) {
            RecyclerView versionRecycler = activity.versionRecycler;
            // The vertical LinearLayoutManager is set on each successful update before the adapter
            // is attached.
            versionRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            RecyclerView recycler_filter = activity.versionRecycler;
            GetAppVersionResultModel data = (GetAppVersionResultModel) var3.data;
            if (data != null) {
                GetAppVersionResultModel.Result res_filter = data.getResult();
                if (res_filter != null) {
                    ArrayList<GetAppVersionResultModel.Result.Item> items = res_filter.getItems();
                    if (items != null) {
                        // An adapter is built only when data, result and items are all non-null.
                        // Otherwise setAdapter receives null and the list shows nothing.
                        versionAdapter = new VersionLogAdapter(activity, items);
                    }
                }
            }
            recycler_filter.setAdapter(versionAdapter);
        } else if (ordinal == 1) {
            GetAppVersionResultModel noti_filter = (GetAppVersionResultModel) var3.data;
            // The status dialog gets the ResponseStatus, or null for a missing body, with a
            // VersionLogResultCallback for this activity.
            ErrorDialogs.Companion.showStatus(activity,
                    noti_filter != null ? noti_filter.getResponseStatus() : null,
                    new VersionLogResultCallback(activity));
        } else if (ordinal == 3) {
            ErrorDialogs.Companion.showNetworkError(activity, new VersionLogFinishAction(activity));
        }

    }
}
