/*
 * Starts the next page load for the investor news list when the nested scroll view comes within
 * 200 pixels of its bottom. It uses the activity's shared result as the paging cursor, shows the
 * llyLoadmore indicator and sets noMoreData to true to block repeat requests. It then picks the
 * feed from the rdoWorld radio button and observes the returned LiveData with the observer that
 * matches that feed. Unlike the analytic version, the guard flag here is noMoreData, so paging
 * resumes only after other code sets it back to false.
 */
package app.news.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collection;

import app.errors.SecurePrefs;
import app.errors.Resource;
import th.co.melleren.News.InvestorNewsActivity;
import th.co.melleren.News.Model.NewsContentResultModel;
import kotlin.collections.CollectionsKt;

/**
 * Listener that loads more investor news when scrolled near the end of the content.
 */
public final class InvestorLoadMoreScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final InvestorNewsActivity activity;

    public InvestorLoadMoreScrollListener(InvestorNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int x, int y, int oldX, int oldY) {
        InvestorNewsActivity activity = this.activity;
        // Worked example: with 2500 px of content in an 800 px view, the threshold is 2500 - 800 -
        // 200 = 1500, so a scroll y of 1501 or more triggers a load. While noMoreData is true, the
        // whole branch is skipped.
        if (y > view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight() - 200 && !activity.noMoreData) {
            NewsContentResultModel.Result result = activity.result;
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
                    NewsContentResultModel.Result current = activity.result;
                    ArrayList<NewsContentResultModel.ContentList> items;
                    NewsContentResultModel.ContentList item;
                    if (current != null && (items = current.getContentList()) != null) {
                        // hasContent was true, so the list is non-empty and last returns its final
                        // element.
                        item = CollectionsKt.last(items);
                    } else {
                        item = null;
                    }
                    if (item != null) {
                        LinearLayout layout = activity.llyLoadmore;
                        layout.setVisibility(View.VISIBLE);
                        // The flag is set before the request is sent, so further scroll events are
                        // ignored while it runs.
                        activity.noMoreData = true;
                        RadioButton worldNewsButton = activity.rdoWorld;
                        LiveData<Resource<NewsContentResultModel>> data;
                        Observer observer;
                        // The checked button picks both endpoint and observer. With
                        // rdoWorld checked it uses loadBeginnerInvestor with
                        // InvestorNewsObserver; otherwise it uses loadArticleInvestor with
                        // InvestorResultObserver.
                        if (worldNewsButton.isChecked()) {
                            AnalyticNewsViewModel viewModel = activity.viewModel;
                            // Without a view model the method returns with the indicator still
                            // shown and noMoreData still true.
                            if (viewModel == null) {
                                return;
                            }
                            // The token comes from stored prefs, and lastContentId and nextPage
                            // come from the result left by the previous page.
                            String token = SecurePrefs.getAuthToken(activity);
                            NewsContentResultModel.Result lastResult = activity.result;
                            Integer lastContentId;
                            if (lastResult == null) {
                                lastContentId = null;
                            } else {
                                lastContentId = lastResult.getLastContentId();
                            }
                            int lastId = lastContentId;
                            NewsContentResultModel.Result pageResult = activity.result;
                            if (pageResult != null) {
                                nextPage = pageResult.getNextPage();
                            }
                            data = viewModel.loadBeginnerInvestor(token, lastId, nextPage);
                            observer = new InvestorNewsObserver(activity);
                        } else {
                            AnalyticNewsViewModel viewModel = activity.viewModel;
                            if (viewModel == null) {
                                return;
                            }
                            // This branch reads the same token and cursor as the branch above;
                            // only the endpoint and the observer differ.
                            String token = SecurePrefs.getAuthToken(activity);
                            NewsContentResultModel.Result lastResult = activity.result;
                            Integer lastContentId;
                            if (lastResult == null) {
                                lastContentId = null;
                            } else {
                                lastContentId = lastResult.getLastContentId();
                            }
                            int lastId = lastContentId;
                            NewsContentResultModel.Result pageResult = activity.result;
                            if (pageResult != null) {
                                nextPage = pageResult.getNextPage();
                            }
                            data = viewModel.loadArticleInvestor(token, lastId, nextPage);
                            observer = new InvestorResultObserver(activity);
                        }
                        // One observe call covers both branches. The observer is bound to the
                        // activity's lifecycle, and a new one is added for each request.
                        data.observe(activity, observer);
                    }
                }
            }
        }
    }
}
