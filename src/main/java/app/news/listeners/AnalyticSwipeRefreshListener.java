/*
 * On a pull-to-refresh gesture it hides the swipe spinner at once with setRefreshing(false) and
 * then calls loadNews on the analytic activity. The swipe layout therefore shows no progress while
 * the reload runs.
 */
package app.news.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import th.co.melleren.News.AnalyticNewsActivity;

/**
 * Listener to handle swipe to refresh.
 */
public final class AnalyticSwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AnalyticNewsActivity activity;

    public AnalyticSwipeRefreshListener(AnalyticNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        AnalyticNewsActivity activity = this.activity;
        SwipeRefreshLayout layout = activity.swipeRefreshLayout;
        layout.setRefreshing(false);
        activity.loadNews();
    }
}
