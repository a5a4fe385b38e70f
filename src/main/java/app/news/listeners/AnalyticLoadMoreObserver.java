/*
 * Handles the result of a load-more request for the analytic news list by merging the returned
 * page into the activity's shared newsResult. On success it appends the new items and copies the
 * new last content id and next page into the existing result. It then refreshes the RecyclerView
 * adapter and clears the isLoading flag that AnalyticLoadMoreScrollListener set before sending the
 * request. Errors open a status dialog whose callback presses back, and network failures show a
 * network dialog and clear isLoading. The activity's newsResult, recyclerView and isLoading fields
 * are the state it shares with the scroll listener.
 */
package app.news.listeners;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.errors.Status;
import th.co.melleren.News.AnalyticNewsActivity;
import th.co.melleren.News.Model.NewsContentResultModel;

/**
 * Observer to handle articles more loaded.
 */
public final class AnalyticLoadMoreObserver implements Observer {
    public final AnalyticNewsActivity activity;

    public AnalyticLoadMoreObserver(AnalyticNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object arg1) {
        AnalyticNewsActivity activity = this.activity;
        // LiveData delivers a raw Object, so it is cast here. A null resource or a null status
        // makes the method return without touching any state.
        Resource<?> resource = (Resource<?>) arg1;
        Status status;
        if (resource == null) {
            status = null;
        } else {
            status = resource.status;
        }
        if (status == null) {
            return;
        }
        switch (status) {
            case SUCCESS: {
                NewsContentResultModel model = (NewsContentResultModel) resource.data;
                // A successful response with no model or no result changes nothing.
                if ((model == null ? null : model.getResult()) != null) {
                    NewsContentResultModel.Result current = activity.newsResult;
                    Collection<NewsContentResultModel.ContentList> collection;
                    if (current == null) {
                        collection = null;
                    } else {
                        collection = current.getContentList();
                    }
                    // If the list on screen is missing or empty, the page is not merged and
                    // isLoading is set to true, which keeps the scroll listener from starting
                    // another request.
                    if (collection == null || collection.isEmpty()) {
                        activity.isLoading = true;
                    } else {
                        NewsContentResultModel.Result listResult = activity.newsResult;
                        if (listResult != null) {
                            ArrayList<NewsContentResultModel.ContentList> contentList = listResult.getContentList();
                            if (contentList != null) {
                                // New items are appended to the existing list object rather than
                                // replacing it, so the adapter only needs to be notified.
                                contentList.addAll(model.getResult().getContentList());
                            }
                        }
                        NewsContentResultModel.Result idResult = activity.newsResult;
                        if (idResult != null) {
                            // The scroll listener reads lastContentId and nextPage back from
                            // newsResult to build the following request, so both are copied from
                            // the new page.
                            idResult.setLastContentId(model.getResult().getLastContentId());
                        }
                        NewsContentResultModel.Result pageResult = activity.newsResult;
                        if (pageResult != null) {
                            pageResult.setNextPage(model.getResult().getNextPage());
                        }
                        // recyclerView is used without a null check, so it must be set before a
                        // load-more result arrives.
                        RecyclerView view = activity.recyclerView;
                        RecyclerView.Adapter<?> adapter = view.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // Clearing isLoading here lets the next scroll near the bottom trigger
                        // another page.
                        activity.isLoading = false;
                    }
                }
                break;
            }
            case ERROR: {
                NewsContentResultModel model = (NewsContentResultModel) resource.data;
                // The dialog is given the response status when a model came back, or null
                // otherwise. Its callback calls onBackPressed on the activity.
                ErrorDialogs.Companion.showStatus(activity, model != null ? model.getResponseStatus() : null,
                        new AnalyticBackPressCallback(activity));
                break;
            }
            case NETWORK:
                // The network dialog gets no callback, and isLoading is cleared so that a later
                // scroll can retry.
                ErrorDialogs.Companion.showNetworkError(activity, null);
                activity.isLoading = false;
                break;
            default:
                break;
        }
    }
}
