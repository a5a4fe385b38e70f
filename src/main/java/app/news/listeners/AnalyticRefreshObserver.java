/*
 * Forwards each LiveData emission, cast to Resource, to the analytic activity's handleResponse.
 * This is the same method AnalyticLoadObserver calls, so refresh and load results take one
 * handling path.
 */
package app.news.listeners;

import androidx.lifecycle.Observer;

import app.errors.Resource;
import th.co.melleren.News.AnalyticNewsActivity;

/**
 * Observer that passes loaded news to the activity.
 */
public final class AnalyticRefreshObserver implements Observer {
    public final AnalyticNewsActivity activity;

    public AnalyticRefreshObserver(AnalyticNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object arg1) {
        AnalyticNewsActivity activity = this.activity;
        Resource<?> resource = (Resource<?>) arg1;
        activity.handleResponse((Resource) resource);
    }
}
