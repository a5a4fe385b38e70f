/*
 * LiveData observer for the notification-settings request. It hides the loading view, then acts on
 * the resource status ordinal. On success with a result, it copies each server flag into the
 * matching checkbox. On success without a result, it shows a one-button dialog with the server
 * message. Ordinals 1 and 3 show the shared status or network-error dialogs bound to this
 * activity.
 */
package app.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.ui.dialog.OneButtonDialog;

import th.co.melleren.Model.GetNotificationResultModel;
import th.co.melleren.Model.ResponseStatus;
import th.co.melleren.Setting.NotificationSettingActivity;
import androidx.lifecycle.Observer;

public final class NotificationSettingObserver implements Observer {
    public final NotificationSettingActivity activity;

    public NotificationSettingObserver(NotificationSettingActivity notificationSettingActivity) {
        this.activity = notificationSettingActivity;
    }

    @Override
    public final void onChanged(Object resource) {
        NotificationSettingActivity activity = this.activity;
        Resource response = (Resource) resource;
        LinearLayout loading = activity.loading;
        // Loading is hidden for every status, including ordinal 2, which has no other handling
        // here.
        loading.setVisibility(View.GONE);
        int ordinal = response.status.ordinal();
        if (ordinal == 0) {
            GetNotificationResultModel res = (GetNotificationResultModel) response.data;
            // The checkboxes are filled only when both the model and its result are non-null.
            if ((res == null ? null : res.getResult()) != null) {
                CheckBox var9 = activity.chkAdminNews;
                // Flags map by meaning, not by identical names: admin to chkAdminNews, profitLoss
                // to chkProfit, duedate to chkDueDate and review to chkAnalysis.
                var9.setChecked(((GetNotificationResultModel) response.data).getResult().getAdmin());
                var9 = activity.chkNews;
                var9.setChecked(((GetNotificationResultModel) response.data).getResult().getNews());
                var9 = activity.chkProfit;
                var9.setChecked(((GetNotificationResultModel) response.data).getResult().getProfitLoss());
                var9 = activity.chkPriceAlert;
                var9.setChecked(((GetNotificationResultModel) response.data).getResult().getPriceAlert());
                var9 = activity.chkPlaceOrder;
                var9.setChecked(((GetNotificationResultModel) response.data).getResult().getPlaceOrder());
                var9 = activity.chkDueDate;
                var9.setChecked(((GetNotificationResultModel) response.data).getResult().getDuedate());
                var9 = activity.chkAnalysis;
                var9.setChecked(((GetNotificationResultModel) response.data).getResult().getReview());
            } else {
                // A success status with no result shows the server message if each link in data →
                // responseStatus → message is non-null. Otherwise the dialog keeps its default
                // text.
                OneButtonDialog var8 = new OneButtonDialog(activity);
                GetNotificationResultModel var10 = (GetNotificationResultModel) response.data;
                if (var10 != null) {
                    ResponseStatus var12 = var10.getResponseStatus();
                    if (var12 != null) {
                        String var14 = var12.getMessage();
                        if (var14 != null) {
                            var8.setMessage(var14);
                        }
                    }
                }

                // The dialog's button gets NotificationSettingExitDialogListener, bound to this
                // activity and this dialog.
                var8.setPrimaryClickListener(new NotificationSettingExitDialogListener(activity, var8));
                var8.show();
            }
        } else if (ordinal == 1) {
            GetNotificationResultModel notification_filter = (GetNotificationResultModel) response.data;
            // The status dialog gets the ResponseStatus, or null when the body is missing, plus a
            // callback bound to NotificationSettingActivity.
            ErrorDialogs.Companion.showStatus(activity,
                    notification_filter != null ? notification_filter.getResponseStatus() : null,
                    new NotificationSettingResultCallback(activity));
        } else if (ordinal == 3) {
            // Network failures show the shared dialog with NotificationSettingFinishAction bound
            // to this activity.
            ErrorDialogs.Companion.showNetworkError(activity, new NotificationSettingFinishAction(activity));
        }

    }
}
