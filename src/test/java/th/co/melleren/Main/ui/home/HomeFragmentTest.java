/*
 * Checks the Home tab against a local back end, signed in as demo. First-load prices must match
 * the move snapshot, later moves must arrive through the price feed, and the chart image must open
 * GraphActivity with the URL the back end returned. An ended session leads through a dialog, PIN
 * log-in and follow-up dialogs to reloaded prices. showHome builds MainPageActivity and keeps its
 * controller in a field so a test can pause and resume the page, and followsTheFeed is public and
 * static so other tests can run the same feed check on a loaded tab.
 */
package th.co.melleren.Main.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.melleren.AppTestSupport.control;
import static th.co.melleren.AppTestSupport.waitUntil;
import static th.co.melleren.AppTestSupport.baht;
import static th.co.melleren.AppTestSupport.move;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

import app.login.pin.AnnouncementDialog;
import app.login.pin.FingerprintDialog;
import app.ui.dialog.OneButtonDialog;
import app.ui.dialog.TwoButtonDialog;
import th.co.melleren.AppTestSupport;
import th.co.melleren.Login.LoginWithPinActivity;
import th.co.melleren.Main.MainPageActivity;
import th.co.melleren.R;

/** The Home tab against the back-end stand-in: prices from getGoldPrice, the live feed, the chart. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Each test needs the back end running and demo signed in before the main page is built.
     */
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.signIn("demo");
    }

    /**
     * Set by showHome; the ended-session test uses it to pause and resume the page around a move.
     */
    private ActivityController<MainPageActivity> controller;

    /** The main page after the log-in, which opens on the Home tab. */
    private HomeFragment showHome() {
        // setup takes the activity through create, start and resume, and the main page opens on
        // Home.
        controller = Robolectric.buildActivity(MainPageActivity.class).setup();
        return AppTestSupport.showTab(controller.get(), R.id.navigation_home, HomeFragment.class);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsTheStandInPricesAndFollowsTheFeed() {
        JsonObject now = move("");
        HomeFragment home = showHome();
        // Only the 99.99 sell is awaited; the other fields are read at once, so the same load must
        // fill them.
        waitUntil("the prices", () -> text(home.sellLmbaText).equals(baht(now, "gold99Sell")));
        assertEquals(baht(now, "gold99Buy"), text(home.buyLmbaText));
        assertEquals(baht(now, "gold96Sell"), text(home.sell9650Text));
        assertEquals(baht(now, "gold96Buy"), text(home.buy9650Text));
        assertEquals(baht(now, "gta96Sell"), text(home.sellGtaText));
        assertEquals(baht(now, "gta96Buy"), text(home.buyGtaText));
        // Spot and rate use two decimals with thousands grouping rather than the baht format.
        assertEquals(String.format("%,.2f", now.get("goldSpot").getAsDouble()), text(home.sellSpotText));
        assertEquals(String.format("%,.2f", now.get("rate").getAsDouble()), text(home.rateSpotText));
        followsTheFeed(home);
    }

    /** A move with a change from the day's open reaches the loaded tab through the price feed. */
    public static void followsTheFeed(HomeFragment home) {
        // The tab loads the prices twice (onViewCreated and onResume): let the later reply land first.
        waitUntil("the prices", () -> !text(home.sellLmbaText).equals("-"));
        // A fixed half second of wall time, rather than a condition, because no field shows when
        // the second reply has arrived.
        long settled = System.currentTimeMillis() + 500;
        waitUntil("the second load", () -> System.currentTimeMillis() > settled);
        JsonObject moved;
        // The loop keeps only a move whose gold99SellChange is nonzero; a move with zero change is
        // thrown away and another is drawn.
        do {
            moved = move("");
        } while (moved.get("gold99SellChange").getAsDouble() == 0);
        // Copied into a new local because the lambda below cannot capture moved, which the loop
        // reassigns.
        JsonObject pushed = moved;
        waitUntil("the pushed price", () -> text(home.sellLmbaText).equals(baht(pushed, "gold99Sell")));
    }

    @Test
    public void chartOpensTheAddressTheBackEndGave() {
        HomeFragment home = showHome();
        home.imvGraphHomeFrag.performClick();
        // The chart address comes from the back end, so the start is awaited; peek leaves the
        // intent queued for the get below.
        waitUntil("the chart screen", () -> shadowOf(home.requireActivity()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals("https://api.example/chart", intent.getStringExtra("url"));
        // Rebuilding GraphActivity from that intent checks that the screen loads its url extra
        // into the WebView.
        GraphActivity graph = Robolectric.buildActivity(GraphActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(graph.webView);
        assertEquals("https://api.example/chart", web.getLastLoadedUrl());
        // The back image finishes the chart screen.
        graph.backImage.performClick();
        assertTrue(graph.isFinishing());
    }

    @Test
    public void anEndedSessionOffersToLogInAgainAndThenReloads() {
        HomeFragment home = showHome();
        waitUntil("the prices", () -> !text(home.sellLmbaText).equals("-"));
        // The back end ends demo's session, which leads the reload on resume to the session
        // dialog.
        control("endSession?username=demo");
        controller.pause();
        // Each move changes every price; with the feed stopped only a reload can show it.
        JsonObject moved = move("");
        controller.resume();

        // Both the type and isShowing are checked, because getLatestDialog can still return an
        // earlier dialog while the reload is in flight.
        waitUntil("the session dialog", () -> ShadowDialog.getLatestDialog() instanceof OneButtonDialog
                && ShadowDialog.getLatestDialog().isShowing());
        OneButtonDialog dialog = (OneButtonDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your session has ended. Please log in again.", text(dialog.messageView));
        // Its button brings up the PIN dialog, a FingerprintDialog, as the latest dialog.
        dialog.primaryButton.performClick();
        FingerprintDialog pin = (FingerprintDialog) ShadowDialog.getLatestDialog();
        RecyclerView keypad = pin.findViewById(R.id.recPin_LoginWithPinActAct);
        // Holders exist only after the pad is laid out, so position 0 is awaited before any key is
        // pressed.
        waitUntil("the PIN pad", () -> keypad.findViewHolderForAdapterPosition(0) != null);
        // split("") gives one-character strings; each is looked up in LoginWithPinActivity.KEYS
        // for its adapter position, so the loop follows the pad's order.
        for (String key : "123456".split("")) {
            keypad.findViewHolderForAdapterPosition(Arrays.asList(LoginWithPinActivity.KEYS).indexOf(key)).itemView.performClick();
        }
        // After the log-in come the offer to use the fingerprint (declined) and the announcement.
        waitUntil("the reloaded prices", () -> {
            // The condition runs repeatedly, and each round it answers whichever dialog is on top,
            // declining the fingerprint offer or accepting the announcement, until the moved price
            // shows.
            Dialog shown = ShadowDialog.getLatestDialog();
            if (shown instanceof TwoButtonDialog && shown.isShowing()) {
                shown.findViewById(R.id.btnNegative_TwoChoiceDialog).performClick();
            } else if (shown instanceof AnnouncementDialog && shown.isShowing()) {
                shown.findViewById(R.id.btnAcceptAnnounceAct).performClick();
            }
            return text(home.sellLmbaText).equals(baht(moved, "gold99Sell"));
        });
    }
}
