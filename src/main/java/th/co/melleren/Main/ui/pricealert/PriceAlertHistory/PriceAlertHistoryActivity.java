/*
 * Shows the price-alert history with pull-to-refresh, scroll handling and a confirm-before-delete
 * dialog. onCreate binds the views and attaches CloseClickListener, HistoryRefreshListener and
 * HistoryScrollListener, each given this activity. It then gets a PriceAlertViewModel and calls
 * loadPriceAlerts, which requests page 0 and passes the LiveData to HistoryObserver.
 * onAlertSelected opens a two-button dialog whose positive button carries the chosen item to
 * ConfirmDeleteClickListener.
 */
package th.co.melleren.Main.ui.pricealert.PriceAlertHistory;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.ui.ids.BaseActivity;
import app.ui.dialog.TwoButtonDialog;
import app.pricealert.PriceAlertViewModel;
import app.pricealert.adapter.PriceAlertHistoryAdapter;
import app.pricealert.history.CloseClickListener;
import app.pricealert.history.ConfirmDeleteClickListener;
import app.pricealert.history.HistoryObserver;
import app.pricealert.history.HistoryRefreshListener;
import app.pricealert.history.HistoryScrollListener;
import app.errors.SecurePrefs;
import app.errors.Status;

import th.co.melleren.Main.ui.pricealert.Model.GetPriceAlertListResultModel;
import th.co.melleren.R;
import th.co.melleren.UI.LoadingView;
import androidx.lifecycle.ViewModelProviders;

public final class PriceAlertHistoryActivity extends BaseActivity implements PriceAlertHistoryAdapter.PriceAlertListener {
  public static final int defaultIndex = 0;

  /**
   * Declared final, so the same list instance lives as long as the activity and only its contents
   * can change.
   */
  public final ArrayList<GetPriceAlertListResultModel.PriceAlertHistory> priceAlertItems = new ArrayList<>();

  public PriceAlertViewModel viewModel;

  public ImageView backButton;

  public RecyclerView recyclerView;

  public TextView emptyTextView;

  /**
   * View fields stay null until onCreate assigns them; each read checks for null and throws
   * UninitializedPropertyAccessException naming the view.
   */
  public LoadingView loadingView;

  public SwipeRefreshLayout swipeRefreshLayout;

  public NestedScrollView nestedScrollView;

  public LinearLayout loadMoreLayout;

  /**
   * Current page number; it starts at 0 and loadPriceAlerts sets it back to 0 on every call.
   */
  public int pageNumber;

  public boolean canLoadMore = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set first, or the findViewById calls return null and the checks below
    // throw.
    setContentView(R.layout.activity_price_alert_history);
    View view = this.findViewById(R.id.txvNodata_PriceAlertHistoryAct);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<TextView>(R…ata_PriceAlertHistoryAct)");
    this.emptyTextView = (TextView)view;
    view = this.findViewById(R.id.loading_PriceAlertHistoryAct);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.loading_PriceAlertHistoryAct)");
    this.loadingView = (LoadingView)view;
    view = this.findViewById(R.id.imvBack_PriceAlertHistoryAct);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<ImageView>(…ack_PriceAlertHistoryAct)");
    this.backButton = (ImageView)view;
    view = this.findViewById(R.id.recList_PriceAlertHistoryAct);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<RecyclerVie…ist_PriceAlertHistoryAct)");
    this.recyclerView = (RecyclerView)view;
    view = this.findViewById(R.id.llyLoadmore_PriceAlertHistoryAct);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<LinearLayou…ore_PriceAlertHistoryAct)");
    this.loadMoreLayout = (LinearLayout)view;
    view = this.findViewById(R.id.nestedScrollView_PriceAlertHistoryAct);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<NestedScrol…iew_PriceAlertHistoryAct)");
    this.nestedScrollView = (NestedScrollView)view;
    view = this.findViewById(R.id.swipeRefresh_PriceAlertHistoryAct);
    Intrinsics.checkExpressionValueIsNotNull(view, "findViewById<SwipeRefres…esh_PriceAlertHistoryAct)");
    this.swipeRefreshLayout = (SwipeRefreshLayout)view;
    ImageView back = this.backButton;
    if (back == null) {
      Intrinsics.throwUninitializedPropertyAccessException("imvBackPriceAlertHistoryAct");
    }

    back.setOnClickListener(new CloseClickListener(this));
    SwipeRefreshLayout refreshLayout = this.swipeRefreshLayout;
    if (refreshLayout == null) {
      Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshPriceAlertHistoryAct");
    }

    refreshLayout.setOnRefreshListener(new HistoryRefreshListener(this));
    NestedScrollView scrollView = this.nestedScrollView;
    if (scrollView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("nestedScrollViewPriceAlertHistoryAct");
    }

    scrollView.setOnScrollChangeListener(new HistoryScrollListener(this));
    // viewModel is assigned before loadPriceAlerts, which sends nothing while it is null.
    this.viewModel = ViewModelProviders.of(this).get(PriceAlertViewModel.class);
    this.loadPriceAlerts();
  }

  public final void loadPriceAlerts() {
    LinearLayout loadingLayout = this.loadingView;
    if (loadingLayout == null) {
      Intrinsics.throwUninitializedPropertyAccessException("loadingPriceAlertHistoryAct");
    }

    // The loading view is shown first; if viewModel is null it stays visible and no request is
    // made.
    loadingLayout.setVisibility(View.VISIBLE);
    // Resetting the counter while also requesting page 0 makes every call start from the first
    // page; for example, if pageNumber had reached 3 earlier, a call here still asks for page 0.
    this.pageNumber = 0;
    PriceAlertViewModel model = this.viewModel;
    if (model != null) {
      // The token and page go to getPriceAlertList, and the returned LiveData is observed with
      // this activity's lifecycle, so HistoryObserver stops getting updates once the activity is
      // destroyed.
      model.getPriceAlertList(SecurePrefs.getAuthToken(this), 0).observe(this, new HistoryObserver(this));
    }

  }

  @Override
  public void onAlertSelected(GetPriceAlertListResultModel.PriceAlertHistory item) {
    Intrinsics.checkParameterIsNotNull(item, "item");
    // A new dialog is built for each selection; only the positive button gets a listener here, and
    // that listener receives the dialog, the activity and the selected item.
    TwoButtonDialog dialog = new TwoButtonDialog(this);
    dialog.setMessageText(R.string.confirm_cancel_pricealert);
    dialog.setPositiveText(R.string.yes);
    dialog.setNegativeText(R.string.no);
    dialog.setPositiveClickListener(new ConfirmDeleteClickListener(dialog, this, item));
    dialog.show();
  }

  /**
   * Maps each Status ordinal to HistoryObserver's case: SUCCESS is case 1, every other status 0.
   */
  public static final class StateMapping {
    /**
     * The length equals the number of Status constants, so any constant's ordinal is a valid
     * index, including constants added later.
     */
    public static final int[] statusMapping = new int[Status.values().length];

    static {
      // Runs once, when the class is first loaded; because lookup is by ordinal, reordering the
      // Status constants is picked up without further changes.
      statusMapping[Status.SUCCESS.ordinal()] = 1;
    }
  }
}
