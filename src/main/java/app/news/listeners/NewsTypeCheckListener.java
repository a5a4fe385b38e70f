/*
 * Resets the news list and reloads it whenever the selection in the news-type radio group changes.
 * It empties the activity's current content list in place and tells the recycler view's adapter to
 * redraw. It then calls loadNewsByType with the id of the checked button, read from the activity's
 * own group.
 */
package app.news.listeners;

import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import th.co.melleren.News.Model.NewsContentResultModel;
import th.co.melleren.News.NewsActivity;

/**
 * A final class NewsTypeCheckListener that implements RadioGroup.OnCheckedChangeListener.
 *
 * @property activity The NewsActivity that loads news by type.
 */
public final class NewsTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final NewsActivity activity;

    public NewsTypeCheckListener(NewsActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when a radio button is checked or unchecked in the radio group.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        NewsActivity activity = this.activity;
        NewsContentResultModel.Result newsResult = activity.newsResult;
        // With no result yet there is nothing to clear, and the reload below still runs.
        if (newsResult != null) {
            ArrayList<NewsContentResultModel.ContentList> contentList = newsResult.getContentList();
            if (contentList != null) {
                contentList.clear();
            }
        }
        RecyclerView recyclerView = activity.recListNewsAct;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recListNewsAct");
            throw null;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // If the recycler view has no adapter, the redraw is skipped and the reload still happens.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        NewsActivity activity2 = this.activity;
        // The id is read from the activity's group field, not from the id argument passed to this
        // method.
        RadioGroup radioGroup2 = activity2.rgpNewsTypeNewsAct;
        if (radioGroup2 != null) {
            activity2.loadNewsByType(radioGroup2.getCheckedRadioButtonId());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rdgNewsTypeNewsAct");
            throw null;
        }
    }
}
