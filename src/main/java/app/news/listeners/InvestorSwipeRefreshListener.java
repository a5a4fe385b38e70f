/*
 * On pull-to-refresh it stops the swipe spinner right away and reloads investor news for the
 * button currently checked in rdgNewsType. This is the same loadNews call the type listener makes
 * after a selection change.
 */
package app.news.listeners;

import android.widget.RadioGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import th.co.melleren.News.InvestorNewsActivity;

/**
 * Listener to handle swipe to refresh.
 */
public final class InvestorSwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final InvestorNewsActivity activity;

    public InvestorSwipeRefreshListener(InvestorNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        InvestorNewsActivity activity = this.activity;
        SwipeRefreshLayout layout = activity.swipeRefresh;
        layout.setRefreshing(false);
        RadioGroup newsTypeGroup = activity.rdgNewsType;
        // If no button is checked, RadioGroup returns -1 and that id is passed on unchanged.
        activity.loadNews(newsTypeGroup.getCheckedRadioButtonId());
    }
}
