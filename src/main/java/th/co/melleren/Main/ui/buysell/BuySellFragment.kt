/*
 * Shows a gold buy/sell screen. It fetches the current trade price over HTTP when the view is
 * built, each time the fragment starts, and after two specific activity results. While started, it
 * also receives live spot and price pushes over a SignalR connection. Each HTTP response goes from
 * a Retrofit callback into a fresh MutableLiveData that an observer reads, tied to this fragment's
 * lifecycle, while pushes are handed as runnables to the UI thread. The listeners, observers and
 * updaters all receive the fragment itself and work through its public view fields, which are
 * assigned only in onCreateView.
 */
package th.co.melleren.Main.ui.buysell

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.buysell.handlers.BuyClickListener
import app.buysell.handlers.BuySellOnClickListener
import app.buysell.handlers.GoldPriceObserver
import app.buysell.handlers.GoldPriceUpdater
import app.buysell.handlers.SeeAllClickListener
import app.buysell.handlers.SellClickListener
import app.buysell.handlers.SellClickListener2
import app.buysell.handlers.SpotPriceUpdater
import app.buysell.handlers.TradeHistoryObserver
import app.buysell.handlers.TradeHistoryViewModel
import app.api.callback2.GetGoldTradeHistoryBuySellCallback
import app.api.callback2.GoldPriceTradeCallback
import app.errors.SecurePrefs
import app.errors.Resource
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryBuySellResultModel
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import th.co.melleren.R
import th.co.melleren.Connection.RetrofitApi
import th.co.melleren.Main.ui.buysell.Model.GoldPriceTradeResultModel
import th.co.melleren.SignalRClient.MelleRenSignalR.MelleRenConnection
import th.co.melleren.SignalRClient.SignalRModel.GoldSpotSignalRModel
import th.co.melleren.SignalRClient.SignalRModel.MelleRenPriceSignalRModel

/**
 * Implementing both connection listener interfaces lets the fragment pass itself as the callback
 * when subscribing in onStart.
 */
class BuySellFragment : Fragment(),
        MelleRenConnection.OnMelleRenPriceChangeListener,
        MelleRenConnection.OnGoldSpotChangeListener {

    /**
     * Obtained in onCreateView from ViewModelProviders scoped to this fragment, so the instance
     * outlives configuration changes along with the fragment's ViewModelStore.
     */
    lateinit var viewModel: TradeHistoryViewModel
    @JvmField
    var tradeResult: GoldPriceTradeResultModel.Result? = null

    /* UI */
    lateinit var historyList: RecyclerView
    /**
     * Made visible before the request sent from onCreateView and before each reload in
     * onActivityResult; this class never hides it.
     */
    lateinit var loadingView: View
    lateinit var noDataText: TextView
    lateinit var marketCloseLayout: ConstraintLayout
    lateinit var marketCloseText: TextView
    lateinit var spotBuyPriceText: TextView
    lateinit var spotSellPriceText: TextView
    lateinit var lbmaSellPriceText: TextView
    lateinit var lbmaSellPriceInput: EditText
    lateinit var lbmaBuyPriceText: TextView
    lateinit var lbmaBuyPriceInput: EditText
    lateinit var lbmaSellLimitText: TextView
    lateinit var lbmaSellAlertButton: Button
    lateinit var lbmaBuyLimitText: TextView
    lateinit var lbmaBuyAlertButton: Button
    lateinit var sell9650PriceText: TextView
    lateinit var sell9650PriceInput: EditText
    lateinit var buy9650PriceText: TextView
    lateinit var buy9650PriceInput: EditText
    lateinit var sell9650LimitText: TextView
    lateinit var sell9650AlertButton: Button
    lateinit var buy9650LimitText: TextView
    lateinit var buy9650AlertButton: Button
    lateinit var seeAllText: TextView

    /* SignalR */
    var connection: MelleRenConnection? = null

    companion object {
        @JvmField
        val DEFAULT_ZERO = 0
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_buysell, container, false)

        loadingView = view.findViewById(R.id.loading_BuySellFrag)
        marketCloseLayout = view.findViewById(R.id.conMarketClose_BuySellFrag)
        marketCloseText = view.findViewById(R.id.txvMarketClose_BuySellFrag)
        spotBuyPriceText = view.findViewById(R.id.txvSpotBuy_BuySellFrag)
        spotSellPriceText = view.findViewById(R.id.txvSpotSell_BuySellFrag)
        val lbmaCard: CardView = view.findViewById(R.id.cardLBMA_BuySellFrag)
        val lbmaTitleSellTextView: TextView = view.findViewById(R.id.txvLBMATitleSell_BuySellFrag)
        lbmaSellPriceText = view.findViewById(R.id.txvLBMASell_PriceAlertItem)
        lbmaSellPriceInput = view.findViewById(R.id.edtPriceSellSetLBMA_BuySellFrag)
        lbmaSellLimitText = view.findViewById(R.id.txvLimitSellLBMA_PriceAlertItem)
        lbmaSellAlertButton = view.findViewById(R.id.btnLBMASetAlertSell_PriceAlertItem)
        val lbmaTitleBuyTextView: TextView = view.findViewById(R.id.txvLBMATitleBuy_BuySellFrag)
        lbmaBuyPriceText = view.findViewById(R.id.txvLBMABuy_PriceAlertItem)
        lbmaBuyPriceInput = view.findViewById(R.id.edtPriceBuySetLBMA_BuySellFrag)
        lbmaBuyLimitText = view.findViewById(R.id.txvLimitBuyLBMA_PriceAlertItem)
        lbmaBuyAlertButton = view.findViewById(R.id.btnLBMASetAlertBuy_PriceAlertItem)
        val gold9650Card: CardView = view.findViewById(R.id.card9650_BuySellFrag)
        val gold9650TitleSellTextView: TextView = view.findViewById(R.id.txv9650TitleSell_BuySellFrag)
        sell9650PriceText = view.findViewById(R.id.txv9650Sell_PriceAlertItem)
        sell9650PriceInput = view.findViewById(R.id.edtPriceSellSet9650_BuySellFrag)
        sell9650LimitText = view.findViewById(R.id.txvLimitSell9650_PriceAlertItem)
        sell9650AlertButton = view.findViewById(R.id.btn9650SetAlertSell_PriceAlertItem)
        val gold9650TitleBuyTextView: TextView = view.findViewById(R.id.txv9650TitleBuy_BuySellFrag)
        buy9650PriceText = view.findViewById(R.id.txv9650Buy_PriceAlertItem)
        buy9650PriceInput = view.findViewById(R.id.edtPriceBuySet9650_BuySellFrag)
        buy9650LimitText = view.findViewById(R.id.txvLimitBuy9650_PriceAlertItem)
        buy9650AlertButton = view.findViewById(R.id.btn9650SetAlertBuy_PriceAlertItem)
        seeAllText = view.findViewById(R.id.txvSeeAll_BuySellFrag)
        historyList = view.findViewById(R.id.recHistory_BuySellFrag)
        noDataText = view.findViewById(R.id.txvNodata_BuySellFrag)

        // The market-closed banner starts hidden each time the view is created.
        marketCloseLayout.visibility = View.GONE

        /**
         * Event Control
         */
        lbmaSellAlertButton.setOnClickListener(SellClickListener(this))
        // Each listener is handed the fragment, so the fields and methods it can reach are this
        // class's public members.
        lbmaBuyAlertButton.setOnClickListener(BuySellOnClickListener(this))
        sell9650AlertButton.setOnClickListener(SellClickListener2(this))
        buy9650AlertButton.setOnClickListener(BuyClickListener(this))
        seeAllText.setOnClickListener(SeeAllClickListener(this))

        /**
         * ViewModel
         */
        viewModel = ViewModelProviders.of(this).get(TradeHistoryViewModel::class.java)

        /* Loading */
        loadingView.visibility = View.VISIBLE

        /* Load GoldPrice */
        loadGoldPriceTrade()

        return view
    }

    /**
     * Builds a fresh OkHttp client and Retrofit service on every call and sends an asynchronous
     * request. The callback is given a new LiveData, and GoldPriceObserver observes it, receiving
     * values only while this fragment is at least STARTED.
     */
    fun loadGoldPriceTrade() {
        // Without an attached context, no request is sent and the loading view keeps whatever
        // visibility it had.
        context?.let {
            val authToken = SecurePrefs.getAuthToken(it);
            val liveData = MutableLiveData<Resource<GoldPriceTradeResultModel>>()
            // Connect, read and write timeouts are each 600 seconds, which is ten minutes.
            val client = OkHttpClient.Builder()
                    .connectTimeout(600, TimeUnit.SECONDS)
                    .readTimeout(600, TimeUnit.SECONDS)
                    .writeTimeout(600, TimeUnit.SECONDS)
                    .build()
            val api = Retrofit.Builder()
                    .baseUrl("https://api.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                    .create(RetrofitApi::class.java)
            val params = HashMap<String, String>()
            params["appId"] = "YOUR_APP_ID"
            // A new random UUID per request, upper-cased: 36 characters including hyphens.
            params["requestId"] = UUID.randomUUID().toString().toUpperCase()
            params["operation"] = "getGoldPriceTrade"
            params["appVersion"] = "1.0.10"
            // compareTo returns 0 only for an equal string, so authToken is sent only when the
            // stored token is non-empty.
            if (authToken.compareTo("") != 0) {
                params["authToken"] = authToken
            }
            // Only a Thai default locale selects th; any other language, for example ja or de,
            // falls back to en.
            params["lang"] = if (Locale.getDefault().language == "th") "th" else "en"
            api.getGoldPriceTrade(params).enqueue(GoldPriceTradeCallback(liveData))
            // The fragment, not its view, is the lifecycle owner here, and each call registers a
            // new LiveData and observer pair.
            liveData.observe(this, GoldPriceObserver(this))
        }
    }

    /**
     * Same request setup as loadGoldPriceTrade. It differs only in the operation name, the
     * Retrofit method, the callback type and the observer, which is TradeHistoryObserver.
     */
    fun loadGoldTradeHistory() {
        context?.let {
            val authToken = SecurePrefs.getAuthToken(it);
            val liveData = MutableLiveData<Resource<GetGoldTradeHistoryBuySellResultModel>>()
            val client = OkHttpClient.Builder()
                    .connectTimeout(600, TimeUnit.SECONDS)
                    .readTimeout(600, TimeUnit.SECONDS)
                    .writeTimeout(600, TimeUnit.SECONDS)
                    .build()
            val api = Retrofit.Builder()
                    .baseUrl("https://api.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                    .create(RetrofitApi::class.java)
            val params = HashMap<String, String>()
            params["appId"] = "YOUR_APP_ID"
            params["requestId"] = UUID.randomUUID().toString().toUpperCase()
            params["operation"] = "getGoldTradeHistory"
            params["appVersion"] = "1.0.10"
            if (authToken.compareTo("") != 0) {
                params["authToken"] = authToken
            }
            params["lang"] = if (Locale.getDefault().language == "th") "th" else "en"
            api.getGoldPriceTradeHistory(params).enqueue(GetGoldTradeHistoryBuySellCallback(liveData))
            liveData.observe(this, TradeHistoryObserver(this))
        }
    }

    /**
     * Runs on every start, so prices are refetched each time the fragment becomes visible before
     * the push connection is started.
     */
    override fun onStart() {
        super.onStart()

        loadGoldPriceTrade()

        // The connection object is kept across stop and start cycles and is created only the first
        // time.
        if (connection == null) {
            connection = MelleRenConnection("https://prices.example/signalr", "PriceHub");
        }

        connection?.start()

        context?.let {
            // Both subscriptions use the stored userlevel preference and pass this fragment as the
            // listener; onStop unsubscribes with the same preference key.
            connection?.subscribeGoldPriceSpot(SecurePrefs.getPref(it, "userlevel"), this)
            connection?.subscribeMelleRenPrice(SecurePrefs.getPref(it, "userlevel"), this)
        }
    }

    override fun onStop() {
        super.onStop()

        if (connection != null) {
            // Unsubscribing and stopping happen only when the fragment still has a context at stop
            // time.
            context?.let {
                connection?.unSubscribeGoldPriceSpot(SecurePrefs.getPref(it, "userlevel"))
                connection?.unSubscribeMelleRenPrice(SecurePrefs.getPref(it, "userlevel"))
                connection?.stop()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request codes 103 and 104 trigger a reload with the loading view shown; every other
        // result is ignored.
        if (requestCode == 103 || requestCode == 104) {
            loadingView.visibility = View.VISIBLE
            loadGoldPriceTrade()
        }
    }

    override fun onGoldPriceSpotChange(result: GoldSpotSignalRModel) {
        // Posting through runOnUiThread lets SpotPriceUpdater touch views on the main thread; with
        // no activity attached, the update is dropped.
        activity?.runOnUiThread(SpotPriceUpdater(this, result))
    }

    override fun onMelleRenPriceChange(result: MelleRenPriceSignalRModel) {
        // Same pattern as the spot handler, with GoldPriceUpdater receiving the price model.
        activity?.runOnUiThread(GoldPriceUpdater(this, result))
    }

    /**
     * Empties all four price inputs; the price and limit text views are left unchanged.
     */
    fun clearInputs(){
        lbmaSellPriceInput.setText("")
        sell9650PriceInput.setText("")
        lbmaBuyPriceInput.setText("")
        buy9650PriceInput.setText("")
    }
}
