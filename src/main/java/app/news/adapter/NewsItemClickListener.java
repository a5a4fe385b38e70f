package app.news.adapter;

import android.view.View;

import th.co.melleren.News.Model.NewsContentResultModel;

/**
 * A click listener injected to each item
 *
 * Params:
 * @param adapter NewsAdapter
 * @param position position of the item in the adapter's contents
 */
public final class NewsItemClickListener implements View.OnClickListener {
    public final NewsAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The position is fixed when the listener is built, so it must still index the same entry
        // in contents, which must be a ContentList, when clicked.
        adapter.getListener().onNewsClicked((NewsContentResultModel.ContentList) adapter.getContents().get(position));
    }

    public NewsItemClickListener(NewsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
