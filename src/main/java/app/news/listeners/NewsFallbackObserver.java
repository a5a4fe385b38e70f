package app.news.listeners;

import androidx.lifecycle.Observer;

import app.errors.Resource;

import th.co.melleren.News.NewsActivity;

/**
 * A final class NewsFallbackObserver that implements Observer.
 *
 * @property activity The NewsActivity that appends news to the list.
 */
public final class NewsFallbackObserver implements Observer {
    private final NewsActivity activity;

    /**
     * Same handling as NewsPrimaryObserver; used for weekly-news pages.
     */
    public NewsFallbackObserver(NewsActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the data is changed.
     * @param o The new data
     */
    @Override
    public final void onChanged(Object o) {
        // Unchecked cast: a non-Resource value throws ClassCastException.
        activity.appendNews((Resource) o);
    }
}
