/*
 * Shows a place-order screen with sell and buy entry forms for a 9650 card and an LBMA card, a
 * recent order history list and a market-closed banner. onCreateView binds every view to the
 * public lateinit fields, attaches the click listeners and starts loadGoldPriceTrade. Each load
 * builds a Retrofit call and enqueues it with a callback that fills a fresh MutableLiveData, and a
 * helper observer receives this fragment to update the screen. Between onResume and onPause a hub
 * connection pushes live prices, and onMelleRenPriceChange hands each one to the UI thread.
 * Cancelling an order goes through CancelPlaceOrderViewModel.
 */
package th.co.melleren.Main.ui.placeorder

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
import app.errors.SecurePrefs
import app.errors.Resource
import app.network.callback.GoldPriceTradeCallback
import app.network.callback.PlaceOrderListHistoryCallback
import app.placeorder.BuyGoldClickListener
import app.placeorder.BuyLbmaClickListener
import app.placeorder.CancelPlaceOrderViewModel
import app.placeorder.PlaceOrderAllClickListener
import app.placeorder.PlaceOrderHistoryObserver
import app.placeorder.PlaceOrderPriceObserver
import app.placeorder.PlaceOrderResultObserver
import app.placeorder.PlaceOrderSubmitListener
import app.placeorder.PriceUpdateRunnable
import app.placeorder.SellGoldClickListener
import app.placeorder.history.PlaceOrderHistoryAdapter
import app.util.AppUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import th.co.melleren.R
import th.co.melleren.Connection.RetrofitApi
import th.co.melleren.Main.ui.buysell.Model.GoldPriceTradeResultModel
import th.co.melleren.Main.ui.placeorder.Model.GetPlaceOrderListHistoryResultModel
import th.co.melleren.SignalRClient.MelleRenSignalR.MelleRenConnection
import th.co.melleren.SignalRClient.SignalRModel.MelleRenPriceSignalRModel
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Receives pushed prices from MelleRenConnection and delete requests from the history adapter, and
 * hands each one on to a helper class that gets this fragment.
 */
class PlaceOrderFragment : Fragment(), MelleRenConnection.OnMelleRenPriceChangeListener,
    PlaceOrderHistoryAdapter.OnPlaceOrderActionListener {
    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    /**
     * Every lateinit field below is assigned only in onCreateView, so reading any of them before
     * that view exists throws UninitializedPropertyAccessException.
     */
    lateinit var placeOrderViewModel: CancelPlaceOrderViewModel
    lateinit var p9650SetAlertSellButton: Button
    lateinit var p9650SetAlertBuyButton: Button
    lateinit var lbmaSetAlertSellButton: Button
    lateinit var lbmaSetAlertBuyButton: Button
    lateinit var seeAllText: TextView
    lateinit var noDataText: TextView
    lateinit var historyRecycler: RecyclerView
    var goldPriceTradeResult: GoldPriceTradeResultModel.Result? = null
    /**
     * Stays null until the first onResume; after that the same instance is stopped and started
     * again rather than replaced.
     */
    var melleRenConnection: MelleRenConnection? = null
    lateinit var marketCloseText: TextView
    lateinit var marketCloseLayout: ConstraintLayout
    lateinit var loadingView: View
    lateinit var p9650SellPriceText: TextView
    lateinit var p9650BuyPriceText: TextView
    lateinit var lbmaSellPriceText: TextView
    lateinit var lbmaBuyPriceText: TextView
    lateinit var p9650SellLimitText: TextView
    lateinit var lbmaSellLimitText: TextView
    lateinit var p9650BuyLimitText: TextView
    lateinit var lbmaBuyLimitText: TextView
    lateinit var p9650SellQualityEdit: EditText
    lateinit var p9650SellPriceEdit: EditText
    lateinit var p9650BuyQualityEdit: EditText
    lateinit var p9650BuyPriceEdit: EditText
    lateinit var lbmaSellQualityEdit: EditText
    lateinit var lbmaSellPriceEdit: EditText
    lateinit var lbmaBuyQualityEdit: EditText
    lateinit var lbmaBuyPriceEdit: EditText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_placeorder, container, false)
        
        loadingView = view.findViewById<View>(R.id.loading_PlaceOrderFrag)

        val constraintLBMA = view.findViewById<TextView>(R.id.txvLBMATitleSell_PlaceOrderFrag)
        val constraintLBMATitleBuy = view.findViewById<TextView>(R.id.txvLBMATitleBuy_PlaceOrderFrag)
        val cardLBMA = view.findViewById<CardView>(R.id.cardLBMA_PlaceOrderFrag)
        val card9650 = view.findViewById<CardView>(R.id.card9650_PlaceOrderFrag)
        val constraintBuy9650 = view.findViewById<TextView>(R.id.txv9650TitleBuy_PlaceOrderFrag)
        val constraintSell9650 = view.findViewById<TextView>(R.id.txv9650TitleSell_PlaceOrderFrag)
        seeAllText = view.findViewById<TextView>(R.id.txvSeeAll_PlaceOrderFrag)
        noDataText = view.findViewById<TextView>(R.id.txvNodata_PlaceOrderFrag)
        historyRecycler = view.findViewById<RecyclerView>(R.id.recHistory_PlaceOrderFrag)
        p9650SellPriceText = view.findViewById(R.id.txv9650Sell_PriceAlertItem)
        p9650BuyPriceText = view.findViewById(R.id.txv9650Buy_PriceAlertItem)
        lbmaSellPriceText = view.findViewById(R.id.txvLBMASell_PriceAlertItem)
        lbmaBuyPriceText = view.findViewById(R.id.txvLBMABuy_PriceAlertItem)

        p9650SellLimitText = view.findViewById(R.id.txvLimitSell9650_PriceAlertItem)
        lbmaSellLimitText = view.findViewById(R.id.txvLimitSellLBMA_PriceAlertItem)
        p9650BuyLimitText = view.findViewById(R.id.txvLimitBuy9650_PriceAlertItem)
        lbmaBuyLimitText = view.findViewById(R.id.txvLimitBuyLBMA_PriceAlertItem)

        p9650BuyPriceEdit = view.findViewById(R.id.edtPriceBuySet9650_PlaceOrderFrag)
        p9650BuyQualityEdit = view.findViewById(R.id.edtQualityBuySet9650_PlaceOrderFrag)
        lbmaSellPriceEdit = view.findViewById(R.id.edtPriceSellSetLBMA_PlaceOrderFrag)
        lbmaSellQualityEdit = view.findViewById(R.id.edtQualitySellSetLBMA_PlaceOrderFrag)
        lbmaBuyPriceEdit = view.findViewById(R.id.edtPriceBuySetLBMA_PlaceOrderFrag)
        lbmaBuyQualityEdit = view.findViewById(R.id.edtQualityBuySetLBMA_PlaceOrderFrag)
        p9650SellPriceEdit = view.findViewById(R.id.edtPriceSellSet9650_PlaceOrderFrag)
        p9650SellQualityEdit = view.findViewById(R.id.edtQualitySellSet9650_PlaceOrderFrag)

        lbmaSetAlertSellButton = view.findViewById(R.id.btnLBMASetAlertSell_PriceAlertItem)
        lbmaSetAlertBuyButton = view.findViewById(R.id.btnLBMASetAlertBuy_PriceAlertItem)
        p9650SetAlertSellButton = view.findViewById(R.id.btn9650SetAlertSell_PriceAlertItem)
        p9650SetAlertBuyButton = view.findViewById(R.id.btn9650SetAlertBuy_PriceAlertItem)

        marketCloseLayout = view.findViewById(R.id.conMarketClose_PlaceOrderFrag)
        marketCloseText = view.findViewById(R.id.txvMarketClose_PlaceOrderFrag)
        // The banner starts hidden, and only code that receives this fragment can show it again.
        marketCloseLayout.visibility = View.GONE

        // Only the four price fields get editor listeners here; the quantity fields have none.
        AppUtils.setupEditorListeners(p9650BuyPriceEdit, "editText", p9650BuyPriceEdit, p9650BuyPriceEdit) // p9650 buy
        AppUtils.setupEditorListeners(lbmaBuyPriceEdit, "editText", lbmaBuyPriceEdit, lbmaBuyPriceEdit) // lbma buy
        AppUtils.setupEditorListeners(
            p9650SellPriceEdit, "editText",
            p9650SellPriceEdit,
            p9650SellPriceEdit
        ) // p9650 sell

        AppUtils.setupEditorListeners(
            lbmaSellPriceEdit, "editText",
            lbmaSellPriceEdit,
            lbmaSellPriceEdit
        ) // lbma sell

        // Each listener is built with this fragment, so it can read the edit fields and call back
        // into the load methods.
        lbmaSetAlertSellButton.setOnClickListener(PlaceOrderSubmitListener(this))
        lbmaSetAlertBuyButton.setOnClickListener(BuyLbmaClickListener(this))
        p9650SetAlertSellButton.setOnClickListener(SellGoldClickListener(this))
        p9650SetAlertBuyButton.setOnClickListener(BuyGoldClickListener(this))
        seeAllText.setOnClickListener(PlaceOrderAllClickListener(this))
        // The ViewModel is scoped to this fragment and is created before loadGoldPriceTrade runs,
        // so a delete coming from the history list always finds it initialized.
        placeOrderViewModel = ViewModelProviders.of(this).get(CancelPlaceOrderViewModel::class.java)
        loadGoldPriceTrade()
        return view
    }

    /**
     * Shows the loading view, then sends an asynchronous price request; the result reaches
     * PlaceOrderPriceObserver through a LiveData made just for this call.
     */
    fun loadGoldPriceTrade() {
        loadingView.visibility = View.VISIBLE
        // context!! throws if the fragment is not attached, so this method must only run between
        // onAttach and onDetach.
        val storedAuthToken = SecurePrefs.getAuthToken(context!!)
        val liveData = MutableLiveData<Resource<GoldPriceTradeResultModel>>()
        // 600 seconds gives each of the connect, read and write phases a ten-minute limit before
        // the call fails.
        val client = OkHttpClient.Builder()
            .connectTimeout(600, TimeUnit.SECONDS)
            .readTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(600, TimeUnit.SECONDS)
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()

        val service = retrofit.create(RetrofitApi::class.java)
        // Common request envelope
        val map = HashMap<String, String>()
        // A random UUID in upper case gives each request its own id, so two calls never send the
        // same requestId.
        map.put("requestId", UUID.randomUUID().toString().toUpperCase())
        map.put("appId", "YOUR_APP_ID")
        map.put("operation", "getGoldPriceTrade")
        map.put("appVersion", "1.0.10")
        // The authToken entry is left out of the map when the stored token is empty, so the
        // request then carries no token at all.
        if (storedAuthToken.compareTo("") != 0) {
            map.put("authToken", storedAuthToken)
        }
        // A device language of "th" sends "th", and any other, for example "de", sends "en".
        map.put("lang", if (Locale.getDefault().language == "th") "th" else "en")
        val request = service.getGoldPriceTrade(map)
        // enqueue runs the call off the main thread, and GoldPriceTradeCallback stores its outcome
        // as a Resource in liveData.
        request.enqueue(GoldPriceTradeCallback(liveData))

        // Because the owner is this fragment, the observer gets values only while the fragment is
        // at least STARTED and is removed when it is destroyed.
        liveData.observe(this, PlaceOrderPriceObserver(this))
    }

    /**
     * Builds the same envelope as loadGoldPriceTrade with a different operation, and
     * PlaceOrderHistoryObserver handles the list; this method does not show the loading view.
     */
    fun loadPlaceOrderHistory() {
        val storedAuthToken = SecurePrefs.getAuthToken(context!!)
        val liveData = MutableLiveData<Resource<GetPlaceOrderListHistoryResultModel>>()
        val client = OkHttpClient.Builder()
            .connectTimeout(600, TimeUnit.SECONDS)
            .readTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(600, TimeUnit.SECONDS)
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()

        val service = retrofit.create(RetrofitApi::class.java)
        // Common request envelope
        val map = HashMap<String, String>()
        map.put("requestId", UUID.randomUUID().toString().toUpperCase())
        map.put("appId", "YOUR_APP_ID")
        map.put("operation", "getPlaceOrderHistory")
        map.put("appVersion", "1.0.10")
        if (storedAuthToken.compareTo("") != 0) {
            map.put("authToken", storedAuthToken)
        }
        map.put("lang", if (Locale.getDefault().language == "th") "th" else "en")
        val request = service.getPlaceOrderHistory(map)
        request.enqueue(PlaceOrderListHistoryCallback(liveData))
        liveData.observe(this, PlaceOrderHistoryObserver(this))
    }

    /**
     * The userlevel preference used here matches the one used to subscribe in onResume, so the
     * same feed is dropped.
     */
    override fun onPause() {
        super.onPause()
        // Runs only after at least one onResume has created a connection; the object is kept after
        // stop so the next resume can restart it.
        melleRenConnection?.let {
            it.unSubscribeGoldPriceSpot(SecurePrefs.getPref(context!!, "userlevel"))
            melleRenConnection?.unSubscribeMelleRenPrice(SecurePrefs.getPref(context!!, "userlevel"))
            melleRenConnection?.stop()
        }
    }

    /**
     * Restarts the live feed and reloads prices each time the fragment becomes visible, so on
     * first display loadGoldPriceTrade runs after the call made in onCreateView as well.
     */
    override fun onResume() {
        super.onResume()
        if (melleRenConnection == null) {
            melleRenConnection = MelleRenConnection("https://backoffice.example/signalr", "PriceHub")
        }
        // start runs on every resume, whether the connection was just created or stopped in the
        // last onPause.
        melleRenConnection?.start()
        melleRenConnection?.subscribeMelleRenPrice(
            SecurePrefs.getPref(context!!, "userlevel"),
            this
        )
        loadGoldPriceTrade()
    }

    /**
     * context?.let skips the cancel when the fragment is detached; otherwise the loading view is
     * shown and PlaceOrderResultObserver, given this fragment and the context, handles the outcome
     * of the cancel.
     */
    override fun onDeleteOrder(result: GetPlaceOrderListHistoryResultModel.Result) {
        context?.let {
            loadingView.visibility = View.VISIBLE
            placeOrderViewModel.cancelPlaceOrder(SecurePrefs.getAuthToken(it), result.placeOderId)
                .observe(this, PlaceOrderResultObserver(this,it))
        }
    }

    /**
     * Empties all eight price and quantity fields; the price and limit labels keep their text.
     */
    fun clearInputs() {
        lbmaSellPriceEdit.setText("")
        lbmaBuyPriceEdit.setText("")
        lbmaSellQualityEdit.setText("")
        lbmaBuyQualityEdit.setText("")
        p9650SellPriceEdit.setText("")
        p9650BuyPriceEdit.setText("")
        p9650SellQualityEdit.setText("")
        p9650BuyQualityEdit.setText("")
    }

    /**
     * Pushed prices may arrive off the main thread, so the view update is posted to the UI thread;
     * if activity is null the update is dropped.
     */
    override fun onMelleRenPriceChange(result: MelleRenPriceSignalRModel) {
        activity?.runOnUiThread(

            PriceUpdateRunnable(
                result,this
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes 101 and 102 both reload prices whatever resultCode and data hold, and any
        // other code, including DEFAULT_REQUEST_CODE 0, is ignored.
        when (requestCode) {
            101,
            102
            -> {
                loadingView.visibility = View.VISIBLE
                loadGoldPriceTrade()
            }
        }
    }
}
