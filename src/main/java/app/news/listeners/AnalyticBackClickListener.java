/*
 * Click handler that ignores which view was clicked and sends every click to onBackPressed of the
 * analytic news activity it was built with, so the view acts like the back key.
 */
package app.news.listeners;

import android.view.View;

import th.co.melleren.News.AnalyticNewsActivity;

/**
 * Listener to handle back click.
 */
public final class AnalyticBackClickListener implements View.OnClickListener {
    public final AnalyticNewsActivity activity;

    public AnalyticBackClickListener(AnalyticNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
