package app.news.listeners;

import androidx.lifecycle.Observer;

import app.errors.Resource;

import th.co.melleren.News.InvestorNewsActivity;

/**
 * A final class InvestorNewsObserver that implements Observer.
 *
 * @property activity The InvestorNewsActivity that sets pagination.
 */
public final class InvestorNewsObserver implements Observer {
    /**
     * Holds the activity strongly, so this observer should not outlive it.
     */
    private final InvestorNewsActivity activity;

    public InvestorNewsObserver(InvestorNewsActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the data is changed.
     * @param o The new data
     */
    @Override
    public final void onChanged(Object o) {
        // Unchecked cast: a value that is not a Resource throws ClassCastException.
        activity.handleMoreContent((Resource) o);
    }
}
