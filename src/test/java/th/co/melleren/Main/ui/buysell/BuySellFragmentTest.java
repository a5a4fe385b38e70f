/*
 * Drives the Buy/Sell tab under Robolectric against a local back end, signed in as demo. It checks
 * that prices and limits match the price snapshot returned by move, and that pushed moves and a
 * halt status update the tab. The buy and sell buttons must either start BuySellConfirmActivity
 * with the typed amount or, for zero or overflowing input, show a OneButtonDialog. Each test calls
 * showTab first, which waits for the history adapter, so its assertions run after the tab's loads
 * have landed.
 */
package th.co.melleren.Main.ui.buysell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.melleren.AppTestSupport.waitUntil;
import static th.co.melleren.AppTestSupport.baht;
import static th.co.melleren.AppTestSupport.move;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.dialog.OneButtonDialog;
import th.co.melleren.AppTestSupport;
import th.co.melleren.Main.ui.buysell.BuySellConfirm.BuySellConfirmActivity;
import th.co.melleren.R;

/** The Buy/Sell tab against the stand-in: prices, limits, market status, recent tickets, buy and sell. */
@RunWith(RobolectricTestRunner.class)
public class BuySellFragmentTest {

    /**
     * Every test here relies on demo's session and open tickets, so the back end is started and
     * demo signed in before each one.
     */
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.signIn("demo");
    }


    /** Opens the main page and taps the Buy/Sell tab; waits for its prices and tickets. */
    public static BuySellFragment showTab() {
        BuySellFragment tab = AppTestSupport.showTab(R.id.navigation_buysell, BuySellFragment.class);
        // Waiting for the history adapter gives the tab's loads time to land before callers read
        // its price and limit fields; showTab is public and static so other tests can reuse it.
        waitUntil("the prices and tickets", () -> tab.historyList.getAdapter() != null);
        return tab;
    }

    /**
     * Converts to String because getText returns a CharSequence, which assertEquals would not find
     * equal to a String.
     */
    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsPricesLimitsTicketsAndFollowsTheFeed() {
        // move runs before showTab so the tab's first load reads these prices, and the returned
        // snapshot then supplies the expected values.
        JsonObject now = move("");
        BuySellFragment tab = showTab();
        assertEquals(baht(now, "gold99Sell"), text(tab.lbmaSellPriceText));
        assertEquals(baht(now, "gold99Buy"), text(tab.lbmaBuyPriceText));
        assertEquals(baht(now, "gold96Sell"), text(tab.sell9650PriceText));
        assertEquals(baht(now, "gold96Buy"), text(tab.buy9650PriceText));
        // With the loading view gone and no closed-market banner, the empty status passed to move
        // leaves the market open.
        assertEquals(View.GONE, tab.loadingView.getVisibility());
        assertEquals(View.GONE, tab.marketCloseLayout.getVisibility());
        // demo may hold 5 kg of 99.99 and 500 baht-weight of 96.50 net of its open tickets (+1 kg, +15).
        assertEquals(String.format(tab.getString(R.string.limit_buy_kg), 4.0), text(tab.lbmaBuyLimitText));
        // Worked numbers: 5 kg less the 1 kg already bought gives 4.0 for 99.99, and 500 plus the
        // 15 already sold gives 515.0 for 96.50.
        assertEquals(String.format(tab.getString(R.string.limit_sell_bath), 515.0), text(tab.sell9650LimitText));

        // The three open tickets of demo, newest first; a row opens its details.
        RecyclerView list = tab.historyList;
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab.seeAllText.getVisibility());
        // findViewByPosition only finds rows that are laid out; position 0 is the newest ticket.
        View row = list.getLayoutManager().findViewByPosition(0);
        TextView more = row.findViewById(R.id.txvExpanded_HistoryBuySellItem);
        // One tap on the expand label changes both its own text and the visibility of that row's
        // detail layout.
        more.performClick();
        assertEquals(tab.getString(R.string.hide_more_detail), text(more));
        assertEquals(View.VISIBLE, row.findViewById(R.id.expLayout_HistoryBuySellItem).getVisibility());

        // The feed pushes each move; a halt shows the banner.
        JsonObject moved = move("?status=2");
        // Waits on both the 99.99 sell and the spot sell, so the checks below read a fully applied
        // push; spot uses %,.2f, so 2345.5 would show as 2,345.50.
        waitUntil("the pushed prices", () -> text(tab.lbmaSellPriceText).equals(baht(moved, "gold99Sell"))
                && text(tab.spotSellPriceText).equals(String.format("%,.2f", moved.get("goldSpotSell").getAsDouble())));
        assertEquals(baht(moved, "gold96Buy"), text(tab.buy9650PriceText));
        // The status 2 passed to move brings up the banner with the market_halt text.
        assertEquals(View.VISIBLE, tab.marketCloseLayout.getVisibility());
        assertEquals(tab.getString(R.string.market_halt), text(tab.marketCloseText));
    }

    @Test
    public void buyAndSellOpenTheConfirmationWithTheAmount() {
        JsonObject now = move("");
        BuySellFragment tab = showTab();
        // A 96.50 buy of 3 is sent as commandId 2 and assetId 2, against commandId 1 and assetId 1
        // for the 99.99 sell below.
        tab.buy9650PriceInput.setText("3");
        tab.buy9650AlertButton.performClick();
        Intent buy = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(BuySellConfirmActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(2, buy.getIntExtra("commandId", 0));
        assertEquals(2, buy.getIntExtra("assetId", 0));
        // The price extra is an int, so the snapshot's double is cast to match, dropping any
        // fraction.
        assertEquals((int) now.get("gold96Buy").getAsDouble(), buy.getIntExtra("goldPrice", 0));
        assertEquals(3, buy.getIntExtra("amount", 0));
        // The field is emptied once the confirmation has started.
        assertEquals("", text(tab.buy9650PriceInput));

        tab.lbmaSellPriceInput.setText("1");
        tab.lbmaSellAlertButton.performClick();
        // Each getNextStartedActivity call takes the next intent off the queue, so this one is the
        // sell and not the buy again.
        Intent sell = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(1, sell.getIntExtra("commandId", 0));
        assertEquals(1, sell.getIntExtra("assetId", 0));
        assertEquals((int) now.get("gold99Sell").getAsDouble(), sell.getIntExtra("goldPrice", 0));
    }

    @Test
    public void aZeroOrOutOfRangeAmountShowsTheDialogInsteadOfTrading() {
        BuySellFragment tab = showTab();
        // Zero on the 96.50 sell form is refused.
        refused(tab, tab.sell9650PriceInput, "0", tab.sell9650AlertButton);
        // Ten digits are more than an int holds.
        refused(tab, tab.buy9650PriceInput, "9999999999", tab.buy9650AlertButton);
    }

    /** Types `amount` into `input`, presses `button` and checks that only the dialog answers. */
    private static void refused(BuySellFragment tab, EditText input, String amount, Button button) {
        input.setText(amount);
        button.performClick();
        // No started activity means the button never reached the confirmation screen.
        assertEquals(null, shadowOf(tab.requireActivity()).getNextStartedActivity());
        OneButtonDialog dialog = (OneButtonDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Both refusals use the incorrect_date string as the message; dismissing leaves no dialog
        // on screen for the next refusal.
        assertEquals(tab.getString(R.string.incorrect_date), dialog.messageView.getText().toString());
        dialog.dismiss();
    }
}
