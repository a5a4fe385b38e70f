/*
 * Shows a screen for searching clearing history, filtered by an optional start and end date and by
 * two spinner choices. onCreate binds the views and attaches listener objects, each of which
 * receives this activity. It then gets the TradeHistoryViewModel and starts the master-data
 * request. The fields that have @JvmField are exposed as plain public fields; the listener and
 * observer classes, which all hold this activity, share this state with it. searchTickets turns
 * the current filter state into arguments for viewModel.getClearHistory and hands the result to
 * TicketHistoryObserver.
 */
package th.co.melleren.Main.ui.buysell.BuySellAll

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import app.ui.ids.BaseActivity
import app.buysell.handlers.TradeHistoryViewModel
import app.api.callback2.MasterDataSearchCallback
import app.buysell.clear.BackClickListener
import app.buysell.clear.BuySellClearScrollListener
import app.buysell.clear.ClearClickListener
import app.buysell.clear.ClearDatePickerClickListener
import app.buysell.clear.ClearMasterDataObserver
import app.buysell.clear.StartDatePickerClickListener
import app.buysell.clear.TicketHistoryObserver
import app.errors.SecurePrefs
import app.errors.Resource
import th.co.melleren.Model.GetMasterDataSearchResultModel

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

import th.co.melleren.Connection.RetrofitApi
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel
import th.co.melleren.Main.ui.placeorder.Model.SpinnerData
import th.co.melleren.R
import th.co.melleren.UI.LoadingView

class BuySellClearActivity : BaseActivity() {
    lateinit var txvNodata: TextView
    lateinit var txvDateClearBuySellAct: TextView
    lateinit var txvEndDateClearBuySellAct: TextView
    lateinit var spnProductClearBuySellAct: Spinner
    lateinit var spnCommandClearBuySellAct: Spinner
    lateinit var btnSearchClearBuySellAct: Button
    lateinit var recList:RecyclerView
    lateinit var loadingClearBuySellAct:LoadingView
    @JvmField
    var loadingMore = false
    var nestedScroll: NestedScrollView? = null
    @JvmField
    var llyLoadMore: LinearLayout? = null

    var viewModel: TradeHistoryViewModel? = null
    lateinit var imvBackClearBuySellAct: ImageView

    /**
     * searchTickets resets this to an empty string before each search; no other code here writes
     * it.
     */
    @JvmField var dateFilter:String = ""
    /**
     * Set to the current moment when the activity is created; searchTickets reads only its day,
     * month and year, and only when the start date text is non-empty.
     */
    @JvmField
    val startDate: Calendar = Calendar.getInstance()
    @JvmField
    val endDate: Calendar = Calendar.getInstance()
    @JvmField
    var tickets = ArrayList<GetGoldTradeHistoryResultModel.TicketHistory>()

    /**
     * Every view must be bound before its listener is attached, and fetchMasterData runs last
     * because it uses the loading view and the view model set just above.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_buy_sell_clear)

        nestedScroll = findViewById(R.id.nestedScrollView_ClearBuySellAct)
        llyLoadMore = findViewById(R.id.llyLoadmore_ClearBuySellAct)
        imvBackClearBuySellAct = findViewById(R.id.imvBack_ClearBuySellAct)

        txvNodata = findViewById(R.id.txvNodata_ClearBuySellAct)
        txvDateClearBuySellAct = findViewById(R.id.txvDate_ClearBuySellAct)
        txvEndDateClearBuySellAct = findViewById(R.id.txvEndDate_ClearBuySellAct)
        spnProductClearBuySellAct = findViewById(R.id.spnProduct_ClearBuySellAct)
        spnCommandClearBuySellAct = findViewById(R.id.spnCommand_ClearBuySellAct)
        btnSearchClearBuySellAct = findViewById(R.id.btnSearch_ClearBuySellAct)

        recList = findViewById(R.id.recList_ClearBuySellAct)
        loadingClearBuySellAct = findViewById(R.id.loading_ClearBuySellAct)

        imvBackClearBuySellAct.setOnClickListener(BackClickListener(this))
        txvDateClearBuySellAct.setOnClickListener(StartDatePickerClickListener(this))
        txvEndDateClearBuySellAct.setOnClickListener(ClearDatePickerClickListener(this))
        nestedScroll?.setOnScrollChangeListener(BuySellClearScrollListener(this));
        btnSearchClearBuySellAct.setOnClickListener(ClearClickListener(this))

        // Scopes the view model to this activity, so the same instance is returned again after a
        // configuration change.
        viewModel = ViewModelProviders.of(this@BuySellClearActivity).get(TradeHistoryViewModel::class.java)

        fetchMasterData()
    }

    /**
     * Shows the loading view, then builds a new OkHttp client (600-second timeouts) and a Retrofit
     * instance on every call. The request runs asynchronously. Nothing is sent when viewModel is
     * null.
     */
    fun fetchMasterData() {
        loadingClearBuySellAct.visibility = View.VISIBLE

        if (viewModel != null) {
            // MasterDataSearchCallback fills this LiveData. Adding the observer after enqueue
            // still receives the value: the call is asynchronous, and LiveData passes an already
            // set value to a new active observer.
            val masterData = MutableLiveData<Resource<GetMasterDataSearchResultModel>>()

            val okHttpClient = OkHttpClient.Builder()
                    .connectTimeout(600, TimeUnit.SECONDS)
                    .readTimeout(600, TimeUnit.SECONDS)
                    .writeTimeout(600, TimeUnit.SECONDS)
                    .build()

            val retrofit = Retrofit.Builder()
                    .baseUrl("https://api.tradeapp.example/api/").addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build()

            val api = retrofit.create(RetrofitApi::class.java)

            var data = HashMap<String, String>()
            data["operation"] = "getMasterDataSearch"
            data["token"] = ""
            data["appId"] = "YOUR_APP_ID"
            // Each request gets a fresh random UUID in upper case, so no two requests share a
            // requestId.
            data["requestId"] = (UUID.randomUUID()).toString().toUpperCase()
            data["appVersion"] = "1.0.10"
            // The language is "th" only when the device language is Thai; every other locale sends
            // "en".
            if (Locale.getDefault().getLanguage() == "th") {
                data["lang"] = "th"
            }else{
                data["lang"] = "en"
            }


            val call = api.getMasterDataSearch(data)
            call.enqueue(MasterDataSearchCallback(masterData))
            masterData.observe(this, ClearMasterDataObserver(this))
        }
    }

    /**
     * Builds the filter from what the screen shows now and starts a history request, with the
     * loading view shown until the observer responds.
     */
    fun searchTickets() {
        loadingClearBuySellAct.visibility = View.VISIBLE
        dateFilter = ""

        // An empty date label means the search has no start date and sends "". Otherwise the value
        // is day-month-year. Calendar.MONTH counts from zero, so day 7 with MONTH 0 gives "07-01-"
        // followed by the four-digit year.
        var dateFilt = if (txvDateClearBuySellAct.text == null || txvDateClearBuySellAct.text.isEmpty()) "" else String.format(
                "%02d-%02d-%d"
                , startDate.get(Calendar.DAY_OF_MONTH)
                , startDate.get(Calendar.MONTH) + 1
                , startDate.get(Calendar.YEAR));

        var enddateFilt = if (txvEndDateClearBuySellAct.text == null || txvEndDateClearBuySellAct.text.isEmpty()) "" else String.format(
                "%02d-%02d-%d"
                , endDate.get(Calendar.DAY_OF_MONTH)
                , endDate.get(Calendar.MONTH) + 1
                , endDate.get(Calendar.YEAR))

        // Both spinners must have a selected SpinnerData item, or these casts throw.
        var sp = spnProductClearBuySellAct.selectedItem as SpinnerData
        var sc = spnCommandClearBuySellAct.selectedItem as SpinnerData
        // Uses the stored auth token and each spinner's dataId. If viewModel is null, nothing is
        // requested and nothing is observed. The result is observed for this activity's lifecycle.
        viewModel?.getClearHistory(SecurePrefs.getAuthToken(this),"",sp.dataId, sc.dataId, dateFilt, enddateFilt)?.observe(this, TicketHistoryObserver(this))
    }

    
    companion object {
        const val defaultValue = 0
    }
}
