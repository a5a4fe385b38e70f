/*
 * Shows the user's inbox notifications and acts on taps. onCreate binds the views, attaches the
 * back and scroll listeners and starts a load with nextId -1, and onNewIntent starts another such
 * load. loadNotifications builds a Retrofit client and sends a getInboxNotification request
 * asynchronously. It then hands the LiveData result and the requested nextId to an
 * InboxNotificationObserver tied to this activity's lifecycle. onItemClick first sends a
 * setReadInboxNotification request for unread items that have an id, then, without waiting for it,
 * opens a screen chosen by the item's notification type.
 */
package th.co.melleren.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Authenticator;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import app.ui.ids.BaseActivity;
import app.api.callback2.InboxNotificationCallback;
import app.api.callback.BaseResultCallback;
import app.setting.BackClickListener;
import app.setting.InboxNotificationObserver;
import app.setting.NotificationScrollListener;
import app.setting.NotificationStateObserver;
import app.setting.NotificationViewModel;
import app.notification.inbox.NotificationItemAdapter;
import app.errors.SecurePrefs;

import androidx.lifecycle.ViewModelProviders;
import app.util.AppUtils;

import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Main.MainPageActivity;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellAllActivity;
import th.co.melleren.Model.GetInboxNotificationResultModel;
import th.co.melleren.R;
import th.co.melleren.UI.LoadingView;
import th.co.melleren.Web.WebActivity;

/**
 * Implements NotificationItemAdapter.OnItemClickListener, so an adapter given this activity as its
 * listener delivers each tapped inbox item to onItemClick.
 */
public final class NotificationActivity extends BaseActivity implements NotificationItemAdapter.OnItemClickListener {
    public static final int DEFAULT_ZERO = 0;

    /**
     * Set in onCreate; while it is null, loadNotifications and the mark-read step of onItemClick
     * silently do nothing.
     */
    public NotificationViewModel notificationViewModel;
    // declare all components's fields for getting a data object from layout xml
    public ImageView backButton;
    public RecyclerView recInboxNotificationAct;
    public LoadingView loadingView;
    public TextView txvDataNotFoundNotificationAct;
    public NestedScrollView nestedScrollView;
    public LinearLayout loadMoreLayout;
    // default value for handled loading more
    public boolean canLoadMore = true;
    /**
     * Never added to or cleared in this class, not even when onNewIntent reloads with -1.
     */
    public ArrayList<GetInboxNotificationResultModel.Result> notifications = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // call method from parent class
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which resolve ids against this content view.
        setContentView(R.layout.activity_notification);

        notificationViewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);

        View backView = this.findViewById(R.id.imvBack_NotificationsAct);
        // checkNotNullExpressionValue throws if the id is missing from activity_notification, so
        // every lookup here is a hard requirement on the layout; the message string only appears
        // in that exception.
        Intrinsics.checkNotNullExpressionValue(backView, "findViewById<ImageView>(\u2026imvBack_NotificationsAct)");
        this.backButton = (ImageView) backView;
        View viewById = this.findViewById(R.id.txvTitle_NotificationsAct);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById<TextView>(R\u2026xvTitle_NotificationsAct)");
        TextView titleText = (TextView) viewById;
        View viewById2 = this.findViewById(R.id.recInbox_NotificationAct);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById<RecyclerVie\u2026recInbox_NotificationAct)");
        this.recInboxNotificationAct = (RecyclerView) viewById2;
        View viewById3 = this.findViewById(R.id.loading_NotificationAct);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById<LoadingView\u2026.loading_NotificationAct)");
        this.loadingView = (LoadingView) viewById3;
        View viewById4 = this.findViewById(R.id.txvDataNotFound_NotificationAct);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById<TextView>(R\u2026NotFound_NotificationAct)");
        this.txvDataNotFoundNotificationAct = (TextView) viewById4;
        View viewById5 = this.findViewById(R.id.nestedScrollView_NotificationAct);
        Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById<NestedScrol\u2026rollView_NotificationAct)");
        this.nestedScrollView = (NestedScrollView) viewById5;
        View viewById6 = this.findViewById(R.id.llyLoadmore_NotificationAct);
        Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById<LinearLayou\u2026Loadmore_NotificationAct)");
        this.loadMoreLayout = (LinearLayout) viewById6;
        // set callback handling from interface listener
        ImageView imageView = this.backButton;
        // Both null checks pass right after the assignments above; the fallbacks throw
        // UninitializedPropertyAccessException naming the field.
        if (imageView != null) {
            imageView.setOnClickListener(new BackClickListener(this));
            NestedScrollView nestedScrollView2 = this.nestedScrollView;
            if (nestedScrollView2 != null) {
                nestedScrollView2.setOnScrollChangeListener(new NotificationScrollListener(this));
                // -1 is the nextId used for a fresh load here and in onNewIntent; the same value
                // reaches the observer, so it knows which request a result answers.
                loadNotifications(-1);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("nestedScrollViewNotificationAct");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imvBackNotificationsAct");
        throw null;
    }

    /**
     * Sends one inbox request and returns at once; the response arrives later on the LiveData made
     * here. Each call builds a new client, LiveData and observer, so overlapping calls each
     * deliver to their own InboxNotificationObserver.
     */
    public final void loadNotifications(long nextId) {
        NotificationViewModel notificationViewModel2 = this.notificationViewModel;
        if (notificationViewModel2 != null) {
            // The Kotlin checks throw if the stored token is null; an empty token passes and is
            // only kept out of the authToken entry below.
            String token = SecurePrefs.getAuthToken(this);
            Intrinsics.checkNotNullParameter(token, "token");
            Objects.requireNonNull(notificationViewModel2.repository);
            Intrinsics.checkNotNullParameter(token, "token");
            MutableLiveData liveData = new MutableLiveData<>();
            // builds the API client
            Intrinsics.checkNotNullParameter("https://api.example/api/", "api_url");
            AppUtils.createQueues();
            TimeUnit unit = TimeUnit.MINUTES;
            Intrinsics.checkNotNullParameter(unit, "timeUnit");
            // A new OkHttp pool allowing 5 idle connections kept alive for 5 minutes is created on
            // every call and passed to AppUtils.checkRequest.
            AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, unit), "delegate");
            Intrinsics.checkNotNullParameter(EventListener.NONE, "$this$asFactory");
            Authenticator authenticator = Authenticator.NONE;
            Intrinsics.checkNotNullExpressionValue(SocketFactory.getDefault(), "SocketFactory.getDefault()");
            OkHttpClient.Companion companion = OkHttpClient.Companion;
            List<ConnectionSpec> connectionSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
            List<Protocol> protocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
            CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
            TimeUnit seconds = TimeUnit.SECONDS;
            // Each of the three argument groups pairs 600L with TimeUnit.SECONDS beside the word
            // timeout, which is 10 minutes each.
            RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(seconds, "unit", "timeout", 600L, seconds, seconds,
                    "unit", "timeout", 600L, seconds, seconds, "unit", "timeout", 600L, seconds,
                    "https://api.example/api/"),
                    "Builder()\n              \u2026\n                .build()", RetrofitApi.class);
            // request parameters
            HashMap map = AppUtils.createMap("getInboxNotification", "operation", token, "token");
            AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                    "DemoApp_Mobile", "requestId");
            // put replaces any value createMap or putRandomUuid stored under the same key, so
            // these explicit entries are the ones sent.
            map.put("operation", "getInboxNotification");
            map.put("appVersion", "1.0.10");
            // Example: a stored token of "" sends no authToken key at all.
            if (token.compareTo("") != 0) {
                map.put("authToken", token);
            }
            // Only Thai as the current language sends "th"; any other, for example French, falls
            // back to "en".
            map.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
            // enqueue runs the call off the main thread; InboxNotificationCallback receives
            // liveData, the object observed on the next line.
            api.getInboxNotification(map, nextId).enqueue(new InboxNotificationCallback(liveData));
            // With this activity as lifecycle owner the observer only fires while the activity is
            // started and is removed when it is destroyed.
            liveData.observe(this, new InboxNotificationObserver(this, nextId));
        }
    }

    /**
     * Runs when an intent is delivered to this existing instance; each delivery triggers a fresh
     * load with -1.
     */
    @Override
    public void onNewIntent(Intent newIntent) {
        // call method from parent class
        super.onNewIntent(newIntent);
        loadNotifications(-1);
    }

    /**
     * The mark-read request is asynchronous and navigation does not wait for it, so the next
     * screen may open before the server has the update.
     */
    @Override
    public void onItemClick(GetInboxNotificationResultModel.Result.Item notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        // Read items, items with a null id, and a null view model all skip the mark-read request
        // and go straight to navigation.
        if (!notification.isRead()) {
            Number notificationId = notification.getNotificationId();
            if (notificationId != null) {
                long id = notificationId.longValue();
                NotificationViewModel notificationViewModel2 = this.notificationViewModel;
                if (notificationViewModel2 != null) {
                    String token = SecurePrefs.getAuthToken(this);
                    Intrinsics.checkNotNullParameter(token, "token");
                    Objects.requireNonNull(notificationViewModel2.repository);
                    Intrinsics.checkNotNullParameter(token, "token");
                    MutableLiveData liveData = new MutableLiveData<>();
                    // builds the API client
                    Intrinsics.checkNotNullParameter("https://api.example/api/", "api_url");
                    AppUtils.createQueues();
                    TimeUnit unit = TimeUnit.MINUTES;
                    Intrinsics.checkNotNullParameter(unit, "timeUnit");
                    AppUtils.checkRequest(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, unit), "delegate");
                    Intrinsics.checkNotNullParameter(EventListener.NONE, "$this$asFactory");
                    Authenticator authenticator = Authenticator.NONE;
                    Intrinsics.checkNotNullExpressionValue(SocketFactory.getDefault(), "SocketFactory.getDefault()");
                    OkHttpClient.Companion companion = OkHttpClient.Companion;
                    List<ConnectionSpec> connectionSpecs = OkHttpClient.Companion.getDEFAULT_CONNECTION_SPECS$okhttp();
                    List<Protocol> protocols = OkHttpClient.Companion.getDEFAULT_PROTOCOLS$okhttp();
                    CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
                    TimeUnit seconds = TimeUnit.SECONDS;
                    RetrofitApi api = (RetrofitApi) AppUtils.createService(AppUtils.createRetrofitBuilder(seconds, "unit", "timeout", 600L, seconds,
                            seconds, "unit", "timeout", 600L, seconds, seconds, "unit", "timeout", 600L, seconds,
                            "https://api.example/api/"),
                            "Builder()\n              \u2026\n                .build()", RetrofitApi.class);
                    // request parameters
                    HashMap map = AppUtils.createMap("setReadInboxNotification", "operation", token, "token");
                    AppUtils.putRandomUuid("randomUUID().toString()", "(this as java.lang.String).toUpperCase()", map, "appId",
                            "DemoApp_Mobile", "requestId");
                    map.put("operation", "setReadInboxNotification");
                    map.put("appVersion", "1.0.10");
                    if (token.compareTo("") != 0) {
                        map.put("authToken", token);
                    }
                    map.put("lang", !AppUtils.isCurrentLanguage("th") ? "en" : "th");
                    api.setReadInboxNotification(map, id).enqueue(new BaseResultCallback(liveData));
                    // The shared NotificationStateObserver.INSTANCE is registered on each new
                    // LiveData with this activity as owner, so every registration is dropped on
                    // destroy.
                    liveData.observe(this, NotificationStateObserver.INSTANCE);
                }
            }
        }
        String status = notification.getNotificationType();

        Intent intent;
        if (status != null) {
            // The String switch matches exact, case-sensitive values; a null type, a lowercase
            // "news" or any unlisted type opens nothing.
            switch (status) {
                case "NEWS":
                    // NEWS and REVIEW behave alike: WebActivity gets typeDisplay as title plus the
                    // url, and a null url opens nothing.
                    String url = notification.getUrl();
                    if (url != null) {
                        Intent intent2 = new Intent(this, WebActivity.class);
                        intent2.putExtra("title", notification.getTypeDisplay());
                        intent2.putExtra("url", url);
                        startActivity(intent2);
                        return;
                    }
                    return;
                case "REVIEW":
                    String url2 = notification.getUrl();
                    if (url2 != null) {
                        Intent intent22 = new Intent(this, WebActivity.class);
                        intent22.putExtra("title", notification.getTypeDisplay());
                        intent22.putExtra("url", url2);
                        startActivity(intent22);
                        return;
                    }
                    return;
                case "PRICE_ALERT":
                    // TextUtils.isEmpty treats null and "" alike, so either one opens
                    // MainPageActivity without the gotoBuySell extra.
                    String authtoken = SecurePrefs.getUsername(this);
                    if (!TextUtils.isEmpty(authtoken)) {
                        intent = new Intent(this, MainPageActivity.class);
                        intent.putExtra("gotoBuySell", true);
                    } else {
                        intent = new Intent(this, MainPageActivity.class);
                    }
                    // NEW_TASK with CLEAR_TASK removes the existing task, this activity included,
                    // so MainPageActivity becomes the root and Back cannot return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                case "PLACE_ORDER":
                    // PLACE_ORDER, PROFIT_LOSS and DUE_DATE all open BuySellAllActivity with no
                    // extras, on top of this activity.
                    intent = new Intent(this, BuySellAllActivity.class);
                    startActivity(intent);
                    return;
                case "PROFIT_LOSS":
                    intent = new Intent(this, BuySellAllActivity.class);
                    startActivity(intent);
                    return;
                case "DUE_DATE":
                    intent = new Intent(this, BuySellAllActivity.class);
                    startActivity(intent);
                    return;
                case "ADMIN":
                    // These four extra keys must match the ones NotificationDetailActivity reads
                    // in onCreate.
                    intent = new Intent(this, NotificationDetailActivity.class);
                    intent.putExtra("title", notification.getTitle());
                    intent.putExtra("typeDisplay", notification.getTypeDisplay());
                    intent.putExtra("body", notification.getBody());
                    intent.putExtra("time", notification.getTime());
                    startActivity(intent);
                    return;
                default:
                    return;
            }
        }
    }
}
