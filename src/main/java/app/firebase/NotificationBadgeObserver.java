/*
 * Observes the inbox-status resource and toggles the main page's notification dot: the dot is
 * visible only when the status maps to case 1 in the activity's StatusSwitchMap and the payload's
 * result is true; every other status, a null payload or a false result hides it.
 */
package app.firebase;

import android.view.View;
import android.widget.ImageView;

import app.errors.Resource;
import app.errors.Status;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.MainPageActivity;
import th.co.melleren.Model.GetStatusInboxNotificationResultModel;

/**
 * Shows or hides the notification status indicator based on the inbox status result.
 */
public final class NotificationBadgeObserver implements Observer {
    public final MainPageActivity activity;

    public NotificationBadgeObserver(MainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object response) {
        MainPageActivity activity = this.activity;
        Resource<GetStatusInboxNotificationResultModel> statusInboxSt = (Resource) response;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Status status = statusInboxSt.status;
        boolean hasUnread = false;
        // CASES turns a Status ordinal into a case number; for any case other than 1 hasUnread
        // stays false, so a loading or failed request also hides the dot.
        if (MainPageActivity.StatusSwitchMap.CASES[status.ordinal()] != 1) {
            hasUnread = false;
        } else {
            GetStatusInboxNotificationResultModel getStatusInboxNotificationResultModel = statusInboxSt.data;
            if (getStatusInboxNotificationResultModel != null) {
                hasUnread = getStatusInboxNotificationResultModel.getResult();
            }
        }
        ImageView imageView = activity.imvNotiStatusMainPageAct;
        // A null view means the activity's field is not set yet; the observer then throws instead
        // of silently skipping the update.
        if (imageView != null) {
            imageView.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("imvNotiStatusMainAct");
            throw null;
        }
    }
}
