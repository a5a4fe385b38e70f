/*
 * Shows live gold prices on the home screen and keeps them current from two sources: a REST call
 * made through Retrofit and push updates from a SignalR hub. onCreateView binds the price, change
 * and date TextViews; the push is opened in onResume and torn down in onPause. Both sources hand
 * their data to helper objects that are given this fragment, and the helpers write to the views
 * through updatePriceDisplay and updatePriceWithArrow. The views must be bound before any update
 * arrives, because every view field is lateinit.
 */
package th.co.melleren.Main.ui.home

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.errors.Resource
import app.errors.SecurePrefs
import app.home.listener.GoldChartClickListener
import app.home.listener.GoldSpotUpdater
import app.home.listener.GtaPriceUpdateTask
import app.home.listener.HomeViewModel
import app.home.listener.PriceUpdateObserver
import app.home.listener.PriceUpdateTask
import l.a.a.g.p.home.callback.GoldPriceCallback
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import th.co.melleren.Connection.RetrofitApi
import th.co.melleren.Main.ui.pricealert.Model.GetGoldPriceResultModel
import th.co.melleren.R
import th.co.melleren.SignalRClient.MelleRenSignalR.MelleRenConnection
import th.co.melleren.SignalRClient.SignalRModel.GoldGTASignalRModel
import th.co.melleren.SignalRClient.SignalRModel.GoldSpotSignalRModel
import th.co.melleren.SignalRClient.SignalRModel.MelleRenPriceSignalRModel
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

class HomeFragment : Fragment(), MelleRenConnection.OnGoldSpotChangeListener,
    MelleRenConnection.OnMelleRenPriceChangeListener,
    MelleRenConnection.OnGoldGTAChangeListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    //  declare signalR
    var signalRConnection: MelleRenConnection? = null

    @JvmField var hubName: String? = null
    /**
     * Set in onViewCreated through ViewModelProvider(this), so the instance is scoped to this
     * fragment and survives configuration changes.
     */
    lateinit var homeViewModel: HomeViewModel


    //  DATE TIME TEXTVIEW
    lateinit var txvDateHomeFrag: TextView

    //  ELEMENTS FOR GOLD LMBA
    lateinit var sellLmbaText: TextView
    lateinit var changeSellLmbaText: TextView
    lateinit var buyLmbaText: TextView
    lateinit var changeBuyLmbaText: TextView

    //  ELEMENTS FOR GOLD 9650
    lateinit var sell9650Text: TextView
    lateinit var changeSell9650Text: TextView
    lateinit var buy9650Text: TextView
    lateinit var changeBuy9650Text: TextView

    //  ELEMENTS FOR GOLD GTA
    lateinit var sellGtaText: TextView
    lateinit var changeSellGtaText: TextView
    lateinit var buyGtaText: TextView
    lateinit var changeBuyGtaText: TextView

    //  ELEMENTS FOR GOLD SPOT
    lateinit var sellSpotText: TextView
    lateinit var rateSpotText: TextView

    //  CHART
    lateinit var imvGraphHomeFrag: ImageView

    /**
     * Builds a new OkHttp client and Retrofit API on each call, sends one getGoldPrice request and
     * feeds its result into a fresh LiveData that this fragment observes. Does nothing when the
     * fragment is not attached to a context.
     */
    fun loadGoldPrice() {
        context?.let { context ->
            val token = SecurePrefs.getAuthToken(context)
            // A new LiveData per call: GoldPriceCallback fills it when the response arrives, and
            // PriceUpdateObserver receives that value.
            val goldPrice = MutableLiveData<Resource<GetGoldPriceResultModel>>()
            // The connect, read and write timeouts are each 600 seconds, so a stalled request can
            // hold its callback for up to ten minutes per phase.
            val client = OkHttpClient.Builder()
                .connectTimeout(600L, TimeUnit.SECONDS)
                .readTimeout(600L, TimeUnit.SECONDS)
                .writeTimeout(600L, TimeUnit.SECONDS)
                .build()
            val api = Retrofit.Builder()
                .baseUrl("https://api.example/api/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RetrofitApi::class.java)

            // request body of the gold price call
            val params = HashMap<String, String>()
            // Each request gets a random UUID in upper case as its request id.
            params["requestId"] = UUID.randomUUID().toString().toUpperCase()
            params["appId"] = "YOUR_APP_ID"
            params["operation"] = "getGoldPrice"
            params["appVersion"] = "1.0.10"
            // The authToken parameter is sent only when the stored token is not the empty string,
            // so signed-out users still get a request without it.
            if (token.compareTo("") != 0) {
                params["authToken"] = token
            }
            // The server gets "th" only when the device language is Thai, and "en" for every other
            // language.
            params["lang"] = if (Locale.getDefault().language != "th") "en" else "th"
            api.getGoldPrice(params).enqueue(GoldPriceCallback(goldPrice))
            // The fragment is the lifecycle owner, so LiveData stops delivering to the observer
            // once the fragment is destroyed.
            goldPrice.observe(this, PriceUpdateObserver(context, this))
        }
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // The local named homeViewModel is the inflated layout root, not the HomeViewModel field.
        // Every lookup below searches inside it.
        val homeViewModel = inflater.inflate(R.layout.fragment_home, container, false)

        txvDateHomeFrag = homeViewModel.findViewById(R.id.txvDate_HomeFrag)

        // find gold LMBA element
        val topicLMBA = homeViewModel.findViewById<TextView>(R.id.txvNameLMBA_PriceItem)
        sellLmbaText = homeViewModel.findViewById(R.id.txvSellLMBA_HomeFrag)
        changeSellLmbaText = homeViewModel.findViewById(R.id.txvChangeSellLMBA_HomeFrag)
        buyLmbaText = homeViewModel.findViewById(R.id.txvBuyLMBA_HomeFrag)
        changeBuyLmbaText = homeViewModel.findViewById(R.id.txvChangeBuyLMBA_HomeFrag)
        // find event click
        val eventLMBA = homeViewModel.findViewById<CardView>(R.id.cardLMBA_HomeFrag)

        // find gold 9650 element
        val topic9650 = homeViewModel.findViewById<TextView>(R.id.txvName9650_PriceItem)
        sell9650Text = homeViewModel.findViewById(R.id.txvSell9650_HomeFrag)
        changeSell9650Text = homeViewModel.findViewById(R.id.txvChangeSell9650_HomeFrag)
        buy9650Text = homeViewModel.findViewById(R.id.txvBuy9650_HomeFrag)
        changeBuy9650Text = homeViewModel.findViewById(R.id.txvChangeBuy9650_HomeFrag)
        // find event click
        val event9650 = homeViewModel.findViewById<CardView>(R.id.card9650_HomeFrag)

        // find gold GTA element
        val topicGTA = homeViewModel.findViewById<TextView>(R.id.txvNameGTA_PriceItem)
        sellGtaText = homeViewModel.findViewById(R.id.txvSellGTA_HomeFrag)
        changeSellGtaText = homeViewModel.findViewById(R.id.txvChangeSellGTA_HomeFrag)
        buyGtaText = homeViewModel.findViewById(R.id.txvBuyGTA_HomeFrag)
        changeBuyGtaText = homeViewModel.findViewById(R.id.txvChangeBuyGTA_HomeFrag)
        // find event click
        val eventGTA = homeViewModel.findViewById<CardView>(R.id.cardGTA_HomeFrag)

        // find gold spot element
        val topicGoldSpot = homeViewModel.findViewById<TextView>(R.id.txvNameGoldSpot_PriceItem)
        sellSpotText = homeViewModel.findViewById(R.id.txvSellGoldSpot_HomeFrag)
        rateSpotText = homeViewModel.findViewById(R.id.txvRateSpot_HomeFrag)
        // find event click
        val eventGoldSpot = homeViewModel.findViewById<CardView>(R.id.cardGoldSpot_HomeFrag)
        //  find chart element
        imvGraphHomeFrag = homeViewModel.findViewById(R.id.imvGraph_HomeFrag)

        return homeViewModel
    }

    /**
     * Undoes onResume: it unsubscribes all three feeds and then stops the connection. The object
     * itself is kept and started again on the next resume. The userlevel preference is read with
     * context!!, so this assumes the fragment is still attached.
     */
    override fun onPause() {
        super.onPause()
        if (signalRConnection != null) {
            signalRConnection?.unSubscribeGoldPriceGTA()
            // The same userlevel value that onResume subscribed with is passed here.
            signalRConnection?.let { it -> it.unSubscribeGoldPriceSpot(SecurePrefs.getPref(context!!, "userlevel")) }
            signalRConnection?.let { it -> it.unSubscribeMelleRenPrice(SecurePrefs.getPref(context!!, "userlevel")) }
            signalRConnection?.stop()
        }
    }

    override fun onResume() {
        super.onResume()

        // The connection is created only once, on the first resume, and then reused across pause
        // and resume cycles.
        if (signalRConnection == null) {
            signalRConnection =
                    MelleRenConnection("https://signal.example/signalr", "PriceHub")

        }

        // The connection is started before any subscription is made, and this order holds on every
        // resume.
        signalRConnection?.start()

        // The spot and price feeds are keyed by the user's level preference; the GTA feed takes
        // only the listener.
        signalRConnection?.subscribeGoldPriceSpot(SecurePrefs.getPref(context!!, "userlevel"), this)

        signalRConnection?.subscribeMelleRenGTA(this)

        signalRConnection?.subscribeMelleRenPrice(SecurePrefs.getPref(context!!, "userlevel"), this)

        // Fetches a REST snapshot on every resume, so prices are current even before the first
        // push arrives.
        loadGoldPrice()
    }


    /**
     * Runs after onCreateView, so imvGraphHomeFrag is already bound here; touching it earlier
     * would throw because it is lateinit.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        imvGraphHomeFrag.setOnClickListener(GoldChartClickListener(this))

        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        // Together with onResume, this means a first display sends two getGoldPrice requests.
        loadGoldPrice()
    }

    override fun onGoldPriceGTAChange(result: GoldGTASignalRModel) {
        Log.d("Test", result.toString())
        // runOnUiThread moves the view update onto the main thread. When the fragment has no
        // activity, the update is dropped.
        activity?.runOnUiThread(GtaPriceUpdateTask(result, this))
    }

    override fun onGoldPriceSpotChange(result: GoldSpotSignalRModel) {
        activity?.runOnUiThread(GoldSpotUpdater(result,this))
    }

    override fun onMelleRenPriceChange(result: MelleRenPriceSignalRModel){
        activity?.runOnUiThread(PriceUpdateTask(this,result))
    }


    /**
     * Writes a whole-number price and its bracketed change, colours both by the sign of the change
     * and sets the arrow icon on the price view. It also stamps the shared date view with the
     * current local time.
     */
    fun updatePriceDisplay(
        currentPriceValue: Double,
        priceChangeValue: Double,
        currentPriceTextView: TextView,
        priceChangeTextView: TextView
    ) {
        val now = Calendar.getInstance()
        val updateTime: String
        // The date language comes from a string resource, not from Locale.getDefault() as in
        // loadGoldPrice.
        val lang = getString(R.string.lang_short)
        if (lang == "en") {
            updateTime = String.format(
                "%d %s %d | %02d:%02d",
                now.get(Calendar.DAY_OF_MONTH),
                now.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale("EN")),
                now.get(Calendar.YEAR),
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE)
            )
        } else {
            // Thai dates show the Buddhist Era year
            updateTime = String.format(
                "%d %s %d | %02d:%02d",
                now.get(Calendar.DAY_OF_MONTH),
                now.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale("TH", "th")),
                now.get(Calendar.YEAR).plus(543),
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE)
            ).plus(" ").plus(getString(R.string.nor))
        }

        txvDateHomeFrag.text = updateTime
        // The price has grouping separators and no decimals: 28450.4 becomes "28,450" in a locale
        // that groups with commas.
        currentPriceTextView.text = String.format("%,.0f", currentPriceValue)
        // With a change of 150 the text is "(+150)" in green with an up arrow; with -150 it is
        // "(-150)" in red with a down arrow. The minus sign comes from the number itself.
        val text = when {
            priceChangeValue > 0 -> {
                currentPriceTextView.setCompoundDrawablesWithIntrinsicBounds(
                    context?.getDrawable(
                        R.drawable.ic_arrow_drop_up
                    ), null, null, null
                )
                currentPriceTextView.setTextColor(Color.parseColor(getString(R.string.green_positive)))
                priceChangeTextView.setTextColor(Color.parseColor(getString(R.string.green_positive)))
                String.format("(+%,.0f)", priceChangeValue)
            }
            priceChangeValue < 0 -> {
                currentPriceTextView.setCompoundDrawablesWithIntrinsicBounds(
                    context?.getDrawable(
                        R.drawable.ic_arrow_drop_down
                    ), null, null, null
                )
                currentPriceTextView.setTextColor(Color.parseColor(getString(R.string.red_negative)))
                priceChangeTextView.setTextColor(Color.parseColor(getString(R.string.red_negative)))
                String.format("(%,.0f)", priceChangeValue)
            }
            else -> {
                // A transparent arrow keeps the text aligned with rows that do show an arrow.
                currentPriceTextView.setCompoundDrawablesWithIntrinsicBounds(
                    context?.getDrawable(
                        R.drawable.ic_arrow_drop_down_transparent
                    ), null, null, null
                )
                currentPriceTextView.setTextColor(Color.parseColor("#000000"))
                priceChangeTextView.setTextColor(Color.parseColor("#000000"))
                // The format string has no specifier, so the value is ignored and the text is
                // always "(0)".
                String.format("(0)", priceChangeValue)
            }
        }
        priceChangeTextView.text = text
    }


    /**
     * Used for a single spot value: it shows two decimals (1923.456 becomes "1,923.46") and
     * colours only the given view. The whole update is skipped when the fragment has no context.
     */
    fun updatePriceWithArrow(goldSpotPrice: Double, goldSpotChange: Double, goldSpotPricetextView: TextView) {
        context?.let { context ->
           goldSpotPricetextView.text = String.format("%,.2f",goldSpotPrice)
            val color = when  {
                goldSpotChange>0.0->{
                    goldSpotPricetextView.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.ic_arrow_drop_up),null,null,null)
                    getString(R.string.green_positive)
                }
                goldSpotChange<0.0->{
                    goldSpotPricetextView.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.ic_arrow_drop_down),null,null,null)
                    getString(R.string.red_negative)
                }
                else->{
                    goldSpotPricetextView.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.ic_arrow_drop_down_transparent),null,null,null)
                    "#000000"
                }
            }
            // The colour is chosen in the when above, as a green or red string resource or black,
            // and is parsed once here.
            goldSpotPricetextView.setTextColor(Color.parseColor(color))
        }
    }


}
