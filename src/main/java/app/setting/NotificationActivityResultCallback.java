/*
 * Reacts to the answer from an ErrorDialogs prompt on the notification screen: true turns paging
 * off and reloads the list, false closes the screen.
 */
package app.setting;

import android.view.View;
import android.widget.LinearLayout;

import app.errors.ErrorDialogs;
import th.co.melleren.Setting.NotificationActivity;

public final class NotificationActivityResultCallback implements ErrorDialogs.ResultCallback {
    public final NotificationActivity activity;

    public NotificationActivityResultCallback(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public void onResult(boolean result) {
        if (result) {
            // Paging is switched off and the load-more row hidden before loadNotifications(-1L)
            // runs.
            this.activity.canLoadMore = false;
            LinearLayout linearLayout = this.activity.loadMoreLayout;
            linearLayout.setVisibility(View.GONE);
            this.activity.loadNotifications(-1L);
        } else {
            this.activity.finish();
        }
    }
}
