/*
 * Loads the next page of news when the user scrolls near the bottom of the activity's nested
 * scroll view. On each scroll event it compares the position with a threshold, then requires that
 * the activity's isEmpty flag is false and that its current newsResult holds content. It then
 * shows the load-more layout and sets isEmpty. Next it asks the activity's view model for global
 * news if the world button is checked, or weekly news otherwise, passing the result's last content
 * id and next page. The returned LiveData is observed with an observer that hands the page to the
 * activity's appendNews.
 */
package app.news.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.core.widget.NestedScrollView;

import app.errors.SecurePrefs;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import th.co.melleren.News.Model.NewsContentResultModel;
import th.co.melleren.News.NewsActivity;

/**
 * A final class NewsScrollListener that implements NestedScrollView.OnScrollChangeListener.
 *
 * @property activity The NewsActivity that loads more news when the user scrolls to the bottom of the list.
 */
public final class NewsScrollListener implements NestedScrollView.OnScrollChangeListener {
    /**
     * Shared activity whose views, newsResult, isEmpty flag and view model are read and written on
     * every scroll event.
     */
    private final NewsActivity activity;

    public NewsScrollListener(NewsActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the scroll position of the nested scroll view changes.
     */
    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY) {
        NewsActivity activity = this.activity;
        // Within 200px of the bottom: request the next page unless one is already being loaded
        int nvwMeasuredHeight = (nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) - 200;
        // y is the new top scroll offset; with a 3000px child and a 1000px viewport the threshold
        // is 1800, so a y of 1801 passes and a y of 1800 does not.
        if (y > nvwMeasuredHeight) {
            // isEmpty is set to true when a request is sent below, so after that, scroll events
            // stop here until other code clears it.
            if (!this.activity.isEmpty) {
                NewsContentResultModel.Result newsResult = activity.newsResult;
                if (newsResult != null) {
                    Collection contentList = newsResult.getContentList();
                    // A null content list leaves availableValue null, and throwNpe then raises a
                    // NullPointerException instead of skipping.
                    Boolean availableValue = contentList != null ? !contentList.isEmpty() : null;
                    if (availableValue == null) {
                        Intrinsics.throwNpe();
                    }
                    if (availableValue) {
                        NewsContentResultModel.Result result = activity.newsResult;
                        if (result != null) {
                            ArrayList<NewsContentResultModel.ContentList> contentList2 = result.getContentList();
                            if (contentList2 != null) {
                                // lastOrNull yields null for an empty list, so a page is requested
                                // only when the list has a last element.
                                NewsContentResultModel.ContentList contentList3 = CollectionsKt.lastOrNull(contentList2);
                                if (contentList3 != null) {
                                    LinearLayout loadMoreLayout = activity.loadMoreLayout;
                                    // An unset layout reference throws with the given property
                                    // name, the same way Kotlin lateinit access does.
                                    if (loadMoreLayout == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("llyLoadmoreNewsAct");
                                        throw null;
                                    }
                                    loadMoreLayout.setVisibility(View.VISIBLE);
                                    // The flag is set before the request is sent, so the check
                                    // above rejects further events during the same scroll.
                                    this.activity.isEmpty = true;
                                    RadioButton worldButton = activity.radWorldNewsAct;
                                    if (worldButton == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("rdoWorldNewsAct");
                                        throw null;
                                    }
                                    // A checked world button selects the global feed; otherwise
                                    // the weekly feed below is used.
                                    if (worldButton.isChecked()) {
                                        AnalyticNewsViewModel analyticNewsViewModel = activity.newsViewModel;
                                        if (analyticNewsViewModel == null) {
                                            // With no view model nothing is requested, and the
                                            // layout and flag keep the values just set.
                                            return;
                                        }
                                        String authToken = SecurePrefs.getAuthToken(activity);
                                        NewsContentResultModel.Result newsResult2 = activity.newsResult;
                                        // The last content id and the next page must both be
                                        // present in newsResult; if either is missing, a
                                        // NullPointerException is thrown.
                                        Integer lastContentId = newsResult2 != null ? newsResult2.getLastContentId() : null;
                                        if (lastContentId == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        int intValue = lastContentId.intValue();
                                        NewsContentResultModel.Result newsResult3 = activity.newsResult;
                                        Integer nextPage = newsResult3 != null ? newsResult3.getNextPage() : null;
                                        if (nextPage == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        // The returned LiveData is observed with a new
                                        // NewsPrimaryObserver bound to the activity's lifecycle,
                                        // so the page reaches appendNews when it arrives.
                                        analyticNewsViewModel.loadGlobalNews(authToken, intValue, nextPage).observe(activity, new NewsPrimaryObserver(activity));
                                        return;
                                    }
                                    AnalyticNewsViewModel analyticNewsViewModel2 = activity.newsViewModel;
                                    if (analyticNewsViewModel2 == null) {
                                        return;
                                    }
                                    String authToken2 = SecurePrefs.getAuthToken(activity);
                                    NewsContentResultModel.Result newsResult4 = activity.newsResult;
                                    Integer lastContentId2 = newsResult4 != null ? newsResult4.getLastContentId() : null;
                                    if (lastContentId2 == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    int intValue2 = lastContentId2.intValue();
                                    NewsContentResultModel.Result newsResult5 = activity.newsResult;
                                    Integer nextPage2 = newsResult5 != null ? newsResult5.getNextPage() : null;
                                    if (nextPage2 == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    // The paging arguments match the global branch;
                                    // NewsFallbackObserver also forwards to appendNews.
                                    analyticNewsViewModel2.loadWeeklyNews(authToken2, intValue2, nextPage2).observe(activity, new NewsFallbackObserver(activity));
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
