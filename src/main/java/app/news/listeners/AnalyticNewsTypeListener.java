/*
 * Reacts to a news type change in a radio group. It clears the activity's shared news list in
 * place, notifies the RecyclerView adapter so the old items disappear, and then calls loadNews on
 * the activity. The checked id is not passed on.
 */
package app.news.listeners;

import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import th.co.melleren.News.AnalyticNewsActivity;
import th.co.melleren.News.Model.NewsContentResultModel;

/**
 * Listener to handle news type switch.
 */
public final class AnalyticNewsTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final AnalyticNewsActivity activity;

    public AnalyticNewsTypeListener(AnalyticNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        AnalyticNewsActivity activity = this.activity;
        NewsContentResultModel.Result result = activity.newsResult;
        if (result != null) {
            ArrayList<NewsContentResultModel.ContentList> contentList = result.getContentList();
            if (contentList != null) {
                // With the list emptied before loadNews, AnalyticLoadMoreScrollListener sees no
                // content and skips paging until new items arrive.
                contentList.clear();
            }
        }
        // recyclerView is used without a null check, so it must exist when the selection changes.
        RecyclerView view = activity.recyclerView;
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        activity.loadNews();
    }
}
