package app.news.listeners;

import androidx.lifecycle.Observer;

import app.errors.Resource;

import th.co.melleren.News.NewsActivity;

/**
 * A final class NewsSecondaryObserver that implements Observer.
 *
 * @property activity The NewsActivity that shows the news.
 */
public final class NewsSecondaryObserver implements Observer {
    private final NewsActivity activity;

    /**
     * The result is shown rather than appended to the existing list.
     */
    public NewsSecondaryObserver(NewsActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the data is changed.
     * @param o The new data
     */
    @Override
    public final void onChanged(Object o) {
        activity.showNews((Resource) o);
    }
}
