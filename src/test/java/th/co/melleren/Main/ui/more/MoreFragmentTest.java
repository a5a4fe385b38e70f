/*
 * Exercises the More tab of MainPageActivity against a local back end, both as demo and as a
 * guest. It covers the log-in row's text and the log-out flow, the rows that start other
 * activities, the web rows that pass a page URL and title to WebActivity, and the log-in prompt a
 * guest gets for member rows. openMore builds the page, taps the More item and stores the activity
 * in a field that tap and acceptLoginPrompt read, so it must run first in each test. setUp does
 * not sign in; the tests that need demo sign in themselves.
 */
package th.co.melleren.Main.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.errors.SecurePrefs;
import app.ui.ids.ViewIds;
import th.co.melleren.AppTestSupport;
import th.co.melleren.Login.LoginActivity;
import th.co.melleren.Login.LoginWithPinActivity;
import th.co.melleren.Main.MainPageActivity;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellAllActivity;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellClearActivity;
import th.co.melleren.News.AnalyticNewsActivity;
import th.co.melleren.News.InvestorNewsActivity;
import th.co.melleren.News.NewsActivity;
import th.co.melleren.Portfolio.PortfolioActivity;
import th.co.melleren.R;
import th.co.melleren.Setting.SettingActivity;
import th.co.melleren.Web.WebActivity;

/** The More tab: log-in/log-out row, the rows that open other screens, and the web pages. */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {
    /**
     * Set by openMore; the helpers use it for the started-intent queue and for string lookups.
     */
    private MainPageActivity activity;

    @Before
    public void setUp() {
        // Sign-in is left to each test so the guest test can open the tab signed out.
        AppTestSupport.backend();
    }

    private MoreFragment openMore() {
        activity = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        activity.findViewById(R.id.navigation_more).performClick();
        // The tab is the primary navigation fragment of the nav host's child manager; waiting on
        // its type covers the navigation finishing after the click.
        AppTestSupport.waitUntil("the More tab", () -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                .getPrimaryNavigationFragment() instanceof MoreFragment);
        return (MoreFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private Intent tap(MoreFragment more, int rowId, Class<? extends Activity> opens) {
        more.requireView().findViewById(rowId).performClick();
        // A one-element array lets the lambda store the intent it polls for, since a captured
        // local would have to be effectively final.
        Intent[] started = new Intent[1];
        AppTestSupport.waitUntil(opens.getSimpleName() + " to start",
                () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // The class name is checked so a row wired to the wrong screen fails here.
        assertEquals(opens.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private void acceptLoginPrompt() {
        // The guest prompt is a two-button dialog with the this_function_only_user message; its
        // positive button starts LoginActivity with exactly the new-task and clear-task flags.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(activity.getString(R.string.this_function_only_user),
                ((TextView) prompt.findViewById(ViewIds.txvMessage_TwoChoiceDialog)).getText().toString());
        prompt.findViewById(ViewIds.btnPositive_TwoChoiceDialog).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }

    @Test
    public void logoutEndsTheSessionAndOpensPinLoginAfterTwoSeconds() {
        AppTestSupport.signIn("demo");
        MoreFragment more = openMore();
        // Signed in, the row reads logout.
        assertEquals(activity.getString(R.string.logout), more.getLoginTextView().getText().toString());
        more.getLoginTextView().performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.confirm_logout),
                ((TextView) confirm.findViewById(ViewIds.txvMessage_TwoChoiceDialog)).getText().toString());
        // Confirming hides the dialog and shows the loading view at once, before the back end
        // answers.
        confirm.findViewById(ViewIds.btnPositive_TwoChoiceDialog).performClick();
        assertTrue(!confirm.isShowing() && more.getLoadingView().getVisibility() == View.VISIBLE);
        // An empty auth token marks the log-out as done, and the back end then reports zero
        // sessions for demo.
        AppTestSupport.waitUntil("the token cleared", () -> SecurePrefs.getAuthToken(activity).isEmpty());
        assertEquals(0, new JsonParser().parse(AppTestSupport.control("state?username=demo"))
                .getAsJsonObject().get("sessions").getAsInt());
        // Nothing has started yet; the PIN log-in comes only after the main looper is idled for
        // two seconds.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent pin = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginWithPinActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, pin.getFlags());
        assertTrue(activity.isFinishing());
        // The username survives the log-out while the token is cleared.
        assertEquals("demo", SecurePrefs.getUsername(activity));
    }

    @Test
    public void rowsOpenTheirScreens() {
        AppTestSupport.signIn("demo");
        MoreFragment more = openMore();
        tap(more, R.id.txvPortfolio_MoreFrag, PortfolioActivity.class);
        tap(more, R.id.txvOverDue_MoreFrag, BuySellAllActivity.class);
        tap(more, R.id.txvAnalytics_MoreFrag, AnalyticNewsActivity.class);
        tap(more, R.id.txvInvestor_MoreFrag, InvestorNewsActivity.class);
        tap(more, R.id.txvNews_MoreFrag, NewsActivity.class);
        // Cleared and Setting are started for a result, so they are read from the for-result queue
        // rather than through tap.
        more.requireView().findViewById(R.id.txvCleared_MoreFrag).performClick();
        ShadowActivity.IntentForResult cleared = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BuySellClearActivity.class.getName(), cleared.intent.getComponent().getClassName());
        // Only the low 16 bits are compared because a request started from a fragment carries the
        // fragment's index in the upper bits; the Cleared row uses 105 and Setting uses 1.
        assertEquals(105, cleared.requestCode & 0xffff);
        more.requireView().findViewById(R.id.txvSetting_MoreFrag).performClick();
        ShadowActivity.IntentForResult setting = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), setting.intent.getComponent().getClassName());
        assertEquals(1, setting.requestCode & 0xffff);
        // Back from the settings, the main page starts again on the More tab (the language may have changed).
        shadowOf(activity).receiveResult(setting.intent, Activity.RESULT_CANCELED, null);
        Intent reload = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainPageActivity.class.getName(), reload.getComponent().getClassName());
        assertTrue(reload.getBooleanExtra("updateLang", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webRowsOpenTheirPagesFromTheBackEnd() {
        AppTestSupport.signIn("demo");
        MoreFragment more = openMore();
        int[] rows = {R.id.txvOpenAccount_MoreFrag, R.id.txvOpenTest_MoreFrag, R.id.txvAbout_MoreFrag,
                R.id.txvContactus_MoreFrag, R.id.txvProduct_MoreFrag};
        // rows and pages are parallel arrays, so row i must open a URL ending in /pages/ plus
        // pages[i]; the About row, for example, must end in /pages/aboutUs.
        String[] pages = {"openAccount", "openDemoAccount", "aboutUs", "contactUs", "productAndService"};
        for (int i = 0; i < rows.length; i++) {
            Intent web = tap(more, rows[i], WebActivity.class);
            // The URL is passed as the assertion message, so a failure shows the address actually
            // received.
            assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("/pages/" + pages[i]));
            // The title extra must equal the row's visible text.
            assertEquals(((TextView) more.requireView().findViewById(rows[i])).getText().toString(), web.getStringExtra("title"));
        }
    }

    @Test
    public void guestGetsTheLoginPromptForPortfolioOverdueAndCleared() {
        // With no signIn call the tab opens as a guest, and its log-in row reads login.
        MoreFragment more = openMore();
        assertEquals(activity.getString(R.string.login), more.getLoginTextView().getText().toString());
        // Each of these rows shows the prompt instead of its screen, and accepting it starts
        // LoginActivity every time.
        for (int row : new int[]{R.id.txvPortfolio_MoreFrag, R.id.txvOverDue_MoreFrag, R.id.txvCleared_MoreFrag}) {
            more.requireView().findViewById(row).performClick();
            acceptLoginPrompt();
        }
        // The guest's log-in row logs the guest session out and opens the log-in.
        tap(more, R.id.txvLogin_MoreFrag, LoginActivity.class);
        assertTrue(activity.isFinishing());
    }
}
