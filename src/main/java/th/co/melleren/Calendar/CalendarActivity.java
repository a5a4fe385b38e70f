/*
 * Runs a customer calendar screen that loads month summaries and single-day details from the
 * server as the user moves through a BECalendarView. onCreate binds the views and registers the
 * activity as the calendar listener. It then loads the current month through onMonthChanged and
 * the current day through loadPortfolioDetail. Later month changes and date selections call the
 * same two methods. Each method builds a request map with operation, requestId, appVersion, lang
 * and an optional authToken, then enqueues a RetrofitApi call. The call's callback receives a
 * fresh MutableLiveData, and a matching observer watches it with this activity as its lifecycle
 * owner.
 */
package th.co.melleren.Calendar;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.BaseActivity;
import app.calendar.CalendarBackClickListener;
import app.client.core.calendar.CalendarMonthObserver;
import app.calendar.CalendarObserver;
import app.calendar.CalendarViewModel;
import app.calendar.network.CustomerCalendarCallback;
import app.calendar.network.CustomerCalendarDetailCallback;
import app.errors.SecurePrefs;

import androidx.lifecycle.MutableLiveData;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.internal.connection.RealConnectionPool;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.R;
import th.co.melleren.UI.BECalendar.BECalendarView;
import th.co.melleren.UI.LoadingView;
import androidx.lifecycle.ViewModelProviders;
import app.util.AppUtils;
import okhttp3.internal.concurrent.TaskRunner;

/**
 * BECalendarView reaches this listener through onDateSelected and onMonthChanged once
 * setBeCalendarListener(this) runs in onCreate.
 */
public final class CalendarActivity extends BaseActivity implements BECalendarView.CalendarListener {
    public static final int stateNone = 0;
    public BECalendarView calendarView;
    public ImageView imvBack;
    public LoadingView loadingCalendarAct;
    public RecyclerView recListCalendarAct;
    public TextView txvDataNotFoundCalanderAct;
    public TextView txvDateCalendarAct;
    /**
     * This is set in onCreate. Both request methods check it for null and skip the network call
     * when no model is present.
     */
    public CalendarViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        View findViewById = findViewById(R.id.imvBack_CalendarAct);
        this.imvBack = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.txvDate_CalendarAct);
        this.txvDateCalendarAct = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.calendar_CalendarAct);
        this.calendarView = (BECalendarView) findViewById3;
        View findViewById4 = findViewById(R.id.txvDataNotFound_CalanderAct);
        this.txvDataNotFoundCalanderAct = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.recList_CalendarAct);
        this.recListCalendarAct = (RecyclerView) findViewById5;
        View findViewById6 = findViewById(R.id.loading_CalendarAct);
        this.loadingCalendarAct = (LoadingView) findViewById6;
        // The listener is registered before the first loads, so later user actions on the calendar
        // go through the same methods.
        this.calendarView.setBeCalendarListener(this);
        this.imvBack.setOnClickListener(new CalendarBackClickListener(this));
        this.viewModel = ViewModelProviders.of(this).get(CalendarViewModel.class);
        Calendar instance = Calendar.getInstance();
        int month = instance.get(Calendar.MONTH);
        int year = instance.get(Calendar.YEAR);
        // The month from Calendar.MONTH is zero-based, which is what onMonthChanged expects,
        // because it adds 1 itself when formatting.
        onMonthChanged(month, year);
        // Day, month and year all come from the same Calendar instance, so the first detail
        // request matches the month loaded just before it.
        loadPortfolioDetail(instance.get(Calendar.DAY_OF_MONTH), instance.get(Calendar.MONTH), instance.get(Calendar.YEAR));
    }

    /**
     * Only a selection loads details; a call with selected false does nothing.
     */
    @Override
    public void onDateSelected(int day, int month, int year, boolean selected) {
        if (selected) {
            loadPortfolioDetail(day, month, year);
        }
    }

    /**
     * The loading view is made visible before the model check, so it shows even when no request is
     * sent.
     */
    public final void loadPortfolioDetail(int day, int month, int year) {
        LoadingView loadingView2 = this.loadingCalendarAct;
        loadingView2.setVisibility(View.VISIBLE);
        CalendarViewModel calendarViewModel = this.viewModel;
        if (calendarViewModel != null) {
            String token = SecurePrefs.getAuthToken(this);
            Objects.requireNonNull(calendarViewModel.repository);
            MutableLiveData response = new MutableLiveData<>();
            AppUtils.createQueues();
            TimeUnit unit = TimeUnit.MINUTES;
            AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, unit), "delegate");
            Authenticator defaultAuth = Authenticator.NONE;
            OkHttpClient.Companion clientDefaults = OkHttpClient.Companion;
            List<ConnectionSpec> defaultSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
            List<Protocol> defaultProtocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
            CertificatePinner defaultPinner = CertificatePinner.DEFAULT;
            TimeUnit timeoutUnit = TimeUnit.SECONDS;
            RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(timeoutUnit, "unit", "timeout", 600L,
                    timeoutUnit, timeoutUnit, "unit", "timeout", 600L, timeoutUnit, timeoutUnit, "unit", "timeout",
                    600L, timeoutUnit, "https://api.example/api/"),
                    "Builder()\n              \u2026\n                .build()", RetrofitApi.class);
            // Calendar months are zero-based; the service expects day-month-year with months from 1.
            Log.d("text", "DateCallService " + day + "-" + (month + 1) + "-" + year);
            // The map is sent as the request's parameter map, and the date goes as a separate
            // argument.
            HashMap<String, String> map = new HashMap<>();
            AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                    "YOUR_APP_ID", "requestId");
            map.put("operation", "getCustomerCalendar");
            map.put("appVersion", "1.0.10");
            // compareTo("") returns 0 only for an empty string, so an empty token leaves authToken
            // out of the map. A null token would throw a NullPointerException here.
            if (token.compareTo("") != 0) {
                map.put("authToken", token);
            }
            // lang is "th" when AppUtils.isCurrentLanguage("th") returns true, and "en" in every
            // other case.
            map.put("lang", AppUtils.isCurrentLanguage("th") ? "th" : "en");
            // The date is formatted as day-month-year with a 1-based month and no zero padding.
            // For example, day 5 with month 0 gives "5-1-" followed by the year.
            api.getCustomerPortfolioDetail(map, day + "-" + (month + 1) + "-" + year)
                    .enqueue(new CustomerCalendarDetailCallback(response));
            // Each call creates and observes its own LiveData, so responses from separate date
            // requests reach separate observers.
            response.observe(this, new CalendarObserver(this));
        }
    }

    /**
     * The month is zero-based, as the BECalendarView and Calendar.MONTH supply it, and it is
     * shifted to 1-based only when the request path is built.
     */
    @Override
    public void onMonthChanged(int month, int year) {
        CalendarViewModel calendarViewModel = this.viewModel;
        if (calendarViewModel != null) {
            String token = SecurePrefs.getAuthToken(this);
            Objects.requireNonNull(calendarViewModel.repository);
            MutableLiveData response = new MutableLiveData<>();
            AppUtils.createQueues();
            TimeUnit unit = TimeUnit.MINUTES;
            AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, unit), "delegate");
            Authenticator defaultAuth = Authenticator.NONE;
            OkHttpClient.Companion clientDefaults = OkHttpClient.Companion;
            List<ConnectionSpec> defaultSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
            List<Protocol> defaultProtocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
            CertificatePinner defaultPinner = CertificatePinner.DEFAULT;
            TimeUnit timeoutUnit = TimeUnit.SECONDS;
            RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(timeoutUnit, "unit", "timeout", 600L,
                    timeoutUnit, timeoutUnit, "unit", "timeout", 600L, timeoutUnit, timeoutUnit, "unit", "timeout",
                    600L, timeoutUnit, "https://api.example/api/"),
                    "Builder()\n              \u2026\n                .build()", RetrofitApi.class);
            // The map starts from AppUtils.createMap. The later put for "operation" replaces any
            // value already stored under that key, because HashMap keeps one value per key.
            HashMap<String, String> map = AppUtils.createMap("getCustomerCalendar", "operation", token, "token");
            AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                    "YOUR_APP_ID", "requestId");
            map.put("operation", "getCustomerCalendar");
            map.put("appVersion", "1.0.10");
            if (token.compareTo("") != 0) {
                map.put("authToken", token);
            }
            map.put("lang", AppUtils.isCurrentLanguage("th") ? "th" : "en");
            // The month path is month-year with a 1-based month. For example, month 11 gives "12-"
            // followed by the year.
            api.getCustomerCalendar(map, (month + 1) + "-" + year).enqueue(new CustomerCalendarCallback(response));
            // The observer receives the zero-based month and year this request was made for, so it
            // can tell which month the response belongs to.
            response.observe(this, new CalendarMonthObserver(this, month, year));
        }
    }
}
