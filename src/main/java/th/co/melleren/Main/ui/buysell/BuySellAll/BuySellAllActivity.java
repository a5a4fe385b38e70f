/*
 * Shows the ticket history returned by TradeHistoryViewModel.getGoldTradeHistory in a scrollable
 * list with pull-to-refresh, where ticket items carry a checked flag. onCreate binds the views,
 * attaches the click, refresh and scroll listeners, creates the view model and then calls
 * loadTicketHistory, whose reply TradeHistoryObserver applies to this activity. As the listener of
 * TicketHistoryAdapter3, the activity keeps the select-all box in step with the items and confirms
 * alert toggles through a two-button dialog. It also requests the profit/loss setting for one
 * ticket and hands the reply and the row position to PriceProfitObserver.
 */
package th.co.melleren.Main.ui.buysell.BuySellAll;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.callback2.GetPriceProfitLossCallback;
import app.buysell.clear.AlertToggleClickListener;
import app.buysell.clear.CalculateClickListener;
import app.buysell.clear.CloseClickListener;
import app.buysell.clear.LoadMoreScrollListener;
import app.buysell.clear.PriceProfitObserver;
import app.buysell.clear.RefreshListener;
import app.buysell.clear.SelectAllClickListener;
import app.buysell.clear.SelectAllToggleListener;
import app.buysell.clear.TradeHistoryObserver;
import app.buysell.handlers.TradeHistoryViewModel;
import app.buysell.history.TicketHistoryAdapter3;
import app.errors.SecurePrefs;
import app.ui.dialog.TwoButtonDialog;
import app.ui.ids.BaseActivity;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.EventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel;
import th.co.melleren.R;
import th.co.melleren.UI.LoadingView;
import androidx.lifecycle.ViewModelProviders;
import okhttp3.internal.concurrent.TaskRunner;
import androidx.lifecycle.MutableLiveData;

public final class BuySellAllActivity extends BaseActivity implements TicketHistoryAdapter3.TicketHistoryListener {

    /**
     * View references bound once in onCreate. The listeners and observers built with this activity
     * reach them through these fields.
     */
    public SwipeRefreshLayout swipeRefresh;
    public NestedScrollView nestedScrollView;
    public Button calButton;
    public CheckBox chkSelectAll;
    public RecyclerView ticketList;
    public LoadingView loadingView;
    public TextView txvNoData;
    public TextView calOrderText;
    public LinearLayout loadMoreLayout;
    public boolean loadEnabled = true;
    public TradeHistoryViewModel viewModel;
    public ImageView imvBack;
    public String filterText = "";
    /**
     * Groups of tickets, each holding a list of TicketItem. The list starts empty, and onRefresh
     * on an empty list leaves select-all checked.
     */
    public ArrayList<GetGoldTradeHistoryResultModel.TicketHistory> ticketHistories = new ArrayList();

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_buy_sell_all);

        // Each lookup is checked at once, so a layout missing one of these ids fails during
        // creation.
        final View findViewById = this.findViewById(R.id.swipeRefresh_BuySellAllAct);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<SwipeRefres\u2026ipeRefresh_BuySellAllAct)");
        this.swipeRefresh = (SwipeRefreshLayout)findViewById;
        final View findViewById2 = this.findViewById(R.id.nestedScrollView_BuySellAllAct);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById<NestedScrol\u2026ScrollView_BuySellAllAct)");
        this.nestedScrollView = (NestedScrollView)findViewById2;
        final View findViewById3 = this.findViewById(R.id.btnCal_BuySellAllAct);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById<Button>(R.id.btnCal_BuySellAllAct)");
        this.calButton = (Button)findViewById3;
        final View findViewById4 = this.findViewById(R.id.imvBack_BuySellAllAct);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById<ImageView>(\u2026id.imvBack_BuySellAllAct)");
        this.imvBack = (ImageView)findViewById4;
        final View findViewById5 = this.findViewById(R.id.chkSelectAll_BuySellAllAct);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById<CheckBox>(R\u2026kSelectAll_BuySellAllAct)");
        this.chkSelectAll = (CheckBox)findViewById5;
        final View findViewById6 = this.findViewById(R.id.txvNodata_BuySellAllAct);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById<TextView>(R\u2026.txvNodata_BuySellAllAct)");
        this.txvNoData = (TextView)findViewById6;
        final View findViewById7 = this.findViewById(R.id.txvCalOrder_BuySellAllAct);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById<TextView>(R\u2026xvCalOrder_BuySellAllAct)");
        this.calOrderText = (TextView)findViewById7;
        final View findViewById8 = this.findViewById(R.id.recList_BuySellAllAct);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById<RecyclerVie\u2026id.recList_BuySellAllAct)");
        this.ticketList = (RecyclerView)findViewById8;
        final View findViewById9 = this.findViewById(R.id.loading_BuySellAllAct);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById<LoadingView\u2026id.loading_BuySellAllAct)");
        this.loadingView = (LoadingView)findViewById9;
        final View findViewById10 = this.findViewById(R.id.llyLoadmore_BuySellAllAct);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById<LinearLayou\u2026lyLoadmore_BuySellAllAct)");
        this.loadMoreLayout = (LinearLayout)findViewById10;
        // The chain of null checks fails only if a field just bound is null. Otherwise every
        // listener is attached in this order and the method returns from the innermost branch.
        final ImageView imvBackBuySellAllAct = this.imvBack;
        if (imvBackBuySellAllAct != null) {
            imvBackBuySellAllAct.setOnClickListener(new CloseClickListener(this));
            final TextView txvCalOrderBuySellAllAct = this.calOrderText;
            if (txvCalOrderBuySellAllAct != null) {
                txvCalOrderBuySellAllAct.setOnClickListener(new SelectAllToggleListener(this));
                final Button btnCalBuySellAllAct = this.calButton;
                if (btnCalBuySellAllAct != null) {
                    btnCalBuySellAllAct.setOnClickListener(new CalculateClickListener(this));
                    final CheckBox chkSelectAllBuySellAllAct = this.chkSelectAll;
                    if (chkSelectAllBuySellAllAct != null) {
                        chkSelectAllBuySellAllAct.setOnClickListener(new SelectAllClickListener(this));
                        final SwipeRefreshLayout swipeRefreshBuySellAllAct = this.swipeRefresh;
                        if (swipeRefreshBuySellAllAct != null) {
                            swipeRefreshBuySellAllAct.setOnRefreshListener(new RefreshListener(this));
                            final NestedScrollView nestedScrollViewBuySellAllAct = this.nestedScrollView;
                            if (nestedScrollViewBuySellAllAct != null) {
                                // Scroll changes of the outer NestedScrollView are reported to
                                // LoadMoreScrollListener with this activity.
                                nestedScrollViewBuySellAllAct.setOnScrollChangeListener(new LoadMoreScrollListener(this));
                                // The view model must exist before loadTicketHistory runs. Without
                                // it, that method returns without sending a request.
                                this.viewModel = ViewModelProviders.of(this).get(TradeHistoryViewModel.class);
                                this.loadTicketHistory();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("nestedScrollViewBuySellAllAct");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshBuySellAllAct");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("chkSelectAllBuySellAllAct");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("btnCalBuySellAllAct");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("txvCalOrderBuySellAllAct");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imvBackBuySellAllAct");
        throw null;
    }

    /**
     * Shows the loading view, then asks the view model for history using the stored auth token, an
     * empty string and true, and lets TradeHistoryObserver handle the reply. If viewModel is still
     * null, the method returns with the loading view shown and no request sent.
     */
    public final void loadTicketHistory() {
        final LinearLayout loadingBuySellAllAct = this.loadingView;
        if (loadingBuySellAllAct != null) {
            loadingBuySellAllAct.setVisibility(View.VISIBLE);
            final TradeHistoryViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                final String authToken = SecurePrefs.getAuthToken(this);
                // Each call registers another observer on the returned LiveData, tied to this
                // activity's lifecycle.
                viewModel.getGoldTradeHistory(authToken, "", true).observe(this, new TradeHistoryObserver(this));
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loadingBuySellAllAct");
        throw null;
    }

    /** Checks the select-all box only when every ticket item is checked. */
    @Override
    public void onRefresh() {
        // Trace: for groups [[checked, checked], [checked, unchecked]], the scan stops at the
        // unchecked item and unchecks the box. For [[checked], []] it reaches the end and checks
        // the box, as it does for an empty list.
        final Iterator<GetGoldTradeHistoryResultModel.TicketHistory> iterator = this.ticketHistories.iterator();
        CheckBox chkSelectAllBuySellAllAct;
        boolean allChecked;
    histories:
        while (true) {
            if (!iterator.hasNext()) {
                chkSelectAllBuySellAllAct = this.chkSelectAll;
                if (chkSelectAllBuySellAllAct == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chkSelectAllBuySellAllAct");
                    throw null;
                }
                allChecked = true;
                break;
            }
            final Iterator<GetGoldTradeHistoryResultModel.TicketItem> iterator2 = iterator.next().getTicketItem().iterator();
            // The inner loop consumes items while they are checked. Running out means the group
            // passes and the outer loop moves to the next group. An unchecked item falls through
            // to the false case.
            do {
                if (!iterator2.hasNext()) {
                    continue histories;
                }
            } while (iterator2.next().getChecked());
            chkSelectAllBuySellAllAct = this.chkSelectAll;
            if (chkSelectAllBuySellAllAct == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chkSelectAllBuySellAllAct");
                throw null;
            }
            allChecked = false;
            break;
        }
        chkSelectAllBuySellAllAct.setChecked(allChecked);
    }

    /**
     * Asks for confirmation before flipping a ticket's alert: an enabled alert shows the disable
     * prompt and a disabled one shows the enable prompt. Only the positive button acts, through
     * AlertToggleClickListener with the dialog, this activity and the item.
     */
    @Override
    public void onEditTicket(final GetGoldTradeHistoryResultModel.TicketItem ticketItem, final int groupPosition, final int childPosition) {
        Intrinsics.checkNotNullParameter(ticketItem, "item");
        final TwoButtonDialog dialog = new TwoButtonDialog(this);
        final int message = ticketItem.getNotificationEnable() ? R.string.confirm_disable_notification_buysell : R.string.confirm_enable_notification_buysell;
        dialog.setMessageText(message);
        dialog.setNegativeText(R.string.cancel);
        dialog.setPositiveText(R.string.ok);
        dialog.setPositiveClickListener(new AlertToggleClickListener(dialog, this, ticketItem));
        dialog.show();
    }

    /**
     * Sends a getSettingProfitLoss request for the item's ticket id. The reply goes to
     * PriceProfitObserver together with the item and its group and child positions. Nothing is
     * sent while viewModel is null.
     */
    @Override
    public void onCancelTicket(final GetGoldTradeHistoryResultModel.TicketItem ticketItem, final int groupPosition, final int childPosition) {
        Intrinsics.checkNotNullParameter(ticketItem, "item");
        final TradeHistoryViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            final String authToken = SecurePrefs.getAuthToken(this);
            final int ticketId = ticketItem.getTicketId();
            Intrinsics.checkNotNullParameter(authToken, "token");
            Objects.requireNonNull(viewModel.repository);
            Intrinsics.checkNotNullParameter(authToken, "token");
            final MutableLiveData result = new MutableLiveData<>();
            Intrinsics.checkNotNullParameter("https://api.tradeapp.example/api/", "api_url");
            AppUtils.createQueues();
            final TimeUnit timeUnit = TimeUnit.MINUTES;
            Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
            // Same client setup as in the main screen: a pool of 5 idle connections kept for 5
            // minutes, and 600-second timeouts given to the builder.
            AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, timeUnit), "delegate");
            Intrinsics.checkNotNullParameter(EventListener.NONE, "$this$asFactory");
            final Authenticator authenticator = Authenticator.NONE;
            Intrinsics.checkNotNullExpressionValue(SocketFactory.getDefault(), "SocketFactory.getDefault()");
            final OkHttpClient.Companion companion = OkHttpClient.Companion;
            final List<ConnectionSpec> connectionSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
            final List<Protocol> protocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
            final CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
            final TimeUnit timeUnit2 = TimeUnit.SECONDS;
            final RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(timeUnit2, "unit", "timeout", 600L,
                    timeUnit2, timeUnit2, "unit", "timeout", 600L, timeUnit2, timeUnit2, "unit", "timeout", 600L, timeUnit2,
                    "https://api.tradeapp.example/api/"),
                    "Builder()\n              \u2026\n                .build()", RetrofitApi.class);
            final HashMap map = AppUtils.createMap("getSettingProfitLoss", "operation", authToken, "token");
            AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                    "YOUR_APP_ID", "requestId");
            map.put("operation", "getSettingProfitLoss");
            map.put("appVersion", "1.0.10");
            // A non-empty token is added as authToken. An empty one leaves that key out, although
            // createMap still received it.
            if (authToken.compareTo("") != 0) {
                map.put("authToken", authToken);
            }
            // "th" only when AppUtils.isCurrentLanguage("th") returns true; otherwise "en".
            map.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
            // The ticket id goes to getPriceProfitLoss as a separate argument, not inside the map.
            api.getPriceProfitLoss(map, ticketId).enqueue(new GetPriceProfitLossCallback(result));
            result.observe(this, new PriceProfitObserver(this, ticketItem, groupPosition, childPosition));
        }
    }
}
