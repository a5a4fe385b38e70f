/*
 * Starts the next page load for the analytic news list when the nested scroll view is scrolled to
 * within 200 pixels of its bottom. It reads the activity's shared newsResult for the paging
 * cursor, which is the last content id and the next page. It shows the load-more indicator and
 * sets isLoading to block repeat requests. It then asks the view model for the analysis page and
 * hands the LiveData to AnalyticLoadMoreObserver, which merges the page and clears isLoading
 * again.
 */
package app.news.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.Collection;

import app.errors.SecurePrefs;
import th.co.melleren.News.AnalyticNewsActivity;
import th.co.melleren.News.Model.NewsContentResultModel;
import kotlin.collections.CollectionsKt;

/**
 * Listener that loads more news when scrolled near the end of the content.
 */
public final class AnalyticLoadMoreScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final AnalyticNewsActivity activity;

    public AnalyticLoadMoreScrollListener(AnalyticNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int x, int y, int oldX, int oldY) {
        AnalyticNewsActivity activity = this.activity;
        // Worked example: with child content 3000 px tall in a 1000 px view, the threshold is 3000
        // - 1000 - 200 = 1800, so any y of 1801 or more triggers a load. While isLoading is true,
        // further scroll events do nothing.
        if (y > view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight() - 200 && !activity.isLoading) {
            NewsContentResultModel.Result result = activity.newsResult;
            if (result != null) {
                Collection<NewsContentResultModel.ContentList> contentList = result.getContentList();
                Integer nextPage = null;
                Boolean hasContent;
                if (contentList == null) {
                    hasContent = null;
                } else {
                    hasContent = !contentList.isEmpty();
                }
                if (hasContent) {
                    NewsContentResultModel.Result current = activity.newsResult;
                    ArrayList<NewsContentResultModel.ContentList> items;
                    NewsContentResultModel.ContentList item;
                    if (current != null && (items = current.getContentList()) != null) {
                        // The list is known to be non-empty here because hasContent was true, so
                        // last returns its final element.
                        item = CollectionsKt.last(items);
                    } else {
                        item = null;
                    }
                    if (item != null) {
                        LinearLayout layout = activity.loadMoreLayout;
                        // The indicator is shown and isLoading is set before the request starts.
                        // Later scroll events therefore skip this branch until the observer clears
                        // the flag.
                        layout.setVisibility(View.VISIBLE);
                        activity.isLoading = true;
                        AnalyticNewsViewModel viewModel = activity.viewModel;
                        if (viewModel != null) {
                            // The token comes from stored prefs, and the cursor comes from the
                            // newsResult that the load-more observer updated after the previous
                            // page.
                            String token = SecurePrefs.getAuthToken(activity);
                            NewsContentResultModel.Result lastResult = activity.newsResult;
                            Integer lastContentId;
                            if (lastResult == null) {
                                lastContentId = null;
                            } else {
                                lastContentId = lastResult.getLastContentId();
                            }
                            int lastId = lastContentId;
                            NewsContentResultModel.Result pageResult = activity.newsResult;
                            if (pageResult != null) {
                                nextPage = pageResult.getNextPage();
                            }
                            // A new AnalyticLoadMoreObserver is registered for each request and is
                            // bound to the activity's lifecycle.
                            viewModel.loadAnalysis(token, lastId, nextPage).observe(activity, new AnalyticLoadMoreObserver(activity));
                        }
                    }
                }
            }
        }
    }
}
