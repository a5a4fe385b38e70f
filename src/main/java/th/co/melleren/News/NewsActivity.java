/*
 * Shows a news list screen with two news tabs. It loads the first page through a view model on
 * start and on tab change, appends later pages, and opens a tapped item in WebActivity. onCreate
 * binds the views, hands this activity to listener and observer objects for back, pull-to-refresh,
 * tab change and scroll, then requests world news. Results arrive as Resource values whose status
 * chooses between filling the list, showing the no-data text, or an error dialog. showNews stores
 * newsResult and builds the adapter, and appendNews only adds items once showNews has stored a
 * Result; both methods update isEmpty.
 */
package th.co.melleren.News;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;

import app.ui.ids.BaseActivity;
import app.news.listeners.AnalyticNewsViewModel;
import app.news.listeners.BackClickListener;
import app.news.listeners.NewsQuaternaryObserver;
import app.news.listeners.NewsRefreshListener;
import app.news.listeners.NewsScrollListener;
import app.news.listeners.NewsSecondaryObserver;
import app.news.listeners.NewsTertiaryObserver;
import app.news.listeners.NewsTypeCheckListener;
import app.news.adapter.NewsAdapter;
import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.errors.SecurePrefs;
import app.errors.Status;

import th.co.melleren.News.Model.NewsContentResultModel;
import th.co.melleren.R;
import th.co.melleren.UI.LoadingView;
import th.co.melleren.Web.WebActivity;

/**
 * Implements NewsAdapter.NewsListener and passes itself to each NewsAdapter it builds, so the
 * adapter can call onNewsClicked.
 */
public final class NewsActivity extends BaseActivity implements NewsAdapter.NewsListener {
    public static final int DEFAULT_STATE = 0;
    public NestedScrollView nestedScrollView;
    public SwipeRefreshLayout refreshLayoutNewsAct;
    public LoadingView loadingView;
    /**
     * The Result of the last non-empty first page; appendNews grows its content list and
     * overwrites its lastContentId and nextPage, so paging state lives here.
     */
    public NewsContentResultModel.Result newsResult;
    public AnalyticNewsViewModel newsViewModel;
    public ImageView imvBackNewsAct;
    public TextView txvNodataNewsAct;
    public RadioButton radWorldNewsAct;
    public RadioGroup rgpNewsTypeNewsAct;
    public RecyclerView recListNewsAct;
    public LinearLayout loadMoreLayout;
    /**
     * True until a page with items is shown, and set true again whenever a first or later page
     * comes back empty; appendNews also sets it false after a network error.
     */
    public boolean isEmpty = true;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_news);
        // Views are looked up only after setContentView, since findViewById searches the layout
        // that call inflated.
        View findViewById = findViewById(R.id.imvBack_NewsAct);
        this.imvBackNewsAct = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.txvNodata_NewsAct);
        this.txvNodataNewsAct = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.rdoWorld_NewsAct);
        this.radWorldNewsAct = (RadioButton) findViewById3;
        View findViewById4 = findViewById(R.id.rdoWeekly_NewsAct);
        RadioButton radioButton = (RadioButton) findViewById4;
        View findViewById5 = findViewById(R.id.rdgNewsType_NewsAct);
        this.rgpNewsTypeNewsAct = (RadioGroup) findViewById5;
        View findViewById6 = findViewById(R.id.recList_NewsAct);
        this.recListNewsAct = (RecyclerView) findViewById6;
        View findViewById7 = findViewById(R.id.llyLoadmore_NewsAct);
        this.loadMoreLayout = (LinearLayout) findViewById7;
        View findViewById8 = findViewById(R.id.nestedScrollView_NewsAct);
        this.nestedScrollView = (NestedScrollView) findViewById8;
        View findViewById9 = findViewById(R.id.swipeRefresh_NewsAct);
        this.refreshLayoutNewsAct = (SwipeRefreshLayout) findViewById9;
        View findViewById10 = findViewById(R.id.loading_NewsAct);
        this.loadingView = (LoadingView) findViewById10;
        ImageView imageView = this.imvBackNewsAct;
        // Each listener receives this activity rather than a view, so it can reach the public
        // fields and handlers declared here.
        imageView.setOnClickListener(new BackClickListener(this));
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayoutNewsAct;
        swipeRefreshLayout.setOnRefreshListener(new NewsRefreshListener(this));
        RadioGroup radioGroup = this.rgpNewsTypeNewsAct;
        radioGroup.setOnCheckedChangeListener(new NewsTypeCheckListener(this));
        NestedScrollView nestedScrollView = this.nestedScrollView;
        nestedScrollView.setOnScrollChangeListener(new NewsScrollListener(this));
        // ViewModelProviders scopes the view model to this activity, so the same instance is
        // returned after a configuration change such as rotation.
        AnalyticNewsViewModel analyticNewsViewModel = ViewModelProviders.of(this).get(AnalyticNewsViewModel.class);
        this.newsViewModel = analyticNewsViewModel;
        if (analyticNewsViewModel != null) {
            String authToken = SecurePrefs.getAuthToken(this);
            // The first request uses the same arguments as the world branch of loadNewsByType but
            // a different observer class; observe(this, ...) ties delivery to this activity's
            // lifecycle.
            analyticNewsViewModel.loadGlobalNews(authToken, 0, 1).observe(this, new NewsTertiaryObserver(this));
        }
    }


    // Replaces the list with the first page of news, or shows the empty state.
    public final void showNews(Resource<NewsContentResultModel> resource) {
        // The spinner is hidden before the status is read, so even a null resource or an unhandled
        // status clears it.
        LoadingView loadingView2 = this.loadingView;
        loadingView2.setVisibility(View.GONE);
        Status status = resource == null ? null : resource.status;
        if (status == null) {
            return;
        }
        switch (status) {
            case SUCCESS: {
                NewsContentResultModel.Result result;
                Collection<NewsContentResultModel.ContentList> contentList;
                ArrayList<NewsContentResultModel.ContentList> contentList2;
                NewsContentResultModel newsContentResultModel = resource.data;
                // Missing data, a missing Result or a null list all count as empty, the same as a
                // list of zero items.
                if (newsContentResultModel != null && (result = newsContentResultModel.getResult()) != null) {
                    contentList = result.getContentList();
                } else {
                    contentList = null;
                }
                if (contentList != null && !contentList.isEmpty()) {
                    NewsContentResultModel newsContentResultModel2 = resource.data;
                    this.newsResult = newsContentResultModel2 == null ? null : newsContentResultModel2.getResult();
                    RecyclerView recyclerView = this.recListNewsAct;
                    // false means items run top-down.
                    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    RecyclerView recyclerView2 = this.recListNewsAct;
                    NewsContentResultModel.Result result2 = this.newsResult;
                    if (result2 == null) {
                        contentList2 = null;
                    } else {
                        contentList2 = result2.getContentList();
                    }
                    // A new adapter is built on every successful first page, so switching tabs
                    // replaces the old rows instead of merging with them; its list comes from
                    // newsResult, the object appendNews later grows.
                    recyclerView2.setAdapter(new NewsAdapter(this, contentList2, this));
                    this.isEmpty = false;
                    TextView textView2 = this.txvNodataNewsAct;
                    textView2.setVisibility(View.GONE);
                    RecyclerView recyclerView4 = this.recListNewsAct;
                    recyclerView4.setVisibility(View.VISIBLE);
                    LinearLayout linearLayout2 = this.loadMoreLayout;
                    linearLayout2.setVisibility(View.GONE);
                } else {
                    // An empty first page shows the no-data text but leaves newsResult and the
                    // existing adapter as they were.
                    this.isEmpty = true;
                    TextView textView = this.txvNodataNewsAct;
                    textView.setVisibility(View.VISIBLE);
                    RecyclerView recyclerView3 = this.recListNewsAct;
                    recyclerView3.setVisibility(View.GONE);
                    LinearLayout linearLayout = this.loadMoreLayout;
                    linearLayout.setVisibility(View.GONE);
                }
                return;
            }
            case ERROR: {
                ErrorDialogs.Companion companion = ErrorDialogs.Companion;
                NewsContentResultModel newsContentResultModel3 = resource.data;
                // The response status, or null when there is no data, is passed to the dialog;
                // whatever flag the dialog reports, the callback leaves the screen through
                // onBackPressed.
                companion.showStatus(this, newsContentResultModel3 != null ? newsContentResultModel3.getResponseStatus() : null, new ErrorDialogs.ResultCallback() {

                    @Override
                    public void onResult(boolean z) {
                        NewsActivity.this.onBackPressed();
                    }
                });
                return;
            }
            case NETWORK:
                // A network failure shows a dialog with no callback, so the screen stays open.
                ErrorDialogs.Companion.showNetworkError(this, null);
                return;
            default:
                return;
        }
    }

    // Adds the next page of news to the current list.
    public final void appendNews(Resource<NewsContentResultModel> resource) {
        // Unlike showNews, this never touches the loading view, and a null resource or status
        // returns with nothing changed.
        Status status = resource == null ? null : resource.status;
        if (status == null) {
            return;
        }
        switch (status) {
            case SUCCESS: {
                NewsContentResultModel newsContentResultModel = resource.data;
                if ((newsContentResultModel != null ? newsContentResultModel.getResult() : null) != null) {
                    Collection<NewsContentResultModel.ContentList> contentList = resource.data.getResult().getContentList();
                    // An empty next page only sets isEmpty; the shown list and the paging fields
                    // keep their values.
                    if (contentList == null || contentList.isEmpty()) {
                        this.isEmpty = true;
                    } else {
                        NewsContentResultModel.Result result = this.newsResult;
                        if (result != null) {
                            ArrayList<NewsContentResultModel.ContentList> currentList = result.getContentList();
                            if (currentList != null) {
                                // Example: with 10 items shown and a page of 5 arriving, this list
                                // holds 15, then lastContentId and nextPage take the new page's
                                // values.
                                currentList.addAll(resource.data.getResult().getContentList());
                            }
                        }
                        NewsContentResultModel.Result result2 = this.newsResult;
                        if (result2 != null) {
                            result2.setLastContentId(resource.data.getResult().getLastContentId());
                        }
                        NewsContentResultModel.Result result3 = this.newsResult;
                        if (result3 != null) {
                            result3.setNextPage(resource.data.getResult().getNextPage());
                        }
                        RecyclerView recyclerView = this.recListNewsAct;
                        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            // The items were added to the list directly rather than through the
                            // adapter, so notifyDataSetChanged is needed for the RecyclerView to
                            // rebind its rows; the adapter is null only if showNews never
                            // installed one.
                            adapter.notifyDataSetChanged();
                        }
                        this.isEmpty = false;
                    }
                }
                return;
            }
            case ERROR: {
                ErrorDialogs.Companion companion = ErrorDialogs.Companion;
                NewsContentResultModel newsContentResultModel3 = resource.data;
                // Same handling as in showNews: the dialog's callback closes the screen.
                companion.showStatus(this, newsContentResultModel3 != null ? newsContentResultModel3.getResponseStatus() : null, new ErrorDialogs.ResultCallback() {

                    @Override
                    public void onResult(boolean z) {
                        NewsActivity.this.onBackPressed();
                    }
                });
                return;
            }
            case NETWORK:
                ErrorDialogs.Companion.showNetworkError(this, null);
                // This is the only network-error path that changes isEmpty; showNews leaves it
                // unchanged on a network error.
                this.isEmpty = false;
                return;
            default:
                return;
        }
    }

    /**
     * Takes the id of the checked radio button: the world button loads global news, and any other
     * id loads weekly news. Both paths show the spinner and hide the no-data text before the
     * request, and each tab's result goes to its own observer class.
     */
    public final void loadNewsByType(int i) {
        if (i == R.id.rdoWorld_NewsAct) {
            TextView textView = this.txvNodataNewsAct;
            textView.setVisibility(View.GONE);
            LoadingView loadingView3 = this.loadingView;
            loadingView3.setVisibility(View.VISIBLE);
            AnalyticNewsViewModel analyticNewsViewModel = this.newsViewModel;
            if (analyticNewsViewModel != null) {
                String authToken = SecurePrefs.getAuthToken(this);
                analyticNewsViewModel.loadGlobalNews(authToken, 0, 1).observe(this, new NewsSecondaryObserver(this));
            }
            return;
        }
        LoadingView loadingView4 = this.loadingView;
        loadingView4.setVisibility(View.VISIBLE);
        TextView textView2 = this.txvNodataNewsAct;
        textView2.setVisibility(View.GONE);
        AnalyticNewsViewModel analyticNewsViewModel2 = this.newsViewModel;
        if (analyticNewsViewModel2 != null) {
            String authToken2 = SecurePrefs.getAuthToken(this);
            analyticNewsViewModel2.loadWeeklyNews(authToken2, 0, 1).observe(this, new NewsQuaternaryObserver(this));
        }
    }

    @Override
    public void onNewsClicked(NewsContentResultModel.ContentList contentList) {
        Intent intent = new Intent(this, WebActivity.class);
        RadioButton radioButton = this.radWorldNewsAct;
        // The title follows the tab checked at tap time: inter_news when the world button is
        // checked, weekly_news otherwise.
        intent.putExtra("title", getString(radioButton.isChecked() ? R.string.inter_news : R.string.weekly_news));
        // WebActivity receives the item's link under the key url and the title under title.
        intent.putExtra("url", contentList.getLink());
        startActivity(intent);
    }
}
