/*
 * Handles the reply to the terms-acceptance request. It always hides the loading overlay first. On
 * success it returns RESULT_OK with the activity's own intent and finishes the activity. Otherwise
 * it shows an error dialog built from the status and from the response status in the reply body.
 */
package app.terms;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.Observer;

import app.ui.ids.ViewIds;
import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.errors.Status;

import th.co.melleren.Agreement.TermOfServiceActivity;
import th.co.melleren.Model.BaseResultModel;

public final class TermsAcceptObserver implements Observer {

    public final TermOfServiceActivity activity;

    @Override
    public final void onChanged(Object o) {
        Resource resource = (Resource) o;
        ConstraintLayout loadingLogin = activity.findViewById(ViewIds.loading_Login);
        if (loadingLogin != null) {
            loadingLogin.setVisibility(View.GONE);
        }
        // Any status other than SUCCESS takes the error path; the body's response status is passed
        // only when a model came back.
        Status responseStatus = resource == null ? null : resource.status;
        if (responseStatus == Status.SUCCESS) {
            activity.setResult(Activity.RESULT_OK, activity.getIntent());
            activity.finish();
        } else {
            BaseResultModel result = (BaseResultModel) resource.data;
            ErrorDialogs.Companion.showError(activity, responseStatus, result == null ? null : result.getResponseStatus());
        }
    }

    public TermsAcceptObserver(TermOfServiceActivity activity) {
        this.activity = activity;
    }

}
