/*
 * Shows a confirmation screen for a gold buy or sell order. onCreate binds the views, gives the
 * activity to the click listeners, and reads the order's asset, command, price and amount from the
 * Intent. It then shows the loading view and asks the server for a confirmation through Retrofit,
 * and ConfirmResultObserver watches the LiveData that receives the reply. The nullable result
 * field is shared by onBackPressed and the static timeUpGoldTrade. Once it holds a value, leaving
 * the screen first sends a request carrying its refId, then normal back handling runs.
 */
package th.co.melleren.Main.ui.buysell.BuySellConfirm;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import app.ui.ids.BaseActivity;
import app.buysell.handlers.TradeHistoryViewModel;
import app.api.callback2.BaseResultCallbackThree;
import app.api.callback2.GetConfirmBuySellCallback;
import app.buysell.confirm.listeners.BuySellSubmitClickListener;
import app.buysell.confirm.listeners.CloseClickListener;
import app.buysell.confirm.listeners.ConfirmResultObserver;
import app.buysell.confirm.listeners.EmptyRefreshObserver;
import app.buysell.confirm.listeners.EmptyResultObserver;
import app.buysell.confirm.listeners.ResultDismissClickListener;
import app.errors.SecurePrefs;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Main.ui.buysell.Model.GetConfirmBuySellResultModel;
import th.co.melleren.R;

public final class BuySellConfirmActivity extends BaseActivity {

    /**
     * Fallback for every Intent extra read in onCreate, so a missing "amount" is sent to the
     * server as 0.
     */
    public static final int DEFAULT_CODE = 0;

    public ImageView backImage;
    public TextView customerCode;
    public TextView customerName;
    public TextView action;
    public TextView product;
    public TextView quality;
    public TextView pricePerBath;
    public TextView pricePerKgLabel;
    public TextView pricePerKg;
    public TextView total;
    public Button cancelButton;
    public Button confirmButton;

    public TradeHistoryViewModel viewModel;
    public View loadingView;
    public int assetId;
    public int commandId;
    public int goldPrice;
    public int amount;
    public boolean isProcessing;

    /**
     * Confirmation reply, null until other code assigns it; while it is null, neither
     * onBackPressed nor timeUpGoldTrade contacts the server.
     */
    @Nullable
    public GetConfirmBuySellResultModel.Result result;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_sell_confirm);
        // Each lookup must come after setContentView, since findViewById searches the inflated
        // layout and would return null before it, making the listener calls below throw.
        this.loadingView = (View) this.findViewById(R.id.loading_BuySellConfirmAct);
        this.backImage = (ImageView) this.findViewById(R.id.imvBack_BuySellConfirmAct);
        this.customerCode = (TextView) this.findViewById(R.id.txvCustomerCode_BuySellConfirmAct);
        this.customerName = (TextView) this.findViewById(R.id.txvName_BuySellConfirmAct);
        this.action = (TextView) this.findViewById(R.id.txvAction_BuySellConfirmAct);
        this.product = (TextView) this.findViewById(R.id.txvProduct_BuySellConfirmAct);
        this.quality = (TextView) this.findViewById(R.id.txvQuality_BuySellConfirmAct);
        this.pricePerBath = (TextView) this.findViewById(R.id.txvPricePerBath_BuySellConfirmAct);
        this.pricePerKgLabel = (TextView) this.findViewById(R.id.txvLabelPricePerKG_BuySellConfirmAct);
        this.pricePerKg = (TextView) this.findViewById(R.id.txvPricePerKG_BuySellConfirmAct);
        this.total = (TextView) this.findViewById(R.id.txvTotal_BuySellConfirmAct);
        this.confirmButton = (Button) this.findViewById(R.id.btnConfirm_BuySellConfirmAct);
        this.cancelButton = (Button) this.findViewById(R.id.btnCancel_BuySellConfirmAct);

        // Each listener is handed this activity instance rather than a copy of any field.
        this.backImage.setOnClickListener(new CloseClickListener(this));
        this.cancelButton.setOnClickListener(new ResultDismissClickListener(this));
        this.confirmButton.setOnClickListener(new BuySellSubmitClickListener(this));

        // ViewModelProviders.of(this) scopes the view model to this activity, so it survives
        // configuration changes.
        this.viewModel = ViewModelProviders.of(this).get(TradeHistoryViewModel.class);
        this.assetId = getIntent().getIntExtra("assetId", BuySellConfirmActivity.DEFAULT_CODE);
        this.commandId = getIntent().getIntExtra("commandId", BuySellConfirmActivity.DEFAULT_CODE);
        this.goldPrice = getIntent().getIntExtra("goldPrice", BuySellConfirmActivity.DEFAULT_CODE);
        this.amount = getIntent().getIntExtra("amount", BuySellConfirmActivity.DEFAULT_CODE);

        // The loading view is shown before the request is sent; nothing in this method hides it
        // again.
        loadingView.setVisibility(View.VISIBLE);

        if (this.viewModel != null) {
            // An empty token means no authToken key is added to the request map below.
            String token = SecurePrefs.getAuthToken(this);
            MutableLiveData liveData = new MutableLiveData();
            // Connect, read and write timeouts are 600 seconds each, which is ten minutes apiece.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(600L, TimeUnit.SECONDS)
                    .readTimeout(600L, TimeUnit.SECONDS)
                    .writeTimeout(600L, TimeUnit.SECONDS)
                    .build();
            RetrofitApi api = new Retrofit.Builder()
                    .baseUrl("https://api.example/api/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RetrofitApi.class);
            // Request envelope: a fresh upper-cased UUID for every call, app id, operation name,
            // app version, an optional auth token and the language.
            HashMap map = new HashMap();
            map.put("requestId", UUID.randomUUID().toString().toUpperCase());
            map.put("appId", "YOUR_APP_ID");
            map.put("operation", "getConfirmGoldTrade");
            map.put("appVersion", "1.0.10");
            // compareTo("") is non-zero for any non-empty token.
            if (token.compareTo("") != 0) {
                map.put("authToken", token);
            }
            // Only a device language of "th" sends "th"; any other language, for example "fr",
            // sends "en".
            map.put("lang", !"th".equals(Locale.getDefault().getLanguage()) ? "en" : "th");
            // enqueue runs the call asynchronously and gives liveData to
            // GetConfirmBuySellCallback. Because the activity is the LifecycleOwner, the observer
            // gets values only while the activity is started and is removed when it is destroyed.
            api.getConfirmGoldTrade(map, this.assetId, this.commandId, this.goldPrice, this.amount).enqueue(new GetConfirmBuySellCallback(liveData));
            liveData.observe(this, new ConfirmResultObserver(this));
        }
    }

    @Override
    public void onBackPressed() {
        // The field is read once so that the null check and getRefId use the same object.
        GetConfirmBuySellResultModel.Result result = this.result;
        if (result != null) {
            if (this.viewModel != null) {
                String token = SecurePrefs.getAuthToken(this);
                // The returned LiveData is observed with the shared EmptyResultObserver instance,
                // tied to this activity's lifecycle.
                this.viewModel.setPriceProfitLoss(token, result.getRefId()).observe(this, EmptyResultObserver.INSTANCE);
            }
        }

        // Runs whether or not the request was sent and does not wait for its reply, so back always
        // leaves the screen.
        super.onBackPressed();
    }

    // Lets the static handler go back without running this class's onBackPressed.
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Mirrors onBackPressed but builds its own client and calls timeupGoldTrade with the refId. It
     * then goes back through callSuperOnBackPressed, so onBackPressed's own setPriceProfitLoss
     * request is not sent a second time.
     */
    public static final void timeUpGoldTrade(BuySellConfirmActivity activity) {
        GetConfirmBuySellResultModel.Result result = activity.result;
        if (result != null) {
            if (activity.viewModel != null) {
                String token = SecurePrefs.getAuthToken(activity);
                String refId = result.getRefId();
                MutableLiveData liveData = new MutableLiveData();
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(600L, TimeUnit.SECONDS)
                        .readTimeout(600L, TimeUnit.SECONDS)
                        .writeTimeout(600L, TimeUnit.SECONDS)
                        .build();
                RetrofitApi api = new Retrofit.Builder()
                        .baseUrl("https://api.example/api/")
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(RetrofitApi.class);
                HashMap map = new HashMap();
                map.put("requestId", UUID.randomUUID().toString().toUpperCase());
                map.put("appId", "YOUR_APP_ID");
                map.put("operation", "setPriceProfitLoss");
                map.put("appVersion", "1.0.10");
                if (token.compareTo("") != 0) {
                    map.put("authToken", token);
                }
                map.put("lang", !"th".equals(Locale.getDefault().getLanguage()) ? "en" : "th");
                // BaseResultCallbackThree is given liveData, and EmptyRefreshObserver watches it
                // with the activity as lifecycle owner.
                api.timeupGoldTrade(map, refId).enqueue(new BaseResultCallbackThree(liveData));
                liveData.observe(activity, EmptyRefreshObserver.INSTANCE);
            }
        }

        activity.callSuperOnBackPressed();
    }
}
