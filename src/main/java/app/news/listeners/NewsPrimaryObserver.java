package app.news.listeners;

import androidx.lifecycle.Observer;

import app.errors.Resource;

import th.co.melleren.News.NewsActivity;

/**
 * A final class NewsPrimaryObserver that implements Observer.
 *
 * @property activity The NewsActivity that appends news to the list.
 */
public final class NewsPrimaryObserver implements Observer {
    private final NewsActivity activity;

    /**
     * Each new news page is appended rather than replacing the list.
     */
    public NewsPrimaryObserver(NewsActivity activity) {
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
