/*
 * Dialog result callback that finishes the terms activity whatever the dialog reports;
 * TermsLoadObserver passes it in when loading the terms fails.
 */
package app.terms;

import app.errors.ErrorDialogs;

import th.co.melleren.Agreement.TermOfServiceActivity;

public final class TermsDismissListener implements ErrorDialogs.ResultCallback {
    public final TermOfServiceActivity activity;

    public TermsDismissListener(TermOfServiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success) {
        activity.finish();
    }


}
