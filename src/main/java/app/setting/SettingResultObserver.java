/*
 * Handles the notification-settings fetch on SettingActivity: it hides the loading view, and on
 * success shows notiCheckBox in place of notiText and ticks it from the result's news value. A
 * success with no news value, or any other status, opens a one-button dialog instead, carrying the
 * server or Resource message when one is present. setFirstLoad(false) runs after every outcome.
 */
package app.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.errors.Resource;
import app.ui.dialog.OneButtonDialog;
import th.co.melleren.Model.GetNotificationResultModel;
import th.co.melleren.Model.ResponseStatus;
import th.co.melleren.Setting.SettingActivity;

public final class SettingResultObserver implements Observer {
    public final SettingActivity activity;

    public SettingResultObserver(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onChanged(Object o) {
        SettingActivity settingActivity = this.activity;
        Resource resource = (Resource) o;
        View view = settingActivity.loadingView;
        view.setVisibility(View.GONE);
        OneButtonDialog oneButtonDialog;
        switch (resource.status) {
            case SUCCESS: {
                CheckBox checkBox = settingActivity.notiCheckBox;
                checkBox.setVisibility(View.VISIBLE);
                TextView textView = settingActivity.notiText;
                textView.setVisibility(View.GONE);
                GetNotificationResultModel getNotificationResultModel = (GetNotificationResultModel) resource.data;
                GetNotificationResultModel.Result result;
                Boolean news;
                // Each step of the chain may be null: a missing model, getResult() or getNews()
                // all end in news = null, which is handled like a failed reply.
                if (getNotificationResultModel != null && (result = getNotificationResultModel.getResult()) != null) {
                    news = result.getNews();
                } else {
                    news = null;
                }
                if (news != null) {
                    CheckBox checkBox2 = settingActivity.notiCheckBox;
                    // break skips the dialog, so a reply with news true or false only updates the
                    // checkbox.
                    checkBox2.setChecked(((GetNotificationResultModel) resource.data).getResult().getNews());
                    break;
                }
                // Without a news value the dialog shows ResponseStatus.getMessage() if present;
                // otherwise no message is set.
                oneButtonDialog = new OneButtonDialog(settingActivity);
                GetNotificationResultModel getNotificationResultModel2 = (GetNotificationResultModel) resource.data;
                if (getNotificationResultModel2 != null) {
                    ResponseStatus responseStatus = getNotificationResultModel2.getResponseStatus();
                    if (responseStatus != null) {
                        String message = responseStatus.getMessage();
                        if (message != null) {
                            oneButtonDialog.setMessage(message);
                        }
                    }
                }
                // This case uses SettingDismissClickListener, while the default branch uses
                // SettingExitClickListener.
                oneButtonDialog.setPrimaryClickListener(new SettingDismissClickListener(settingActivity, oneButtonDialog));
                oneButtonDialog.show();
                break;
            }
            default: {
                oneButtonDialog = new OneButtonDialog(settingActivity);
                String message = resource.message;
                // A null Resource message leaves the dialog without any message set.
                if (message != null) {
                    oneButtonDialog.setMessage(message);
                }
                oneButtonDialog.setPrimaryClickListener(new SettingExitClickListener(settingActivity, oneButtonDialog));
                oneButtonDialog.show();
                break;
            }
        }
        // Reached after either branch, so the first-load state ends even when the fetch failed.
        settingActivity.setFirstLoad(false);
    }
}
