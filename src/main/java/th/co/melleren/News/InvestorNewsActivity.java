/*
 * Shows a scrolling list of investor news in two categories, picked with a radio group, and opens
 * a tapped item in a web screen. onCreate binds the views, attaches listener objects that are
 * given this activity, and requests the first page of beginner-investor news. showNewsList turns a
 * first-page response into a fresh adapter or a no-data message. handleMoreContent appends a later
 * page into the list that adapter was built from. The result field holds the data on screen,
 * noMoreData records whether the last page had items, and loadNews starts a new first-page request
 * for the chosen category.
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

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.ids.BaseActivity;
import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.errors.SecurePrefs;
import app.errors.Status;
import app.news.listeners.AnalyticNewsViewModel;
import app.news.listeners.InvestorBackClickListener;
import app.news.listeners.InvestorListObserver;
import app.news.listeners.InvestorLoadMoreScrollListener;
import app.news.listeners.InvestorMoreObserver;
import app.news.listeners.InvestorNewsTypeListener;
import app.news.listeners.InvestorPageObserver;
import app.news.listeners.InvestorSwipeRefreshListener;
import app.news.adapter.NewsAdapter;
import androidx.lifecycle.ViewModelProviders;

import th.co.melleren.News.Model.NewsContentResultModel;
import th.co.melleren.R;
import th.co.melleren.UI.LoadingView;
import th.co.melleren.Web.WebActivity;

/**
 * Implements NewsAdapter.NewsListener, and passes itself to each NewsAdapter it builds, so taps on
 * rows arrive in onNewsClicked.
 */
public final class InvestorNewsActivity extends BaseActivity implements NewsAdapter.NewsListener {

    /**
     * Page index sent with every request made here; where a later page starts is carried in
     * result's next page and last content id.
     */
    public static final int FIRST_PAGE = 0;
    public AnalyticNewsViewModel viewModel;
    public TextView txvNodata;
    /**
     * Stays null until a non-empty first page arrives; until then, handleMoreContent adds no
     * items, because each of its updates checks for null.
     */
    public NewsContentResultModel.Result result;
    public RecyclerView recList;
    public NestedScrollView nestedScrollView;
    public LinearLayout llyLoadmore;
    /**
     * Starts true, becomes true again after an empty page, and becomes false after a page with
     * items or after a network error while loading more.
     */
    public boolean noMoreData = true;
    /**
     * rdoWeekly is labelled with the investor string and rdoWorld with the beginner string;
     * loadNews and onNewsClicked both depend on this pairing.
     */
    public RadioButton rdoWeekly, rdoWorld;
    public RadioGroup rdgNewsType;
    public ImageView imvBack;
    public TextView txvTitle;
    public SwipeRefreshLayout swipeRefresh;
    public LoadingView loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        imvBack = findViewById(R.id.imvBack_NewsAct);
        txvTitle = findViewById(R.id.txvTitle_NewsAcrt);
        txvNodata = findViewById(R.id.txvNodata_NewsAct);
        rdoWorld = findViewById(R.id.rdoWorld_NewsAct);
        rdoWeekly = findViewById(R.id.rdoWeekly_NewsAct);
        rdgNewsType = findViewById(R.id.rdgNewsType_NewsAct);
        recList = findViewById(R.id.recList_NewsAct);
        llyLoadmore = findViewById(R.id.llyLoadmore_NewsAct);
        nestedScrollView = findViewById(R.id.nestedScrollView_NewsAct);
        swipeRefresh = findViewById(R.id.swipeRefresh_NewsAct);
        loading = findViewById(R.id.loading_NewsAct);
        rdoWeekly.setText(getString(R.string.inverstor));
        rdoWorld.setText(getString(R.string.beginning_inverstor));
        txvTitle.setText(getString(R.string.investment));

        // The back, refresh, tab and scroll listeners each receive this activity, so they work
        // through its public fields and methods.
        imvBack.setOnClickListener(new InvestorBackClickListener(this));
        swipeRefresh.setOnRefreshListener(new InvestorSwipeRefreshListener(this));

        rdgNewsType.setOnCheckedChangeListener(new InvestorNewsTypeListener(this));
        nestedScrollView.setOnScrollChangeListener(new InvestorLoadMoreScrollListener(this));

        // The view model is scoped to this activity's lifecycle, so it is kept across
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(AnalyticNewsViewModel.class);
        if (viewModel != null) {
            // The first load matches the beginner tab and uses the same token, page and count
            // arguments as loadNews.
            viewModel.loadBeginnerInvestor(SecurePrefs.getAuthToken(this),FIRST_PAGE, 1)
                    .observe(this, new InvestorListObserver(this));
        }
    }

    public final void handleMoreContent(Resource<NewsContentResultModel> remoteData) {
        Status status = remoteData == null ? null : remoteData.status;
        if (status == null) return;
        switch (status) {
            case SUCCESS:
                // Acts only when the response has a result; a missing or empty content list marks
                // the end of the data.
                if ((remoteData.data == null ? null : remoteData.data.getResult()) != null) {
                    if ((remoteData.data.getResult().getContentList() == null || remoteData.data.getResult().getContentList().isEmpty())) {
                        noMoreData = true;
                    } else {
                        // Appends in place, into the list that showNewsList handed to the adapter,
                        // rather than building a new adapter.
                        if (result != null) {
                            if (result.getContentList() != null)
                                result.getContentList().addAll(remoteData.data.getResult().getContentList());
                        }
                        // Copies the paging cursor from the new page, so the next request
                        // continues after it.
                        if (result != null)
                            result.setLastContentId(remoteData.data.getResult().getLastContentId());
                        if (result != null)
                            result.setNextPage(remoteData.data.getResult().getNextPage());
                        //List news
                        RecyclerView.Adapter adapter = recList.getAdapter();
                        // Redraws the whole list, because the number of appended rows is not
                        // tracked.
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                        noMoreData = false;
                    }
                }
                break;
            case ERROR:
                // The response status is null when there is no body. The callback leaves the
                // screen whatever isOk is.
                ErrorDialogs.Companion.showStatus(this, remoteData.data == null ? null : remoteData.data.getResponseStatus(), new ErrorDialogs.ResultCallback() {
                    @Override
                    public void onResult(boolean isOk) {
                        InvestorNewsActivity.this.onBackPressed();
                    }
                });
                break;
            case NETWORK:
                // A network error shows a dialog; the screen stays open and scrolling can ask again.
                ErrorDialogs.Companion.showNetworkError(this, null);
                noMoreData = false;
                break;
        }
    }

    public final void showNewsList(Resource<NewsContentResultModel> remoteData) {
        // Hidden before the status check, so the spinner clears even on a null resource.
        loading.setVisibility(View.GONE);
        Status status = remoteData == null ? null : remoteData.status;
        if (status == null) return;
        switch (status) {
            case SUCCESS:
                // True only when the content list is non-null and non-empty. The nested
                // conditionals short-circuit, so a null data or result never has getContentList
                // called on it.
                if (!((remoteData.data == null ? null : remoteData.data.getResult() == null ? null : remoteData.data.getResult().getContentList()) == null || (remoteData.data == null ? null : remoteData.data.getResult().getContentList() == null ? null : remoteData.data.getResult().getContentList()).isEmpty())) {
                    result = remoteData.data == null ? null : remoteData.data.getResult();
                    //List news
                    recList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    recList.setAdapter(new NewsAdapter(this, result == null ? null : result.getContentList(), this));
                    noMoreData = false;
                    txvNodata.setVisibility(View.GONE);
                    recList.setVisibility(View.VISIBLE);
                    llyLoadmore.setVisibility(View.GONE);
                } else {
                    // An empty first page shows the no-data text and hides the list.
                    noMoreData = true;
                    txvNodata.setVisibility(View.VISIBLE);
                    recList.setVisibility(View.GONE);
                    llyLoadmore.setVisibility(View.GONE);
                }
                break;
            case ERROR:
                ErrorDialogs.Companion.showStatus(this, remoteData.data == null ? null : remoteData.data.getResponseStatus(), new ErrorDialogs.ResultCallback() {
                    @Override
                    public void onResult(boolean isOk) {
                        InvestorNewsActivity.this.onBackPressed();
                    }
                });
                break;
            case NETWORK:
                // Unlike the ERROR case, the screen stays open and the views keep their previous
                // state.
                ErrorDialogs.Companion.showNetworkError(this, null);
                break;
        }
    }

    public final void loadNews(final int id) {
        // This local result shadows the field; the field is left unchanged here.
        LiveData<Resource<NewsContentResultModel>> result = null;
        Observer<Resource<NewsContentResultModel>> observer = null;

        // Only the rdoWorld id selects beginner news; any other id, including rdoWeekly, loads
        // investor articles.
        if (id == R.id.rdoWorld_NewsAct) {
            // beginner investor news
            loading.setVisibility(View.VISIBLE);
            txvNodata.setVisibility(View.GONE);
            if (viewModel != null) {
                // The beginner request is paired with InvestorPageObserver, the article request
                // with InvestorMoreObserver; both use FIRST_PAGE and 1.
                result = viewModel.loadBeginnerInvestor(SecurePrefs.getAuthToken(this), FIRST_PAGE, 1);
                observer = new InvestorPageObserver(this);
            }
        } else {
            // investor article news
            loading.setVisibility(View.VISIBLE);
            txvNodata.setVisibility(View.GONE);
            if (viewModel != null) {
                result = viewModel.loadArticleInvestor(SecurePrefs.getAuthToken(this), FIRST_PAGE, 1);
                observer = new InvestorMoreObserver(this);
            }
        }

        // The observer is registered only when the view model exists, and it is tied to this
        // activity's lifecycle.
        if (result != null && observer != null)
            result.observe(this, observer);
    }

    @Override
    public void onNewsClicked(@NonNull NewsContentResultModel.ContentList contentList) {
        Intent intent = new Intent(InvestorNewsActivity.this, WebActivity.class);
        // The web screen's title follows the checked tab: investor when rdoWeekly is checked,
        // otherwise beginner.
        intent.putExtra("title", getString(rdoWeekly.isChecked() ? R.string.inverstor : R.string.beginning_inverstor));
        intent.putExtra("url", contentList.getLink());
        startActivity(intent);
    }
}
