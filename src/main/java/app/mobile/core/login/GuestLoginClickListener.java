/*
 * Starts a guest log-in when clicked: the loading layout is shown, a Retrofit API is built through
 * AppUtils, and the request map is filled. The map is posted with the app version, device name, OS
 * version and device ID. LoginCallback writes the reply into a LiveData made for this click, which
 * LoginStatusObserver watches on the activity's lifecycle.
 */
package app.mobile.core.login;

import android.os.Build;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.auth.network.LoginCallback;
import app.login.pin.LoginStatusObserver;
import app.util.AppUtils;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Login.LoginActivity;

/**
 * Logs in as a guest: Login/loginWithGuest with this device's details; LoginStatusObserver saves
 * the guest session and opens the main page.
 */
public final class GuestLoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public GuestLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.loadingLayout.setVisibility(View.VISIBLE);
        // Each click makes its own LiveData, so replies of earlier clicks never reach this
        // observer.
        MutableLiveData liveData = new MutableLiveData<>();
        TimeUnit seconds = TimeUnit.SECONDS;
        RetrofitApi api = AppUtils.createService(AppUtils.createRetrofitBuilder(seconds, "unit", "timeout", 600L, seconds, seconds,
                "unit", "timeout", 600L, seconds, seconds, "unit", "timeout", 600L, seconds,
                "https://api.example/api/"), "Builder().build()", RetrofitApi.class);
        HashMap map = AppUtils.createMap("loginWithGuest", "operation", "", "token");
        AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                "YOUR_APP_ID", "requestId");
        map.put("operation", "loginWithGuest");
        map.put("appVersion", "1.0.10");
        // Any language other than Thai sends "en".
        map.put("lang", AppUtils.isCurrentLanguage("th") ? "th" : "en");
        // The device name is brand and model joined by a space. The ID comes from
        // LoginClickListener.deviceId, so guest and password log-ins send the same one.
        api.postLoginWithGuest(map, "1.0.10", Build.BRAND + " " + Build.MODEL, "android " + Build.VERSION.RELEASE,
                LoginClickListener.deviceId(activity)).enqueue(new LoginCallback(liveData));
        liveData.observe(activity, new LoginStatusObserver(activity));
    }
}
