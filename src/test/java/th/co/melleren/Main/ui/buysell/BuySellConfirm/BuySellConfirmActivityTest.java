/*
 * Tests BuySellConfirmActivity, which opens after a buy is entered on the Buy/Sell tab. quote()
 * waits until the screen's result field is filled from the back end's quote. The confirm button
 * counts down once a second from 5. Here that clock is advanced by idling Robolectric's main
 * looper, not by real time. state() reads the back end's open-quote count and its tickets, which
 * show whether a quote became a ticket or was released.
 */
package th.co.melleren.Main.ui.buysell.BuySellConfirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.melleren.AppTestSupport.control;
import static th.co.melleren.AppTestSupport.waitUntil;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.dialog.OneButtonDialog;
import th.co.melleren.AppTestSupport;
import th.co.melleren.Main.ui.buysell.BuySellFragment;
import th.co.melleren.Main.ui.buysell.BuySellFragmentTest;
import th.co.melleren.R;

/** The buy/sell confirmation: the stand-in's quote, the 5-second countdown, commit, cancel and time-out. */
@RunWith(RobolectricTestRunner.class)
public class BuySellConfirmActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
        // Signing in gives the back end's customer record that the confirm screen shows, and
        // scopes state() to "demo".
        AppTestSupport.signIn("demo");
    }

    /** Buys 2 baht-weight of 96.50 from the tab and waits for the quote. */
    private static BuySellConfirmActivity quote(BuySellFragment tab) {
        tab.buy9650PriceInput.setText("2");
        tab.buy9650AlertButton.performClick();
        BuySellConfirmActivity confirm = AppTestSupport.next(tab.requireActivity(), BuySellConfirmActivity.class);
        // The result field is filled only after the quote request returns.
        waitUntil("the quote", () -> confirm.result != null);
        return confirm;
    }

    private static JsonObject state() {
        return new JsonParser().parse(control("state?username=demo")).getAsJsonObject();
    }

    private static OneButtonDialog dialog() {
        return (OneButtonDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void confirmingTradesTheQuote() {
        BuySellFragment tab = BuySellFragmentTest.showTab();
        BuySellConfirmActivity confirm = quote(tab);
        assertEquals("C000123", confirm.customerCode.getText().toString());
        assertEquals("Somchai Jaidee", confirm.customerName.getText().toString());
        assertEquals("2 baht-weight", confirm.quality.getText().toString());
        assertEquals(confirm.getString(R.string.confirm) + " (5)", confirm.confirmButton.getText().toString());
        // Idling the looper for one second advances the countdown by exactly one tick, from 5 to
        // 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(confirm.getString(R.string.confirm) + " (4)", confirm.confirmButton.getText().toString());

        confirm.confirmButton.performClick();
        // The trade reply arrives from the network, so the test waits for its dialog to show.
        waitUntil("the trade's reply", () -> dialog() != null && dialog().isShowing());
        String reply = dialog().messageView.getText().toString();
        assertTrue(reply, reply.startsWith("Buy Gold 96.50 2.00 baht-weight"));
        // The ticket code is the reply's last word without its final character. For example, a
        // reply ending " T123." gives "T123".
        String code = reply.substring(reply.lastIndexOf(' ') + 1, reply.length() - 1);
        boolean recorded = false;
        for (JsonElement ticket : state().getAsJsonArray("tickets")) {
            JsonObject t = ticket.getAsJsonObject();
            // With |=, any single matching ticket marks the trade as recorded. Code, command and
            // amount must all match the trade entered on the tab.
            recorded |= t.get("ticketCode").getAsString().equals(code) && t.get("commandId").getAsInt() == 2 && t.get("amount").getAsDouble() == 2;
        }
        assertTrue(recorded);
        dialog().primaryButton.performClick();
        // RESULT_OK is set before the screen finishes, so the tab knows a trade happened.
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertTrue(confirm.isFinishing());

        // Back on the tab, the prices and recent tickets load again.
        Object shownTickets = tab.historyList.getAdapter();
        // Delivers the finished screen's result back to the main activity, so the tab's result
        // handler runs and reloads.
        AppTestSupport.returnResult(tab.requireActivity(), confirm);
        waitUntil("the tab reloaded", () -> tab.historyList.getAdapter() != shownTickets);
    }

    @Test
    public void cancellingReleasesTheQuote() {
        BuySellConfirmActivity confirm = quote(BuySellFragmentTest.showTab());
        // One open quote is held while the screen is up.
        assertEquals(1, state().get("quotes").getAsInt());
        confirm.cancelButton.performClick();
        assertTrue(confirm.isFinishing());
        waitUntil("the quote released", () -> state().get("quotes").getAsInt() == 0);
        // Still five tickets, so cancelling committed nothing.
        assertEquals(5, state().getAsJsonArray("tickets").size());
    }

    @Test
    public void aQuoteThatTimesOutIsReleasedAndTheScreenLeaves() {
        BuySellConfirmActivity confirm = quote(BuySellFragmentTest.showTab());
        // Five seconds use up the whole countdown, which disables the button and shows the
        // time-out dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(confirm.confirmButton.isEnabled());
        assertEquals(confirm.getString(R.string.timeout_buy_sell), dialog().messageView.getText().toString());
        dialog().primaryButton.performClick();
        assertTrue(confirm.isFinishing());
        waitUntil("the quote released", () -> state().get("quotes").getAsInt() == 0);
        // The timed-out quote is released without adding a ticket.
        assertEquals(5, state().getAsJsonArray("tickets").size());
    }
}
