/*
 * Scroll listener that drives paging of the notification inbox. Near the bottom of the
 * NestedScrollView, it shows the load-more footer and sets activity.canLoadMore as an in-flight
 * guard. It then asks for the page after the id of the last item in the last date group.
 * InboxNotificationObserver clears the guard once a response succeeds.
 */
package app.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import java.util.Collection;

import th.co.melleren.Setting.NotificationActivity;
import kotlin.collections.CollectionsKt;

public final class NotificationScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final NotificationActivity activity;

    public NotificationScrollListener(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        NotificationActivity activity = this.activity;
        // This is how far the content can scroll. Example: a child 3000px tall in a 1000px
        // viewport gives 2000, so a load fires once scrollY passes 1800.
        int scrollViewHeight = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
        // Load the next page once the view is scrolled to within 200px of the bottom.
        if (scrollY > scrollViewHeight - 200 && !activity.canLoadMore) {
            Collection notifications = activity.notifications;
            // A load needs a non-empty list whose last group has a non-null last item, since that
            // item supplies the cursor.
            if (notifications != null && !notifications.isEmpty()
                    && CollectionsKt.last(activity.notifications) != null
                    && CollectionsKt.last(CollectionsKt.last(activity.notifications).getItems()) != null) {
                LinearLayout loadMoreLayout = activity.loadMoreLayout;
                loadMoreLayout.setVisibility(View.VISIBLE);
                activity.canLoadMore = true;
                Number notificationId = CollectionsKt.last(CollectionsKt.last(activity.notifications).getItems()).getNotificationId();
                // If the last item has no id, no request is sent, but the footer and the guard
                // flag stay set.
                if (notificationId != null) {
                    activity.loadNotifications(notificationId.longValue());
                }
            }
        }

    }
}
