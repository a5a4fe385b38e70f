package app.otp.network;

import androidx.lifecycle.MutableLiveData;

import app.mobile.core.callback.ResultCallback;
import app.errors.CryptoUtil;
import app.errors.Resource;
import app.errors.Status;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Model.BaseResultModel;

/**
 * This class makes a call to the server with sendOTP function.
 * It sends a phone and pin encoded with the two values it receives.
 *
 * [Parameters]
 *
 * @param token auth token
 * @param phone phone number given from the user
 * @param pin pin number given from the user
 * @param otpType type of sending OTP
 * @param liveData contains API request reply
 **/
public final class OtpRequester implements ResultCallback {
    public final String token;
    public final String phone;
    public final String pin;
    public final int otpType;
    public final MutableLiveData<Resource<BaseResultModel>> liveData;

    @Override
    public void onError(String message) {
        // Any failure from the result callback is reported as NETWORK with a fixed message; the
        // message it receives is not passed on.
        liveData.postValue(new Resource<>(Status.NETWORK, null, "Cannot connect Server"));
    }

    @Override
    public void onSuccess(String r1, String r2) {
        // A new client and Retrofit instance are built on every call, each with 600-second
        // connect, read and write timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(600L, TimeUnit.SECONDS)
                .readTimeout(600L, TimeUnit.SECONDS)
                .writeTimeout(600L, TimeUnit.SECONDS)
                .build();
        RetrofitApi apiInterface = new Retrofit.Builder()
                .baseUrl("https://api.example/api/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RetrofitApi.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("operation", "sendOTP");
        param.put("token", token);
        param.put("appId", "YOUR_APP_ID");
        // Each call carries a fresh random UUID in upper case as its requestId.
        param.put("requestId", UUID.randomUUID().toString().toUpperCase());
        param.put("operation", "sendOTP");
        param.put("appVersion", "1.0.10");
        // token must not be null, because compareTo is called on it. authToken is added only for a
        // non-empty token, while "token" is always sent.
        if (token.compareTo("") != 0) param.put("authToken", token);
        // Any default language other than Thai is sent as "en".
        param.put("lang", !Locale.getDefault().getLanguage().equals("th") ? "en" : "th");

        // Phone and PIN are each encrypted with r1 and r2, and r1 is also sent as its own
        // argument. OtpSendCallback handles the reply.
        apiInterface.sendOTP(param, CryptoUtil.encrypt(r1, r2, phone), CryptoUtil.encrypt(r1, r2, pin), otpType, r1)
                .enqueue(new OtpSendCallback(liveData));
    }

    public OtpRequester(String token, String phone, String pin, int otpType, MutableLiveData<Resource<BaseResultModel>> liveData) {
        this.token = token;
        this.phone = phone;
        this.pin = pin;
        this.otpType = otpType;
        this.liveData = liveData;
    }
}
