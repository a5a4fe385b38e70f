/*
 * Drives the Price-alert tab of the main page and its history screen with Robolectric. Each test
 * checks both what the views show and, through the state query of AppTestSupport.control, which
 * alert ids the back end holds. Every test starts from setUp's fresh back end and demo session and
 * opens the tab with showTab, which also stores the hosting MainPageActivity in main. It then taps
 * buttons, fills inputs and answers dialogs, and waits for each asynchronous reply with waitUntil.
 * Rows are read back as joined strings by rows, and every cancellation goes through cancelRow's
 * tap, check and confirm sequence.
 */
package th.co.melleren.Main.ui.pricealert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.melleren.AppTestSupport.control;
import static th.co.melleren.AppTestSupport.waitUntil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.OneButtonDialog;
import app.ui.dialog.TwoButtonDialog;
import th.co.melleren.AppTestSupport;
import th.co.melleren.Main.MainPageActivity;
import th.co.melleren.Main.ui.pricealert.PriceAlertHistory.PriceAlertHistoryActivity;
import th.co.melleren.R;

/** The Price-alert tab and its history screen against the back-end stand-in (seed: demo's alerts 1 and 2, 2 already sent). */
@RunWith(RobolectricTestRunner.class)
public class PriceAlertFragmentTest {

    /**
     * Set only by showTab, so showTab must run before a test reads started activities from it or
     * hands it a result.
     */
    private MainPageActivity main;

    @Before
    public void setUp() {
        // Runs before each test in this order, so every test begins from a freshly prepared back
        // end with the demo user already signed in.
        AppTestSupport.backend();
        AppTestSupport.signIn("demo");
    }

    /** The main page after the log-in, on the Price-alert tab once its prices and alerts are in. */
    private PriceAlertFragment showTab() {
        PriceAlertFragment tab = AppTestSupport.showTab(R.id.navigation_pricealert, PriceAlertFragment.class);
        main = (MainPageActivity) tab.requireActivity();
        // All three conditions are checked because the prices, the alert list and the loading
        // indicator are set separately, and waiting on one alone could let a test act before the
        // list is there.
        waitUntil("the prices and alerts", () -> tab.goldPriceResult != null && tab.historyList.getAdapter() != null
                && tab.loadingView.getVisibility() == View.GONE);
        return tab;
    }

    /** The alert ids the stand-in holds for demo. */
    private static List<Integer> alertIds() {
        // The control reply is a JSON object whose "alerts" array holds one object per alert, and
        // the ids keep that array's order, which for the seed is [1, 2].
        JsonArray alerts = new JsonParser().parse(control("state?username=demo")).getAsJsonObject().getAsJsonArray("alerts");
        List<Integer> ids = new ArrayList<>();
        for (JsonElement alert : alerts) {
            ids.add(alert.getAsJsonObject().get("mobilePriceAlertId").getAsInt());
        }
        return ids;
    }

    /** The alert rows a list shows, as "command asset price", top first. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Reads only the rows currently attached as child views, in on-screen order, not the
        // adapter's items, so a row that is not laid out does not appear in the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The three text views are joined with single spaces, so a seed row reads as "Buy Gold
            // 99.99 43,000 baht".
            rows.add(text(row, R.id.txvTypeAlert_PriceAlertHistoryItem) + " " + text(row, R.id.txvGoldType_PriceAlertHistoryItem)
                    + " " + text(row, R.id.txvPrice_PriceAlertHistoryItem));
        }
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Dialog shownDialog() {
        // Requiring isShowing, and not just a non-null latest dialog, makes a caller wait for a
        // new dialog once the previous one has been dismissed or closed.
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the delete mark of the row at `position` and confirms. */
    private static void cancelRow(RecyclerView list, int position) {
        // Here position is a child index, so 0 is the top row on screen.
        list.getChildAt(position).findViewById(R.id.imvDelete_PriceAlertHistoryItem).performClick();
        TwoButtonDialog confirm = (TwoButtonDialog) shownDialog();
        // The message is checked before confirming, so a test cannot go on after confirming some
        // other dialog by mistake.
        assertEquals(confirm.getContext().getString(R.string.confirm_cancel_pricealert),
                text(confirm.getWindow().getDecorView(), R.id.txvMessage_TwoChoiceDialog));
        // Confirming sends the cancellation; callers then wait for the list or a follow-up dialog
        // themselves.
        confirm.findViewById(R.id.btnPositive_TwoChoiceDialog).performClick();
    }

    @Test
    public void setsAnAlertAndListsItOnTheTab() {
        PriceAlertFragment tab = showTab();
        // The control "move" reply carries gold99Buy. The tab must show it formatted with grouping
        // and no decimals, for example 43210.6 formatted with %,.0f gives "43,211".
        JsonObject now = new JsonParser().parse(control("move")).getAsJsonObject();
        waitUntil("the pushed LBMA price", () -> tab.lbmaBuyPriceText.getText().toString()
                .equals(String.format("%,.0f", now.get("gold99Buy").getAsDouble())));
        assertEquals(List.of("Sell Gold Spot 2,300.00 USD", "Buy Gold 99.99 43,000 baht"), rows(tab.historyList));

        // The grouping comma is accepted in the input, and the confirmation reports the price with
        // two decimals as 45,000.00.
        tab.lbmaBuyPriceInput.setText("45,000");
        tab.lbmaBuySetAlertButton.performClick();
        OneButtonDialog done = (OneButtonDialog) shownDialog();
        assertEquals("We will let you know when the Gold 99.99 buy price reaches 45,000.00.", done.messageView.getText().toString());
        assertEquals("", tab.lbmaBuyPriceInput.getText().toString());
        // The new alert appears as the top row, above the two seed alerts.
        waitUntil("the new alert on the tab", () -> rows(tab.historyList).size() == 3);
        assertEquals("Buy Gold 99.99 45,000 baht", rows(tab.historyList).get(0));
        assertEquals(3, alertIds().size());
    }

    @Test
    public void anEmptyZeroOrUnreadablePriceIsNotSent() {
        PriceAlertFragment tab = showTab();
        // Each of the three inputs is refused with the same message. Each dialog is dismissed so
        // that shownDialog waits for the next one rather than returning the old one.
        for (String price : new String[] {"", "0", "."}) {
            tab.spotSellPriceInput.setText(price);
            tab.spotSellSetAlertButton.performClick();
            OneButtonDialog refused = (OneButtonDialog) shownDialog();
            assertEquals(tab.getString(R.string.incorrect_date), refused.messageView.getText().toString());
            refused.dismiss();
        }
        // The back end still holds only the seed ids in their original order, so none of the three
        // was sent.
        assertEquals(List.of(1, 2), alertIds());
    }

    @Test
    public void cancelsAnAlertOnTheTabAndShowsWhyAnotherIsRefused() {
        PriceAlertFragment tab = showTab();
        // Row 1 is alert 1: after the cancel only id 2 remains.
        cancelRow(tab.historyList, 1);
        waitUntil("the list without it", () -> rows(tab.historyList).size() == 1);
        assertEquals(List.of(2), alertIds());

        // Alert 2 has already been sent: the back end refuses to cancel it and says why.
        cancelRow(tab.historyList, 0);
        // This is a second dialog that follows the confirmation, carrying the back end's refusal
        // text.
        OneButtonDialog refused = (OneButtonDialog) shownDialog();
        assertEquals("This alert has already been sent.", refused.messageView.getText().toString());
        refused.primaryButton.performClick();
        assertEquals(List.of(2), alertIds());
    }

    @Test
    public void historyListsCancelsAndGoesBackToAReloadedTab() {
        PriceAlertFragment tab = showTab();
        // The tap only records an intent on main. The test builds PriceAlertHistoryActivity from
        // that intent itself, because Robolectric records started activities without launching
        // them.
        tab.seeAllHistoryText.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PriceAlertHistoryActivity.class.getName(), intent.getComponent().getClassName());
        PriceAlertHistoryActivity history = Robolectric.buildActivity(PriceAlertHistoryActivity.class, intent).setup().get();
        waitUntil("the history", () -> rows(history.recyclerView).size() == 2);

        // Cancelling in the history screen removes the alert on the back end just as it does on
        // the tab.
        cancelRow(history.recyclerView, 1);
        waitUntil("the history without it", () -> rows(history.recyclerView).size() == 1);
        assertEquals(List.of(2), alertIds());

        // Back ends the screen with RESULT_OK. returnResult hands that result to main, and the
        // tab's list then reloads from the back end and shows one row.
        history.backButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
        assertTrue(history.isFinishing());
        AppTestSupport.returnResult(main, history);
        waitUntil("the reloaded tab", () -> rows(tab.historyList).size() == 1);
    }

    @Test
    public void historyLoadsEachNextPageAtTheBottom() {
        PriceAlertFragment tab = showTab();
        // Twenty more alerts make twenty-two: pages of ten, ten and two.
        for (int i = 1; i <= 20; i++) {
            // The twenty prices run from 30,100 to 32,000 in steps of 100. Each confirmation is
            // closed so the next shownDialog waits for a new one.
            tab.price9650SellInput.setText(String.valueOf(30000 + i * 100));
            tab.price9650SellSetAlertButton.performClick();
            ((OneButtonDialog) shownDialog()).primaryButton.performClick();
        }
        tab.seeAllHistoryText.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        PriceAlertHistoryActivity history = Robolectric.buildActivity(PriceAlertHistoryActivity.class, intent).setup().get();
        // The first page holds ten rows, and the newest alert, 32,000, comes first.
        waitUntil("the first page", () -> rows(history.recyclerView).size() == 10);
        assertEquals("Sell Gold 96.50 32,000 baht", rows(history.recyclerView).get(0));

        // Scrolling to the full height of the scroll view's content reaches the bottom, which
        // loads one more page. The second scroll brings the total to 10 + 10 + 2 = 22.
        history.nestedScrollView.scrollTo(0, history.nestedScrollView.getChildAt(0).getHeight());
        waitUntil("the second page", () -> rows(history.recyclerView).size() == 20);
        history.nestedScrollView.scrollTo(0, history.nestedScrollView.getChildAt(0).getHeight());
        waitUntil("the third page", () -> rows(history.recyclerView).size() == 22);
        // The two seed alerts are the oldest, so they fill the last two rows.
        assertEquals("Sell Gold Spot 2,300.00 USD", rows(history.recyclerView).get(20));
        assertEquals("Buy Gold 99.99 43,000 baht", rows(history.recyclerView).get(21));
    }
}
