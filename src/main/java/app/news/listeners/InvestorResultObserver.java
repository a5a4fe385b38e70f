/*
 * Casts each LiveData emission to Resource and passes it to handleMoreContent on the investor
 * activity. InvestorLoadMoreScrollListener attaches it to the article investor page request when
 * rdoWorld is unchecked.
 */
package app.news.listeners;

import androidx.lifecycle.Observer;

import app.errors.Resource;
import th.co.melleren.News.InvestorNewsActivity;

/**
 * Observer to handle investor articles more response.
 */
public final class InvestorResultObserver implements Observer {
    public final InvestorNewsActivity activity;

    public InvestorResultObserver(InvestorNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object arg1) {
        InvestorNewsActivity activity = this.activity;
        Resource<?> resource = (Resource<?>) arg1;
        activity.handleMoreContent((Resource) resource);
    }
}
