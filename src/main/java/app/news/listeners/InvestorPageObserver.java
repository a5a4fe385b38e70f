/*
 * Forwards each LiveData value, cast to Resource, to showNewsList on the investor activity,
 * exactly as InvestorListObserver and InvestorMoreObserver do.
 */
package app.news.listeners;

import androidx.lifecycle.Observer;

import app.errors.Resource;
import th.co.melleren.News.InvestorNewsActivity;

/**
 * Observer that passes investor news results to the activity.
 */
public final class InvestorPageObserver implements Observer {
    public final InvestorNewsActivity activity;

    public InvestorPageObserver(InvestorNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object arg1) {
        InvestorNewsActivity activity = this.activity;
        Resource<?> resource = (Resource<?>) arg1;
        activity.showNewsList((Resource) resource);
    }
}
