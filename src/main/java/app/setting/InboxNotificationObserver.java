/*
 * LiveData observer for one inbox request, bound to the activity and the page cursor it was
 * created for. Every update first hides both spinners. It then branches on the resource status
 * ordinal. Success either replaces the date-grouped notification list with a new
 * NotificationDateAdapter, or appends a page to the shared activity.notifications list. Failures
 * show the empty-text view plus an error or network dialog. On success it resets
 * activity.canLoadMore, the guard that NotificationScrollListener sets before requesting another
 * page.
 */
package app.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.errors.Resource;
import app.errors.ErrorDialogs;
import app.notification.inbox.NotificationDateAdapter;

import th.co.melleren.Model.GetInboxNotificationResultModel;
import th.co.melleren.Setting.NotificationActivity;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.Observer;

public final class InboxNotificationObserver implements Observer {
    public final NotificationActivity activity;
    /**
     * Cursor the request was made with: -1 marks the first load, otherwise it is the last
     * notification id already shown.
     */
    public final long page;

    public InboxNotificationObserver(NotificationActivity notificationActivity, long l) {
        this.activity = notificationActivity;
        this.page = l;
    }

    @Override
    public final void onChanged(Object var1) {
        NotificationActivity activity = this.activity;
        long page = this.page;
        Resource resource = (Resource) var1;
        NotificationDateAdapter dateAdapter = null;
        // Both the load-more footer and the full loading view are hidden before any branch, so
        // neither stays visible whatever the outcome.
        LinearLayout loadMoreLayout = activity.loadMoreLayout;
        loadMoreLayout.setVisibility(View.GONE);
        LinearLayout loadingView = activity.loadingView;
        loadingView.setVisibility(View.GONE);
        // Ordinal 0 is handled as success and ordinal 1 as a status error. Any other ordinal falls
        // through to the network-error branch.
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            RecyclerView inboxRecycler = activity.recInboxNotificationAct;
            // A fresh vertical LinearLayoutManager is installed on every successful update,
            // including appended pages.
            inboxRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            GetInboxNotificationResultModel data = (GetInboxNotificationResultModel) resource.data;
            Collection notiData = data == null ? null : data.getResult();
            // The empty message is shown only when the first load returns nothing. An empty later
            // page falls to the else branch and just hides the message.
            if ((notiData == null || notiData.isEmpty()) && page == -1L) {
                TextView txEmpty = activity.txvDataNotFoundNotificationAct;
                txEmpty.setVisibility(View.VISIBLE);
            } else {
                TextView txEmpty = activity.txvDataNotFoundNotificationAct;
                txEmpty.setVisibility(View.GONE);
                RecyclerView recycler = activity.recInboxNotificationAct;
                // Appending needs both an existing adapter and a page other than -1. Otherwise the
                // list is rebuilt from scratch.
                if (recycler.getAdapter() != null && page != -1L) {
                    GetInboxNotificationResultModel pageData = (GetInboxNotificationResultModel) resource.data;
                    if (pageData != null) {
                        ArrayList<GetInboxNotificationResultModel.Result> resultList = pageData.getResult();
                        List<GetInboxNotificationResultModel.Result> res = resultList;
                        if (res != null) {
                            Collection resultCheck = ((GetInboxNotificationResultModel) resource.data).getResult();
                            if (resultCheck != null && !resultCheck.isEmpty()) {
                                CollectionsKt.getLastIndex(activity.notifications);
                                // Merge the first group into the last shown one when they share a date.
                                if (Objects.equals(CollectionsKt.last(activity.notifications).getDate(), resultList.get(0).getDate())) {
                                    // Example: the last shown group is dated D with 3 items, and
                                    // the new page holds groups D with 2 items and E with 4. D
                                    // grows to 5 items and E is appended as a new group.
                                    CollectionsKt.last(activity.notifications).getItems().addAll(resultList.get(0).getItems());
                                    if (resultList.size() > 1) {
                                        // The sublist from index 1 to size adds every group after
                                        // the merged first one, in order.
                                        activity.notifications.addAll(resultList.subList(1, res.size()));
                                    }
                                } else {
                                    activity.notifications.addAll(res);
                                }
                                RecyclerView inboxRecycler2 = activity.recInboxNotificationAct;
                                RecyclerView.Adapter adapter = inboxRecycler2.getAdapter();
                                if (adapter != null) {
                                    // notifyDataSetChanged is needed because
                                    // activity.notifications, the list the adapter reads, was
                                    // changed in place.
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                } else {
                    // First load, or no adapter yet: the shared list is cleared and refilled, and
                    // a new adapter is built over it. If data or its result is null, the adapter
                    // stays null and setAdapter(null) empties the recycler.
                    RecyclerView recycler_filter = activity.recInboxNotificationAct;
                    GetInboxNotificationResultModel firstData = (GetInboxNotificationResultModel) resource.data;
                    if (firstData != null) {
                        ArrayList<GetInboxNotificationResultModel.Result> resultList = firstData.getResult();
                        if (resultList != null) {
                            activity.notifications.clear();
                            activity.notifications.addAll(resultList);
                            dateAdapter = new NotificationDateAdapter(activity, activity.notifications, activity);
                        }
                    }
                    recycler_filter.setAdapter(dateAdapter);
                }
                // This flag is released after any successful non-empty or non-first response, even
                // one that added nothing. That lets the next scroll to the bottom request again.
                // It is not reset when a first load comes back empty.
                activity.canLoadMore = false;
            }
        } else if (ordinal == 1) {
            // On a status error, the empty text is shown whatever is already listed. The dialog
            // gets the server ResponseStatus, or null if the body is missing, with a
            // NotificationActivityResultCallback.
            TextView txEmpty = activity.txvDataNotFoundNotificationAct;
            txEmpty.setVisibility(View.VISIBLE);
            GetInboxNotificationResultModel notiData_filter = (GetInboxNotificationResultModel) resource.data;
            ErrorDialogs.Companion.showStatus(activity,
                    notiData_filter != null ? notiData_filter.getResponseStatus() : null,
                    new NotificationActivityResultCallback(activity));
        } else {
            // On a network error, the empty text appears only when the response carries no
            // notifications. The network dialog is then given an action bound to
            // NotificationActivity.
            GetInboxNotificationResultModel data = (GetInboxNotificationResultModel) resource.data;
            Collection notiData = data == null ? null : data.getResult();
            if (notiData == null || notiData.isEmpty()) {
                TextView txEmpty = activity.txvDataNotFoundNotificationAct;
                txEmpty.setVisibility(View.VISIBLE);
            }
            ErrorDialogs.Companion.showNetworkError(activity, new NotificationActivityFinishAction(activity));
        }
    }
}
