package app.news.listeners;

import android.widget.RadioGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import th.co.melleren.News.NewsActivity;

/**
 * A final class NewsRefreshListener that implements SwipeRefreshLayout.OnRefreshListener.
 *
 * @property activity The NewsActivity that refreshes news in the swipe refresh layout.
 */
public final class NewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final NewsActivity activity;

    public NewsRefreshListener(NewsActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the swipe refresh layout is pulled down.
     */
    @Override
    public final void onRefresh() {
        NewsActivity activity = this.activity;
        SwipeRefreshLayout swipeRefreshLayout = activity.refreshLayoutNewsAct;
        if (swipeRefreshLayout != null) {
            // The spinner is hidden at once, before the reload starts, not when data arrives.
            swipeRefreshLayout.setRefreshing(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshNewsAct");
            throw null;
        }
        // Reloads whichever type is currently checked; an unassigned radio group throws
        // UninitializedPropertyAccessException.
        RadioGroup radioGroup = activity.rgpNewsTypeNewsAct;
        if (radioGroup != null) {
            activity.loadNewsByType(radioGroup.getCheckedRadioButtonId());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rdgNewsTypeNewsAct");
            throw null;
        }
    }
}
