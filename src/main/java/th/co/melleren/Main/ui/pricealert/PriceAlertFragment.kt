package th.co.melleren.Main.ui.pricealert

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.TwoButtonDialog
import app.pricealert.BuyMelleren9650ClickListener
import app.pricealert.BuyLbmaClickListener
import app.pricealert.BuySpotClickListener
import app.pricealert.CancelAlertClickListener
import app.pricealert.GoldPriceObserver
import app.pricealert.GoldSpotUpdateTask
import app.pricealert.OpenHistoryClickListener
import app.pricealert.PriceAlertListObserver
import app.pricealert.PriceAlertViewModel
import app.pricealert.PriceUpdateRunnable
import app.pricealert.SellMelleren9650ClickListener
import app.pricealert.SellLbmaClickListener
import app.pricealert.SellSpotClickListener
import app.pricealert.SetPriceAlertObserver
import app.pricealert.adapter.PriceAlertHistoryAdapter
import app.network.callback2.GoldPriceCallback
import app.network.callback2.PriceAlertFeedCallback
import app.network.callback2.SetPriceAlertCallback
import app.errors.PriceDisplay
import app.errors.Resource
import app.errors.SecurePrefs
import app.util.AppUtils
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import th.co.melleren.Connection.RetrofitApi
import th.co.melleren.Main.ui.pricealert.Model.GetGoldPriceResultModel
import th.co.melleren.Main.ui.pricealert.Model.GetPriceAlertListResultModel
import th.co.melleren.Main.ui.pricealert.Model.SetPriceAlertResultModel
import th.co.melleren.R
import th.co.melleren.SignalRClient.MelleRenSignalR.MelleRenConnection
import th.co.melleren.SignalRClient.SignalRModel.GoldSpotSignalRModel
import th.co.melleren.SignalRClient.SignalRModel.MelleRenPriceSignalRModel
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.TimeUnit

/*
 *  PriceAlertFragment.kt
 *
 *  This class is meant to serve as the Price Alert page where users are able to modify which prices
 *  should they be able to be notified upon. There are three main categories of prices, the LBMA
 *  published prices, the 96.50 published prices, and the prices on the spot market. To modify
 *  the prices to be alerted, the user will type a wanted price on the designated text fields, and
 *  press the appropriate button to save the prices.
 *  The listener objects and classes in the pricealert package are meant to handle the
 *  interactions coming from the button clicks and the SignalR connection.
 */
@Suppress("unused")
class PriceAlertFragment : Fragment(),
                            PriceAlertHistoryAdapter.PriceAlertListener,
                            MelleRenConnection.OnMelleRenPriceChangeListener,
                            MelleRenConnection.OnGoldSpotChangeListener {
    /**
     * This request code is not 1, so onActivityResult does not reload the page for it.
     */
    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    /* Vars for the LBMA prices */
    lateinit var lbmaSellPriceText: TextView
    lateinit var lbmaSellPriceInput: EditText
    lateinit var lbmaSellSetAlertButton : Button
    lateinit var lbmaBuyPriceText: TextView
    lateinit var lbmaBuyPriceInput: EditText
    lateinit var lbmaBuySetAlertButton : Button

    /* Vars for the 96.50 prices */
    lateinit var price9650SellText: TextView
    lateinit var price9650SellInput: EditText
    lateinit var price9650SellSetAlertButton : Button
    lateinit var price9650BuyText: TextView
    lateinit var price9650BuyInput: EditText
    lateinit var price9650BuySetAlertButton : Button

    /* Vars for the spot prices */
    lateinit var spotSellPriceText: TextView
    lateinit var spotSellPriceInput: EditText
    lateinit var spotSellSetAlertButton : Button
    lateinit var spotBuyPriceText: TextView
    lateinit var spotBuyPriceInput: EditText
    lateinit var spotBuySetAlertButton : Button

    /* Other views */
    lateinit var noDataText: TextView
    lateinit var seeAllHistoryText: TextView
    lateinit var historyList: RecyclerView
    lateinit var loadingView: View
    lateinit var priceAlertViewModel: PriceAlertViewModel

    /* This connection object is for use in the SignalR socket connection to update prices
     * automatically without needing to reload the page.
     */
    var signalRConnection : MelleRenConnection? = null

    /* The result from the getGoldPrice endpoint */
    @JvmField var goldPriceResult: GetGoldPriceResultModel.Result? = null

    /**
     * Builds the view and wires the listeners. onStart also calls refreshGoldPrices, so a fresh
     * view issues two price requests.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the later get in
        // this method returns this same instance.
        priceAlertViewModel = ViewModelProviders.of(this).get(PriceAlertViewModel::class.java)

        val root = inflater.inflate(R.layout.fragment_pricealert, container, false)
        loadingView = root.findViewById(R.id.loading_PriceAlertFrag)

        /* Finds and stores the views that are in the LBMA section */
        val lbmaSellTitleText = root.findViewById<TextView>(R.id.txvLBMATitleSell_PriceAlertFrag)
        lbmaSellPriceText = root.findViewById(R.id.txvLBMASell_PriceAlertItem)
        lbmaSellPriceInput = root.findViewById(R.id.edtPriceSellSetLBMA_PriceAlertFrag)
        lbmaSellSetAlertButton = root.findViewById(R.id.btnLBMASetAlertSell_PriceAlertItem)
        val lbmaBuyTitleText = root.findViewById<TextView>(R.id.txvLBMATitleBuy_PriceAlertFrag)
        lbmaBuyPriceText = root.findViewById(R.id.txvLBMABuy_PriceAlertItem)
        lbmaBuyPriceInput = root.findViewById(R.id.edtPriceBuySetLBMA_PriceAlertFrag)
        lbmaBuySetAlertButton = root.findViewById(R.id.btnLBMASetAlertBuy_PriceAlertItem)
        val lbmaCard = root.findViewById<CardView>(R.id.cardLBMA_PriceAlertFrag)

        /* Finds and stores the views that are in the 96.50 section */
        val price9650SellTitleText = root.findViewById<TextView>(R.id.txv9650TitleSell_PriceAlertFrag)
        price9650SellText = root.findViewById(R.id.txv9650Sell_PriceAlertItem)
        price9650SellInput = root.findViewById(R.id.edtPriceSellSet9650_PriceAlertFrag)
        price9650SellSetAlertButton = root.findViewById(R.id.btn9650SetAlertSell_PriceAlertItem)
        val price9650BuyTitleText = root.findViewById<TextView>(R.id.txv9650TitleBuy_PriceAlertFrag)
        price9650BuyText = root.findViewById(R.id.txv9650Buy_PriceAlertItem)
        price9650BuyInput = root.findViewById(R.id.edtPriceBuySet9650_PriceAlertFrag)
        price9650BuySetAlertButton = root.findViewById(R.id.btn9650SetAlertBuy_PriceAlertItem)
        val price9650Card = root.findViewById<CardView>(R.id.card9650_PriceAlertFrag)

        /* Finds and stores the views that are in the SPOT section */
        val spotSellTitleText = root.findViewById<TextView>(R.id.txvSpotTitleSell_PriceAlertFrag)
        spotSellPriceText = root.findViewById(R.id.txvSpotSell_PriceAlertItem)
        spotSellPriceInput = root.findViewById(R.id.edtPriceSellSetSpot_PriceAlertFrag)
        spotSellSetAlertButton = root.findViewById(R.id.btnSpotSetAlertSell_PriceAlertItem)
        val spotBuyTitleText = root.findViewById<TextView>(R.id.txvSpotTitleBuy_PriceAlertFrag)
        spotBuyPriceText = root.findViewById(R.id.txvSpotBuy_PriceAlertItem)
        spotBuyPriceInput = root.findViewById(R.id.edtPriceBuySetSpot_PriceAlertFrag)
        spotBuySetAlertButton = root.findViewById(R.id.btnSpotSetAlertBuy_PriceAlertItem)
        val spotCard = root.findViewById<CardView>(R.id.cardSpot_PriceAlertFrag)

        /* Finds and store the other views that are not categorized above */
        noDataText = root.findViewById(R.id.txvNodata_PriceAlertFrag)
        seeAllHistoryText = root.findViewById(R.id.txvSeeAllHistory_PriceAlertFrag)
        historyList = root.findViewById(R.id.recHistoryList_PriceAlertFrag)

        /* Initializes the view model of this page. */
        priceAlertViewModel = ViewModelProviders.of(this).get(PriceAlertViewModel::class.java)

        /* Configures the price inputs of the LBMA and 96.50 sections. */
        AppUtils.setupEditorListeners(lbmaSellPriceInput, "editText", lbmaSellPriceInput, lbmaSellPriceInput)
        AppUtils.setupEditorListeners(lbmaBuyPriceInput, "editText", lbmaBuyPriceInput, lbmaBuyPriceInput)
        AppUtils.setupEditorListeners(price9650SellInput, "editText", price9650SellInput, price9650SellInput)
        AppUtils.setupEditorListeners(price9650BuyInput, "editText", price9650BuyInput, price9650BuyInput)

        /* Listeners for the set to lbma price button to trigger a function to send the price alert
         * data.
         */
        lbmaBuySetAlertButton.setOnClickListener(
            BuyLbmaClickListener(this)
        )
        lbmaSellSetAlertButton.setOnClickListener(
            SellLbmaClickListener(this)
        )

        /* Listeners for the 96.50 buttons to trigger a function to send the price alert
         * data.
         */
        price9650BuySetAlertButton.setOnClickListener(
            BuyMelleren9650ClickListener(this)
        )
        price9650SellSetAlertButton.setOnClickListener(
            SellMelleren9650ClickListener(this)
        )

        /* Listeners for the spot buy and sell button to trigger a function to send the price alert
         * data.
         */
        spotBuySetAlertButton.setOnClickListener(
            BuySpotClickListener(this)
        )
        spotSellSetAlertButton.setOnClickListener(
            SellSpotClickListener(this)
        )

        /* Listener triggered upon pressing the see all history button. */
        seeAllHistoryText.setOnClickListener(
            OpenHistoryClickListener(this)
        )

        /* Calls the refreshGoldPrices() function to request the prices. */
        refreshGoldPrices()

        /* Returns the generated view for the activitity to display as the view. */
        return root
    }

    /**
     * Unsubscribes from every feed while the connection is still running, then stops it. The
     * connection object is kept, so onStart skips creating a new one and calls start on the same
     * instance.
     */
    override fun onStop() {
        super.onStop()

        // Skipped when onStart never ran, because the connection is created only there.
        if(signalRConnection != null){
            signalRConnection!!.unSubscribeGoldPriceGTA()
            // context!! throws if onStop runs with the fragment detached. The user level read here
            // must match the value used to subscribe in onStart.
            signalRConnection?.unSubscribeGoldPriceSpot(SecurePrefs.getPref(context!!, "userlevel"))
            signalRConnection?.unSubscribeMelleRenPrice(SecurePrefs.getPref(context!!, "userlevel"))
            signalRConnection?.stop()
        }
    }

    override fun onStart() {
        super.onStart()

        /* Initialize signalR Connection */
        if(signalRConnection == null){
            // Created once per fragment instance and reused across stop/start cycles.
            signalRConnection = MelleRenConnection(
                "https://signalr.example/signalr", "PriceHub"
            )
        }
        // The connection is started before the subscriptions below, every time the fragment
        // starts, including restarts after onStop.
        signalRConnection?.start()

        // Uses the stored user level as the subscription key. It falls back to "1" only when the
        // fragment has no context. The same preference key is read in onStop to unsubscribe.
        signalRConnection?.subscribeGoldPriceSpot(
            context?.let { SecurePrefs.getPref(it, "userlevel") } ?: "1",
            this
        )

        signalRConnection?.subscribeMelleRenPrice(
            context?.let { SecurePrefs.getPref(it, "userlevel") } ?: "1",
            this
        )

        /* Refreshes the gold prices each time the fragment starts. */
        refreshGoldPrices()
    }

    /* Refreshes the displayed gold prices */
    fun refreshGoldPrices() {
        /* Check if the context is not null to perform an api request */
        context?.apply{
            // An empty token means the authToken key is left out of the request entirely rather
            // than sent as an empty value.
            val pref = SecurePrefs.getAuthToken(this)

            /* Sets up the request for the latest gold prices. */
            val getResult = MutableLiveData<Resource<GetGoldPriceResultModel>>()

            // Each of connect, read and write may wait up to 600 seconds, which is 10 minutes,
            // before the request fails.
            val client = OkHttpClient.Builder()
                .connectTimeout(600, TimeUnit.SECONDS)
                .readTimeout(600, TimeUnit.SECONDS)
                .writeTimeout(600, TimeUnit.SECONDS)
                .build()

            val retrofit = Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.example/api/")
                .build()
            val service: RetrofitApi = retrofit.create(RetrofitApi::class.java)

            // The same request keys are built here, in submitPriceAlert and in loadPriceAlertPage.
            // Only "operation" and the extra call arguments differ between them.
            val map: HashMap<String, String> = HashMap()
            map["operation"] = "getGoldPrice"
            if (pref != "") {
                map["authToken"] = pref
            }
            // Only "th" or "en" is ever sent. Any language other than Thai is reported as "en".
            map["lang"] =
                if (AppUtils.isCurrentLanguage("th"))
                    "th"
                else
                    "en"
            map["appVersion"] = "1.0.10"
            map["appId"] = "YOUR_APP_ID"
            // A fresh random UUID is generated for each request and upper-cased, e.g.
            // "3F2504E0-4F89-11D3-9A0C-0305E82C3301".
            map["requestId"] = UUID.randomUUID().toString().toUpperCase()

            val call: Call<GetGoldPriceResultModel> =
                service.getGoldPrice(
                    map
                )
            val delegate = GoldPriceCallback(
                getResult
            )


            // The call runs asynchronously and its callback feeds getResult. The observer is
            // attached only after enqueueing, but LiveData hands its latest value to an observer
            // when it becomes active, so a response that arrives first is still delivered. Each
            // call gets its own MutableLiveData, so observers from earlier refreshes never see
            // this response.
            call.enqueue(delegate)

            /* Passes the response of the request to GoldPriceObserver. */
            getResult.observe(
                this@PriceAlertFragment,
                GoldPriceObserver(
                    this@PriceAlertFragment
                )
            )
        }
    }

    /* Submits a price alert for the price typed into the given input */
    fun submitPriceAlert(priceInput: EditText,buyOrSell: Int, trend: Int) {
        /* Check if the price that the user inputted is in the correct format. Commas are removed
         * before the value is parsed.
         */
        if(priceInput.text.toString().isEmpty() ||
            (priceInput.text.toString().replace(",", "").toDoubleOrNull() ?: 0.0) <= 0.0){

            /* The inputted price is not allowed, display an error dialog stating as such. */
            context?.let {context ->
                AppUtils.showDialog(context, R.string.incorrect_date, R.string.btn_close)
            }
        }else {
            /* The input is a suitable price. Prepare for sending the submit request to the server
             * indicating which price the user has requested an alert.
             */
            priceInput.clearFocus()
            // Reached only when the input is non-empty and, with commas removed, parses to more
            // than zero. For example "1,250.50" becomes 1250.5 and passes, while "0" or "-5" shows
            // the error dialog instead.
            loadingView.visibility = View.VISIBLE
            // requireContext throws when the fragment is detached. The button listeners that lead
            // here exist only while the view is shown.
            val pref = SecurePrefs.getAuthToken(requireContext())

            /* Setting up the price to submit with the request. */
            val price: String =
                priceInput.text.toString().filterNot { it == ',' }

            /* Setting up the call */
            val getResult = MutableLiveData<Resource<SetPriceAlertResultModel>>()

            val client = OkHttpClient.Builder()
                .connectTimeout(600, TimeUnit.SECONDS)
                .readTimeout(600, TimeUnit.SECONDS)
                .writeTimeout(600, TimeUnit.SECONDS)
                .build()

            val retrofit = Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.example/api/")
                .build()
            val service: RetrofitApi = retrofit.create(RetrofitApi::class.java)

            val map: HashMap<String, String> = HashMap()
            map["operation"] = "setPriceAlert"
            if (pref != "") {
                map["authToken"] = pref
            }
            map["lang"] =
                if (AppUtils.isCurrentLanguage("th"))
                    "th"
                else
                    "en"
            map["appVersion"] = "1.0.10"
            map["appId"] = "YOUR_APP_ID"
            map["requestId"] = UUID.randomUUID().toString().toUpperCase()

            // The price goes out as the typed text with commas filtered out, e.g. "1,250.50" is
            // sent as "1250.50" rather than as a parsed number. buyOrSell and trend are passed
            // through exactly as the caller gave them.
            val call =
                service.setPriceAlert(
                    map, buyOrSell, trend, price
                )
            val delegate = SetPriceAlertCallback(
                getResult
            )

            // The response goes to SetPriceAlertObserver along with priceInput, so that observer
            // receives the field the alert came from.
            call.enqueue(delegate)

            /* Observe the response of the request for another event to occur. */
            getResult.observe(
                this,
                SetPriceAlertObserver(
                    this,
                    priceInput
                )
            )
        }
    }

    /* Loads other information from the Price Alert page. */
    fun loadPriceAlertPage() {
        loadingView.visibility = View.VISIBLE

        // requireContext throws if the fragment is detached, so this must be called while it is
        // attached.
        val pref = SecurePrefs.getAuthToken(requireContext())

        /* Setting up the call */
        val getResult = MutableLiveData<Resource<GetPriceAlertListResultModel>>()

        val client = OkHttpClient.Builder()
            .connectTimeout(600, TimeUnit.SECONDS)
            .readTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(600, TimeUnit.SECONDS)
            .build()

        val retrofit = Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://api.example/api/")
            .build()
        val service: RetrofitApi = retrofit.create(RetrofitApi::class.java)

        val map: HashMap<String, String> = HashMap()
        map["operation"] = "getTradePriceAlertPage"
        if (pref != "") {
            map["authToken"] = pref
        }
        map["lang"] =
            if (AppUtils.isCurrentLanguage("th"))
                "th"
            else
                "en"
        map["appVersion"] = "1.0.10"
        map["appId"] = "YOUR_APP_ID"
        map["requestId"] = UUID.randomUUID().toString().toUpperCase()

        val call: Call<GetPriceAlertListResultModel> =
            service.getTradePriceAlertPage(
                map
            )
        val delegate = PriceAlertFeedCallback(
            getResult
        )


        // The response is delivered to PriceAlertListObserver through getResult, which is observed
        // right after this with the fragment as lifecycle owner.
        call.enqueue(delegate)

        /* Passes the response of the request to PriceAlertListObserver. */
        getResult.observe(this@PriceAlertFragment,
            PriceAlertListObserver(this@PriceAlertFragment))
    }

    /* Event function triggered whenever another activity is going to send a value back to this
     * activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        /* Reloads the page when returning with request code 1. */
        if (requestCode == 1) {
            // Only request code 1 reloads the page. DEFAULT_REQUEST_CODE is 0, so results returned
            // with it leave the page as it is.
            loadingView.visibility = View.VISIBLE
            // The loading view is shown here and again inside loadPriceAlertPage, so it is already
            // visible before the request is built.
            loadPriceAlertPage()
        }
    }

    /* Merely called to update the UI that no historical pricealerts exist */
    fun showEmptyHistory() {
        // Hides both the list and its "see all" link, so only the no-data text remains.
        seeAllHistoryText.visibility = View.GONE
        noDataText.visibility = View.VISIBLE
        historyList.visibility = View.GONE
    }

    /* Asks the user to confirm cancelling the given price alert. */
    override fun onAlertSelected(item: GetPriceAlertListResultModel.PriceAlertHistory) {

        /* Build a dialog */
        val dialog = TwoButtonDialog(context!!)

        /* Sets the Dialog's view to its desired attributes */
        dialog.setMessageText(R.string.confirm_cancel_pricealert)
        dialog.setPositiveText(R.string.yes)
        dialog.setNegativeText(R.string.no)
        // Only the positive button gets a listener. It receives the dialog, the fragment and the
        // selected item.
        dialog.setPositiveClickListener(
            CancelAlertClickListener(
                dialog,
                this,
                item
            )
        )
        dialog.show()
    }

    /* This override function resides to allow this class to receive new spot prices from the signalr
     * connection.
     */
    override fun onGoldPriceSpotChange(result: GoldSpotSignalRModel) {
        // Views may only be touched on the main thread, so the spot update is posted there. When
        // the fragment has no activity, the update is dropped.
        activity?.runOnUiThread(
            GoldSpotUpdateTask(this, result)
        )
    }

    /* This override function resides to allow this class to receive new prices from
     * the signalr connection.
     */
    override fun onMelleRenPriceChange(result: MelleRenPriceSignalRModel) {
        // Same as the spot handler: the price update is posted to the main thread, and it is
        // skipped when no activity is attached.
        activity?.runOnUiThread(
            PriceUpdateRunnable(this, result)
        )
    }

    /* Called when the web fetch for the prices return the latest prices. Each UI value for a price
     * is updated together with its change.
     */
    fun updatePriceViews(result: GetGoldPriceResultModel.Result?){
        // Nothing changes when the result is null or the fragment has no context. Spot prices go
        // through the two-decimal formatter, while LBMA and 96.50 prices use showPrice.
        result?.let {gold ->
            context?.let { context ->
                /* Displays the LBMA 99.99 Sell Price */
                PriceDisplay.showPrice(
                    context,
                    gold.priceData.lbma9999.sell.price,
                    gold.priceData.lbma9999.sell.change,
                    lbmaSellPriceText
                )
                /* Displays the LBMA 99.99 Buy Price */
                PriceDisplay.showPrice(
                    context,
                    gold.priceData.lbma9999.buy.price,
                    gold.priceData.lbma9999.buy.change,
                    lbmaBuyPriceText
                )
                /* Displays the 96.50 Sell Price */
                PriceDisplay.showPrice(
                    context,
                    gold.priceData.melleren9650.sell.price,
                    gold.priceData.melleren9650.sell.change,
                    price9650SellText
                )
                /* Displays the 96.50 Buy Price */
                PriceDisplay.showPrice(
                    context,
                    gold.priceData.melleren9650.buy.price,
                    gold.priceData.melleren9650.buy.change,
                    price9650BuyText
                )
                /* Displays the SPOT PRICE Sell Price */
                PriceDisplay.showPriceTwoDecimals(
                    context,
                    gold.priceData.goldSpot.sell.price,
                    gold.priceData.goldSpot.sell.change,
                    spotSellPriceText
                )
                /* Displays the SPOT PRICE Buy Price */
                PriceDisplay.showPriceTwoDecimals(
                    context,
                    gold.priceData.goldSpot.buy.price,
                    gold.priceData.goldSpot.buy.change,
                    spotBuyPriceText
                )
            }
        }
    }

}
