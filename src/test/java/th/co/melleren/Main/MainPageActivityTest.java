/*
 * Exercises MainPageActivity under Robolectric. start() builds it with a chosen intent and waits
 * until the navigation host shows a fragment. shownTab() reads that fragment, and nextStarted()
 * polls the shadow's queue of started intents for a given screen. Most tests sign in "demo" first.
 * The guest test does not, and so meets the log-in prompt. The back end's state, read and set
 * through AppTestSupport.control, backs the push-token and forced-update checks.
 */
package th.co.melleren.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.errors.SecurePrefs;
import app.ui.dialog.OneButtonDialog;
import app.ui.ids.ViewIds;
import th.co.melleren.AppTestSupport;
import th.co.melleren.Calendar.CalendarActivity;
import th.co.melleren.Login.LoginActivity;
import th.co.melleren.Main.ui.buysell.BuySellFragment;
import th.co.melleren.Main.ui.home.HomeFragment;
import th.co.melleren.Main.ui.more.MoreFragment;
import th.co.melleren.Main.ui.placeorder.PlaceOrderFragment;
import th.co.melleren.Main.ui.pricealert.PriceAlertFragment;
import th.co.melleren.R;
import th.co.melleren.Setting.NotificationActivity;
import th.co.melleren.Statement.StatementActivity;

/** The main page: its tabs, the extras that pick one, the badge, push token, version check and icons. */
@RunWith(RobolectricTestRunner.class)
public class MainPageActivityTest {

    @Before
    public void setUp() {
        // Called before each test, so each activity starts against the back end that
        // AppTestSupport prepares.
        AppTestSupport.backend();
    }

    static MainPageActivity start(Intent intent) {
        // setup() takes the activity through create, start and resume, so the nav host fragment
        // exists. The first tab still arrives later, hence the wait.
        MainPageActivity activity = Robolectric.buildActivity(MainPageActivity.class, intent).setup().get();
        AppTestSupport.waitUntil("the first tab", () -> shownTab(activity) != null);
        return activity;
    }

    static Fragment shownTab(MainPageActivity activity) {
        // The shown tab is the nav host's primary navigation fragment, not a fragment of the
        // activity itself. It stays null until the first destination is set.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the bottom-bar item and waits until its fragment shows. */
    static Fragment showTab(MainPageActivity activity, int itemId, Class<? extends Fragment> type) {
        Fragment tab = AppTestSupport.showTab(activity, itemId, type);
        // Checks the bottom bar's selection as well as the fragment, so a tab shown without its
        // item being highlighted fails.
        assertEquals(itemId, activity.navView.getSelectedItemId());
        return tab;
    }

    static Intent nextStarted(MainPageActivity activity, Class<?> type) {
        // A one-slot array lets the lambda hand back what it polled. Each poll pops an intent, so
        // if a different screen started first, the wait stops on it and the class assertion below
        // fails.
        Intent[] started = new Intent[1];
        AppTestSupport.waitUntil(type.getSimpleName() + " to start",
                () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** The log-in prompt a guest gets: accepting it opens the log-in on a new task. */
    static void acceptLoginPrompt(MainPageActivity activity) {
        // Relies on the prompt being the latest dialog at the moment of the tap.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(activity.getString(R.string.this_function_only_user),
                ((TextView) prompt.findViewById(ViewIds.txvMessage_TwoChoiceDialog)).getText().toString());
        prompt.findViewById(ViewIds.btnPositive_TwoChoiceDialog).performClick();
        Intent login = nextStarted(activity, LoginActivity.class);
        // The log-in opens on a new, cleared task, which is why each guest test then sees the main
        // page finishing.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }

    @Test
    public void startsOnHomeAndEachTabShowsItsFragment() {
        AppTestSupport.signIn("demo");
        // An empty intent carries no extras, so the activity opens on Home.
        MainPageActivity activity = start(new Intent());
        assertTrue(shownTab(activity) instanceof HomeFragment);
        showTab(activity, R.id.navigation_buysell, BuySellFragment.class);
        showTab(activity, R.id.navigation_placeorder, PlaceOrderFragment.class);
        showTab(activity, R.id.navigation_pricealert, PriceAlertFragment.class);
        showTab(activity, R.id.navigation_more, MoreFragment.class);
        showTab(activity, R.id.navigation_home, HomeFragment.class);
    }

    @Test
    public void extrasPickTheTabOrOpenTheInbox() {
        AppTestSupport.signIn("demo");
        // "updateLang" alone selects the More tab. Adding "gotoBuySell" selects Buy/Sell instead.
        // "from"="push" keeps Home and also opens the inbox.
        MainPageActivity more = start(new Intent().putExtra("updateLang", true));
        assertTrue(shownTab(more) instanceof MoreFragment);
        MainPageActivity buySell = start(new Intent().putExtra("updateLang", true).putExtra("gotoBuySell", true));
        assertTrue(shownTab(buySell) instanceof BuySellFragment);
        assertEquals(R.id.navigation_buysell, buySell.navView.getSelectedItemId());
        MainPageActivity fromPush = start(new Intent().putExtra("from", "push"));
        assertTrue(shownTab(fromPush) instanceof HomeFragment);
        nextStarted(fromPush, NotificationActivity.class);
    }

    @Test
    public void unreadInboxShowsTheBadge() {
        AppTestSupport.signIn("demo");
        MainPageActivity activity = start(new Intent());
        // The badge is set after the inbox is fetched, so the test polls its visibility.
        AppTestSupport.waitUntil("the unread badge", () -> activity.imvNotiStatusMainPageAct.getVisibility() == View.VISIBLE);
    }

    @Test
    public void pushTokenMadeOnTheDeviceReachesTheBackEnd() {
        AppTestSupport.signIn("demo");
        start(new Intent());
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        String[] deviceId = new String[1];
        // The token upload is asynchronous. The "deviceID" pref can still be null, and the back
        // end may not yet hold an entry, so both are required before the wait ends.
        AppTestSupport.waitUntil("the token at the back end", () -> {
            deviceId[0] = SecurePrefs.getPref(AppTestSupport.app(), "deviceID");
            JsonObject tokens = new JsonParser().parse(AppTestSupport.control("state?username=demo"))
                    .getAsJsonObject().getAsJsonObject("firebaseTokens");
            return deviceId[0] != null && tokens.has(deviceId[0]);
        });
        // The state is parsed again after the wait so that the stored token's value, not just its
        // key, is compared.
        JsonObject tokens = new JsonParser().parse(AppTestSupport.control("state?username=demo"))
                .getAsJsonObject().getAsJsonObject("firebaseTokens");
        assertEquals(token, tokens.get(deviceId[0]).getAsString());
    }

    @Test
    public void forcedUpdateOpensTheStoreAndCloses() {
        // The minimum version is raised before start() so that the version check on launch demands
        // an update.
        AppTestSupport.control("minAppVersion?version=1.0.11");
        AppTestSupport.signIn("demo");
        MainPageActivity activity = start(new Intent());
        AppTestSupport.waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof OneButtonDialog);
        OneButtonDialog dialog = (OneButtonDialog) ShadowDialog.getLatestDialog();
        assertEquals("A new version of the app is available. Please update to continue.", dialog.messageView.getText().toString());
        assertEquals("Update", dialog.primaryButton.getText().toString());
        // Tapping Update opens the store page through an ACTION_VIEW intent and also finishes the
        // main page.
        dialog.primaryButton.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=th.co.melleren", store.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void iconsOpenCalendarInboxAndStatement() {
        AppTestSupport.signIn("demo");
        MainPageActivity activity = start(new Intent());
        activity.imvCalendarMainPageAct.performClick();
        nextStarted(activity, CalendarActivity.class);
        activity.imvInboxMainPageAct.performClick();
        nextStarted(activity, NotificationActivity.class);
        activity.imvExportMainPageAct.performClick();
        Intent statement = nextStarted(activity, StatementActivity.class);
        // The pattern accepts any host and any file name between "statement-" and ".pdf".
        assertTrue(statement.getStringExtra("pdf_url").matches("https://.*/files/statement-.*\\.pdf"));
    }

    @Test
    public void guestGetsTheLoginPromptForCalendarAndStatement() {
        // No signIn here, so the main page runs as a guest.
        MainPageActivity activity = start(new Intent());
        activity.imvCalendarMainPageAct.performClick();
        acceptLoginPrompt(activity);
        assertTrue(activity.isFinishing());
        // A fresh activity is needed because the first one finished when the prompt was accepted.
        MainPageActivity again = start(new Intent());
        again.imvExportMainPageAct.performClick();
        acceptLoginPrompt(again);
        assertTrue(again.isFinishing());
    }
}
