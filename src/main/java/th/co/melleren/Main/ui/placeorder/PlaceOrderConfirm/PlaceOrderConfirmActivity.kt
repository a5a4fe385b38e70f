/*
 * Shows an order-confirmation screen and starts the request that fills it. onCreate binds the
 * views and tries to cap the expiry-date spinner's dropdown height. It then attaches the back,
 * cancel and confirm listeners and reads four int extras from the launching intent. Finally it
 * shows the loading view and enqueues a getConfirmPlaceOrder call whose outcome reaches
 * ConfirmDataObserver through a MutableLiveData. The extras must be read before the request is
 * built, because they are passed to the call as arguments.
 */
package th.co.melleren.Main.ui.placeorder.PlaceOrderConfirm

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.ui.ids.BaseActivity
import app.placeorder.confirm.BackPressButtonListener
import app.placeorder.confirm.BackPressClickListener
import app.placeorder.confirm.ConfirmDataObserver
import app.placeorder.confirm.ConfirmOrderClickListener
import app.placeorder.confirm.PlaceOrderConfirmViewModel
import app.network.callback.ConfirmPlaceOrderResultCallback
import app.errors.SecurePrefs
import app.errors.Resource
import th.co.melleren.Main.ui.placeorder.Model.GetConfirmPlaceOrderResultModel
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import th.co.melleren.Connection.RetrofitApi
import th.co.melleren.R
import java.util.Locale
import java.util.Objects
import java.util.UUID
import java.util.concurrent.TimeUnit

class PlaceOrderConfirmActivity : BaseActivity() {
    companion object {
        const val unsetValue = 0
    }


    lateinit var loadingView : View
    lateinit var backImage : ImageView
    lateinit var customerCodeText : TextView
    lateinit var nameText : TextView
    lateinit var actionText : TextView
    lateinit var productText : TextView
    lateinit var qualityText : TextView
    lateinit var pricePerBathText : TextView
    lateinit var labelPricePerKgText : TextView
    lateinit var pricePerKgText : TextView
    lateinit var totalText : TextView
    lateinit var expDateSpinner : Spinner
    lateinit var confirmButton : Button
    lateinit var cancelButton : Button

    @JvmField
    public var assetId : Int = 0
    @JvmField
    public var commandId : Int = 0
    public var goldPrice : Int = 0
    public var amount : Int = 0

    public  var dataLoaded : Boolean = false

    public  var viewModel : PlaceOrderConfirmViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_place_order_confirm)

        loadingView = findViewById(R.id.loading_PlaceOrderConfirmAct) as View
        backImage = findViewById(R.id.imvBack_PlaceOrderConfirmAct) as ImageView
        customerCodeText = findViewById(R.id.txvCustomerCode_PlaceOrderConfirmAct) as TextView
        nameText = findViewById(R.id.txvName_PlaceOrderConfirmAct) as TextView
        actionText = findViewById(R.id.txvAction_PlaceOrderConfirmAct) as TextView
        productText = findViewById(R.id.txvProduct_PlaceOrderConfirmAct) as TextView
        qualityText = findViewById(R.id.txvQuality_PlaceOrderConfirmAct) as TextView
        pricePerBathText = findViewById(R.id.txvPricePerBath_PlaceOrderConfirmAct) as TextView
        labelPricePerKgText = findViewById(R.id.txvLabelPricePerKG_PlaceOrderConfirmAct) as TextView
        pricePerKgText = findViewById(R.id.txvPricePerKG_PlaceOrderConfirmAct) as TextView
        totalText = findViewById(R.id.txvTotal_PlaceOrderConfirmAct) as TextView
        expDateSpinner = findViewById(R.id.spnExpDate_PlaceOrderConfirmAct) as Spinner
        confirmButton = findViewById(R.id.btnConfirm_PlaceOrderConfirmAct) as Button
        cancelButton = findViewById(R.id.btnCancel_PlaceOrderConfirmAct) as Button

        // Reflection reads the spinner's private mPopup field and sets its height to 500 px. If
        // the field is missing, inaccessible or not a ListPopupWindow, the matching exception is
        // caught and the spinner keeps its default dropdown height.
        try {
            val popup = Spinner::class.java.getDeclaredField("mPopup")
            popup.isAccessible = true

            // Get private mPopup member variable and try cast to ListPopupWindow
            val popupWindow = popup.get(expDateSpinner) as ListPopupWindow

            // Set popupWindow height to 500px
            popupWindow.height = 500
        } catch (e: NoClassDefFoundError) {
            // silently fail...
        } catch (e: ClassCastException) {
            // silently fail...
        } catch (e: NoSuchFieldException) {
            // silently fail...
        } catch (e: IllegalAccessException) {
            // silently fail...
        }


        // Listeners are attached only after every view has been bound above, since each view is
        // lateinit and would throw if used earlier.
        backImage.setOnClickListener(BackPressClickListener(this))
        cancelButton.setOnClickListener(BackPressButtonListener(this))
        confirmButton.setOnClickListener(ConfirmOrderClickListener(this))

        viewModel = ViewModelProvider(this)
            .get<PlaceOrderConfirmViewModel>(PlaceOrderConfirmViewModel::class.java)

        // Any extra absent from the intent falls back to 0, and that 0 is sent to the API
        // unchanged.
        assetId = intent.getIntExtra("assetId", 0)
        commandId = intent.getIntExtra("commandId", 0)
        goldPrice = intent.getIntExtra("goldPrice", 0)
        amount = intent.getIntExtra("amount",0)

        // The loading view is shown before the request is queued, so it is already visible while
        // the call is in flight.
        loadingView.visibility = View.VISIBLE
        if(viewModel != null) {
            val token = SecurePrefs.getAuthToken(this)
            // If the view model has no repository, this throws a NullPointerException before any
            // request is sent.
            Objects.requireNonNull(viewModel!!.repository)
            val liveData = MutableLiveData<Resource<GetConfirmPlaceOrderResultModel>>()

            // A new Retrofit client is built on each onCreate, with connect, read and write
            // timeouts of 600 seconds each. Gson turns the JSON reply into the model type.
            val api = Retrofit.Builder()
                .baseUrl("https://appapi.example/api/")
                .client(
                    OkHttpClient.Builder()
                        .connectTimeout(600L, TimeUnit.SECONDS)
                        .readTimeout(600L, TimeUnit.SECONDS)
                        .writeTimeout(600L, TimeUnit.SECONDS)
                        .build()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RetrofitApi::class.java)

            val map = HashMap<String, String>()
            map["appId"] = "YOUR_APP_ID"
            // Each request gets a fresh random UUID in upper case, for example 36 characters
            // including hyphens.
            map["requestId"] = UUID.randomUUID().toString().toUpperCase()
            map["operation"] = "getConfirmPlaceOrder"
            map["appVersion"] = "1.0.10"
            // The authToken entry is added only when the stored token is not empty; otherwise the
            // key is left out of the map.
            if (token != "") {
                map["authToken"] = token
            }
            // Any default language other than Thai is sent as "en", so "ja" or "fr" both become
            // "en".
            map["lang"] = if (Locale.getDefault().language == "th") "th" else "en"

            // enqueue runs the call asynchronously and hands its outcome to
            // ConfirmPlaceOrderResultCallback, which is built with liveData.
            api.getConfirmPlaceOrder(map, assetId, commandId, goldPrice, amount)
                .enqueue(ConfirmPlaceOrderResultCallback(liveData))
            // Because observation is tied to this activity's lifecycle, updates arrive only while
            // it is active. LiveData also delivers any value already set, so observing after
            // enqueue does not lose a fast result.
            liveData.observe(this, ConfirmDataObserver(this))
        }
    }

}
