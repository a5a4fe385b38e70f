/*
 * Shows a list of analysis news items and opens a tapped item in WebActivity. onCreate binds the
 * views, sets the radio and title labels and hides the type selector. It then attaches back,
 * type-change, swipe-refresh and scroll listeners and asks AnalyticNewsViewModel for the first
 * load, observed by AnalyticLoadObserver. loadNews repeats the same request but observes it with
 * AnalyticRefreshObserver. handleResponse turns a Resource into one of three outcomes: the filled
 * list, the empty-state text, or an error dialog, recording the result in newsResult and
 * isLoading.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ids.BaseActivity;
import app.news.listeners.AnalyticBackClickListener;
import app.news.listeners.AnalyticLoadMoreScrollListener;
import app.news.listeners.AnalyticLoadObserver;
import app.news.listeners.AnalyticNewsTypeListener;
import app.news.listeners.AnalyticNewsViewModel;
import app.news.listeners.AnalyticRefreshObserver;
import app.news.listeners.AnalyticSwipeRefreshListener;
import app.news.adapter.NewsAdapter;
import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.errors.SecurePrefs;
import app.errors.Status;

import th.co.melleren.Model.ResponseStatus;
import th.co.melleren.News.Model.NewsContentResultModel;
import th.co.melleren.R;
import th.co.melleren.UI.LoadingView;
import th.co.melleren.Web.WebActivity;
import androidx.lifecycle.ViewModelProviders;

public final class AnalyticNewsActivity extends BaseActivity implements NewsAdapter.NewsListener {
  public static final int defaultIndex = 0;

  /**
   * View fields stay null until onCreate assigns them; each read checks for null and throws
   * UninitializedPropertyAccessException naming the view.
   */
  public RadioGroup radioGroup;

  public RadioButton worldRadioButton;

  public RadioButton weeklyRadioButton;

  public RecyclerView recyclerView;

  public TextView titleTextView;

  public TextView emptyTextView;

  public LoadingView loadingView;

  public SwipeRefreshLayout swipeRefreshLayout;

  public NestedScrollView nestedScrollView;

  public LinearLayout loadMoreLayout;

  /**
   * Scoped to this activity by ViewModelProviders; while it is null, loadNews only shows the
   * loading view.
   */
  public AnalyticNewsViewModel viewModel;

  public ImageView backButton;

  /**
   * Result of the last successful non-empty load, set in handleResponse; an empty or failed
   * response leaves the previous value in place.
   */
  public NewsContentResultModel.Result newsResult;

  /**
   * Starts true, becomes false once a non-empty list is shown, and goes back to true when a
   * successful response is empty; error and network outcomes leave it unchanged.
   */
  public boolean isLoading = true;

  // Shows the loaded list, the empty state, or an error dialog for the given response.
  public final void handleResponse(Resource<NewsContentResultModel> resource) {
    LinearLayout loadingLayout = this.loadingView;
    if (loadingLayout == null) {
      Intrinsics.throwUninitializedPropertyAccessException("loadingNewsAct");
    }

    // The loading view is hidden first, for every outcome including a null resource.
    loadingLayout.setVisibility(View.GONE);
    // A null resource gives a null status, so none of the branches below run and only the loading
    // view changes.
    Status status = resource == null ? null : resource.status;
    if (status == Status.SUCCESS) {
      NewsContentResultModel data = resource.data;
      Collection contentList;
      NewsContentResultModel.Result result;
      // contentList stays null when data or its result is null; for example, a SUCCESS whose data
      // has no result falls through to the empty-state branch.
      if (data != null && (result = data.getResult()) != null) {
        contentList = result.getContentList();
      } else {
        contentList = null;
      }

      // Example: three items go to a new adapter; zero items, like a null list, show the
      // empty-state text instead.
      if (contentList != null && !contentList.isEmpty()) {
        NewsContentResultModel loadedData = resource.data;
        // The result is stored first, and the adapter's list is then read back from this field
        // rather than from resource.data.
        this.newsResult = loadedData == null ? null : loadedData.getResult();
        RecyclerView list = this.recyclerView;
        if (list == null) {
          Intrinsics.throwUninitializedPropertyAccessException("recListNewsAct");
        }

        // A new vertical, non-reversed LinearLayoutManager is set on every successful non-empty
        // load, together with a new adapter below.
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list = this.recyclerView;
        if (list == null) {
          Intrinsics.throwUninitializedPropertyAccessException("recListNewsAct");
        }

        NewsContentResultModel.Result current = this.newsResult;
        ArrayList<NewsContentResultModel.ContentList> items;
        if (current == null) {
          items = null;
        } else {
          items = current.getContentList();
        }

        // Cannot throw here: newsResult was just set from the same result whose content list was
        // checked as non-empty above.
        Intrinsics.checkNotNull(items);
        list.setAdapter(new NewsAdapter(this, items, this));
        this.isLoading = false;
        TextView emptyView = this.emptyTextView;
        if (emptyView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("txvNodataNewsAct");
        }

        // After a successful load the list is visible while the empty text and the load-more
        // indicator are hidden, so only one of list or empty text shows.
        emptyView.setVisibility(View.GONE);
        list = this.recyclerView;
        if (list == null) {
          Intrinsics.throwUninitializedPropertyAccessException("recListNewsAct");
        }

        list.setVisibility(View.VISIBLE);
        LinearLayout loadMore = this.loadMoreLayout;
        if (loadMore == null) {
          Intrinsics.throwUninitializedPropertyAccessException("llyLoadmoreNewsAct");
        }

        loadMore.setVisibility(View.GONE);
      } else {
        // Empty branch: isLoading goes back to true and the empty text replaces the list; the
        // load-more indicator is hidden here as well.
        this.isLoading = true;
        TextView emptyView = this.emptyTextView;
        if (emptyView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("txvNodataNewsAct");
        }

        emptyView.setVisibility(View.VISIBLE);
        RecyclerView list = this.recyclerView;
        if (list == null) {
          Intrinsics.throwUninitializedPropertyAccessException("recListNewsAct");
        }

        list.setVisibility(View.GONE);
        LinearLayout loadMore = this.loadMoreLayout;
        if (loadMore == null) {
          Intrinsics.throwUninitializedPropertyAccessException("llyLoadmoreNewsAct");
        }

        loadMore.setVisibility(View.GONE);
      }
    } else if (status == Status.ERROR) {
      ErrorDialogs.Companion dialogs = ErrorDialogs.Companion;
      NewsContentResultModel errorData = resource.data;
      // ERROR: the response status taken from data, or null when there is no data, is passed to
      // ErrorDialogs.showStatus.
      ResponseStatus responseStatus = errorData != null ? errorData.getResponseStatus() : null;
      dialogs.showStatus(this, responseStatus, new ErrorDialogs.ResultCallback() {
        @Override
        public void onResult(boolean positive) {
          // Whatever the boolean is, the dialog's callback calls onBackPressed on this activity.
          AnalyticNewsActivity.this.onBackPressed();
        }
      });
    } else if (status == Status.NETWORK) {
      // NETWORK: the network error dialog gets a null callback, so no back navigation follows from
      // here; any other status does nothing beyond hiding the loading view.
      ErrorDialogs.Companion.showNetworkError(this, null);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before the findViewById calls, or they return null and the checks
    // below throw.
    setContentView(R.layout.activity_news);
    View view = this.findViewById(R.id.imvBack_NewsAct);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<ImageView>(R.id.imvBack_NewsAct)");
    this.backButton = (ImageView)view;
    view = this.findViewById(R.id.txvTitle_NewsAcrt);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<TextView>(R.id.txvTitle_NewsAcrt)");
    this.titleTextView = (TextView)view;
    view = this.findViewById(R.id.txvNodata_NewsAct);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<TextView>(R.id.txvNodata_NewsAct)");
    this.emptyTextView = (TextView)view;
    view = this.findViewById(R.id.rdoWorld_NewsAct);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<RadioButton>(R.id.rdoWorld_NewsAct)");
    this.worldRadioButton = (RadioButton)view;
    view = this.findViewById(R.id.rdoWeekly_NewsAct);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<RadioButton>(R.id.rdoWeekly_NewsAct)");
    this.weeklyRadioButton = (RadioButton)view;
    view = this.findViewById(R.id.rdgNewsType_NewsAct);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<RadioGroup>(R.id.rdgNewsType_NewsAct)");
    this.radioGroup = (RadioGroup)view;
    view = this.findViewById(R.id.recList_NewsAct);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<RecyclerView>(R.id.recList_NewsAct)");
    this.recyclerView = (RecyclerView)view;
    view = this.findViewById(R.id.llyLoadmore_NewsAct);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<LinearLayou…R.id.llyLoadmore_NewsAct)");
    this.loadMoreLayout = (LinearLayout)view;
    view = this.findViewById(R.id.nestedScrollView_NewsAct);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<NestedScrol…nestedScrollView_NewsAct)");
    this.nestedScrollView = (NestedScrollView)view;
    view = this.findViewById(R.id.swipeRefresh_NewsAct);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<SwipeRefres….id.swipeRefresh_NewsAct)");
    this.swipeRefreshLayout = (SwipeRefreshLayout)view;
    view = this.findViewById(R.id.loading_NewsAct);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<LoadingView>(R.id.loading_NewsAct)");
    this.loadingView = (LoadingView)view;
    RadioButton radioButton = this.weeklyRadioButton;
    if (radioButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("rdoWeeklyNewsAct");
    }

    // The labels come from string resources: the weekly button gets beginning_inverstor, the world
    // button inverstor, and the title analysis_topic.
    radioButton.setText(this.getString(R.string.beginning_inverstor));
    radioButton = this.worldRadioButton;
    if (radioButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("rdoWorldNewsAct");
    }

    radioButton.setText(this.getString(R.string.inverstor));
    TextView title = this.titleTextView;
    if (title == null) {
      Intrinsics.throwUninitializedPropertyAccessException("txvTitleNewsAcrt");
    }

    title.setText(this.getString(R.string.analysis_topic));
    RadioGroup group = this.radioGroup;
    if (group == null) {
      Intrinsics.throwUninitializedPropertyAccessException("rdgNewsTypeNewsAct");
    }

    // The news-type group is hidden, yet its change listener is still attached below.
    group.setVisibility(View.GONE);
    ImageView back = this.backButton;
    if (back == null) {
      Intrinsics.throwUninitializedPropertyAccessException("imvBackNewsAct");
    }

    back.setOnClickListener(new AnalyticBackClickListener(this));
    RadioGroup typeGroup = this.radioGroup;
    if (typeGroup == null) {
      Intrinsics.throwUninitializedPropertyAccessException("rdgNewsTypeNewsAct");
    }

    typeGroup.setOnCheckedChangeListener(new AnalyticNewsTypeListener(this));
    SwipeRefreshLayout refreshLayout = this.swipeRefreshLayout;
    if (refreshLayout == null) {
      Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshNewsAct");
    }

    refreshLayout.setOnRefreshListener(new AnalyticSwipeRefreshListener(this));
    NestedScrollView scrollView = this.nestedScrollView;
    if (scrollView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("nestedScrollViewNewsAct");
    }

    // The scroll, refresh and back listeners are each handed this activity instance.
    scrollView.setOnScrollChangeListener(new AnalyticLoadMoreScrollListener(this));
    AnalyticNewsViewModel model = ViewModelProviders.of(this).get(AnalyticNewsViewModel.class);
    // Stored in the field before use, so later loadNews calls reuse the same view model instance.
    this.viewModel = model;
    if (model != null) {
      // The initial request passes the token with 0 and 1; loadNews sends the same arguments but
      // observes the result with AnalyticRefreshObserver instead of AnalyticLoadObserver.
      model.loadAnalysis(SecurePrefs.getAuthToken(this), 0, 1).observe(this, new AnalyticLoadObserver(this));
    }

  }

  public final void loadNews() {
    LinearLayout loadingLayout = this.loadingView;
    if (loadingLayout == null) {
      Intrinsics.throwUninitializedPropertyAccessException("loadingNewsAct");
    }

    // The loading view is shown here, and handleResponse hides it again for any resource it
    // receives.
    loadingLayout.setVisibility(View.VISIBLE);
    AnalyticNewsViewModel model = this.viewModel;
    if (model != null) {
      model.loadAnalysis(SecurePrefs.getAuthToken(this), 0, 1).observe(this, new AnalyticRefreshObserver(this));
    }

  }

  @Override
  public void onNewsClicked(NewsContentResultModel.ContentList contentList) {
    Intrinsics.checkParameterIsNotNull(contentList, "contentList");
    // An explicit intent starts WebActivity; its title extra is always the analysis topic string,
    // not the item's own title.
    Intent intent = new Intent(this, WebActivity.class);
    intent.putExtra("title", this.getString(R.string.analysis_topic));
    // url is the item's link as returned by getLink; a null link is stored as a null string extra.
    intent.putExtra("url", contentList.getLink());
    this.startActivity(intent);
  }
}
