/*
 * Dialog result callback that calls onBackPressed on its stored analytic news activity whatever
 * the isProceed flag says, so closing an error dialog acts like pressing back.
 */
package app.news.listeners;

import app.errors.ErrorDialogs;
import th.co.melleren.News.AnalyticNewsActivity;

/**
 * Dialog callback that closes the activity.
 */
public final class AnalyticBackPressCallback implements ErrorDialogs.ResultCallback {
    public final AnalyticNewsActivity activity;

    public AnalyticBackPressCallback(AnalyticNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isProceed) {
        activity.onBackPressed();
    }
}
