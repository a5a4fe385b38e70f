package app.news.listeners;

import android.view.View;

import th.co.melleren.News.NewsActivity;

/**
 * A final class BackClickListener that implements View.OnClickListener.
 *
 * @property activity The NewsActivity that handles the back button click.
 */
public final class BackClickListener implements View.OnClickListener {
    private final NewsActivity activity;

    public BackClickListener(NewsActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the view is clicked.
     */
    @Override
    public final void onClick(View v) {
        // Routes through onBackPressed, so it behaves the same as the system back action.
        this.activity.onBackPressed();
    }
}
