/*
 * Handles an investor news type change. It empties the activity's shared result list in place,
 * tells the RecyclerView adapter the data changed, and then passes the newly checked radio button
 * id to loadNews on the activity.
 */
package app.news.listeners;

import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import th.co.melleren.News.InvestorNewsActivity;
import th.co.melleren.News.Model.NewsContentResultModel;

/**
 * Listener to handle investor news type switch.
 */
public final class InvestorNewsTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final InvestorNewsActivity activity;

    public InvestorNewsTypeListener(InvestorNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        InvestorNewsActivity activity = this.activity;
        NewsContentResultModel.Result result = activity.result;
        if (result != null) {
            ArrayList<NewsContentResultModel.ContentList> contentList = result.getContentList();
            if (contentList != null) {
                // With the list emptied, InvestorLoadMoreScrollListener finds no content and skips
                // paging until loadNews brings new items.
                contentList.clear();
            }
        }
        // recList is used without a null check, so it must exist when the selection changes.
        RecyclerView view = activity.recList;
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        activity.loadNews(checkedId);
    }
}
