/*
 * Tests the Place-order tab against a local back end, signed in as demo. Typed limit orders open
 * PlaceOrderConfirmActivity for result 101, confirmed orders are recorded in the back end's state,
 * and bad input shows a dialog. Placed orders are listed on the tab and on PlaceOrderAllActivity,
 * where a waiting one can be swiped and cancelled. The helpers chain: buy9650 fills and presses
 * the 96.50 buy form, openedConfirmation builds the confirmation from the started intent, and
 * confirm presses confirm and hands the result back; placeOrder runs all three. orders reads what
 * the back end stored, so checks do not rest on the screen alone.
 */
package th.co.melleren.Main.ui.placeorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.melleren.AppTestSupport.control;
import static th.co.melleren.AppTestSupport.waitUntil;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import th.co.melleren.AppTestSupport;
import th.co.melleren.Main.ui.placeorder.PlaceOrderAll.PlaceOrderAllActivity;
import th.co.melleren.Main.ui.placeorder.PlaceOrderConfirm.PlaceOrderConfirmActivity;
import th.co.melleren.R;
import th.co.melleren.UI.SwipeLayout.SwipeLayoutView;

/** The Place-order tab against the back-end stand-in: limit orders, their confirmation, the placed orders and cancelling one. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderFragmentTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.signIn("demo");
    }

    /**
     * Runs after each test and dismisses the latest dialog, if any was shown.
     */
    @After
    public void closeDialogs() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) dialog.dismiss();
    }

    /** The main page after the log-in, on the Place-order tab with its prices shown. */
    private static PlaceOrderFragment showTab() {
        PlaceOrderFragment tab = AppTestSupport.showTab(R.id.navigation_placeorder, PlaceOrderFragment.class);
        // The 99.99 buy price must be filled and the loading view hidden together before the tab
        // is used.
        waitUntil("the prices", () -> tab.lbmaBuyPriceText.length() > 0 && tab.loadingView.getVisibility() == View.GONE);
        return tab;
    }

    /** Types a price and quantity into the 96.50 buy form and presses its button. */
    private static void buy9650(PlaceOrderFragment tab, String price, String quantity) {
        tab.p9650BuyPriceEdit.setText(price);
        tab.p9650BuyQualityEdit.setText(quantity);
        tab.p9650SetAlertBuyButton.performClick();
    }

    private static String dialogMessage() {
        // Reads the message text of the most recently created dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.AppTextView_Dialog_Message)).getText().toString();
    }

    private static JsonArray orders() {
        // The back end keeps orders in the order they were placed, while the tab lists the newest
        // first, so with two orders tab row 0 is orders().get(1).
        return new JsonParser().parse(control("state?username=demo")).getAsJsonObject().getAsJsonArray("orders");
    }

    /** The confirmation screen the tab opened for result 101, with its quote shown. */
    private static PlaceOrderConfirmActivity openedConfirmation(PlaceOrderFragment tab) {
        ShadowActivity.IntentForResult started = shadowOf(tab.requireActivity()).getNextStartedActivityForResult();
        assertEquals(PlaceOrderConfirmActivity.class.getName(), started.intent.getComponent().getClassName());
        // Comparing only the low 16 bits strips the fragment index Android adds to request codes
        // started from a fragment.
        assertEquals(101, started.requestCode & 0xffff);
        // Robolectric only records the start, so the intent is replayed into a real confirmation
        // screen; its quote loads there, hence the wait on its loading view.
        PlaceOrderConfirmActivity confirm = Robolectric.buildActivity(PlaceOrderConfirmActivity.class, started.intent).setup().get();
        waitUntil("the quote", () -> confirm.loadingView.getVisibility() == View.GONE);
        return confirm;
    }

    /** Confirms on the confirmation screen, closes the back end's answer and hands the result back to the tab. */
    private static void confirm(PlaceOrderFragment tab, PlaceOrderConfirmActivity confirm) {
        // The dialog on top before the click is kept so the wait can tell when the back end's
        // answer replaces it.
        Dialog before = ShadowDialog.getLatestDialog();
        confirm.confirmButton.performClick();
        waitUntil("the back end's answer", () -> ShadowDialog.getLatestDialog() != before);
        // The answer's primary button is pressed and the latest dialog dismissed before checking
        // that the screen finished with RESULT_OK.
        ShadowDialog.getLatestDialog().findViewById(R.id.AppButton_Dialog_Primary).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(confirm.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // returnResult delivers the confirmation's result to the tab's activity, as a real return
        // from that screen would.
        AppTestSupport.returnResult(tab.requireActivity(), confirm);
    }

    /** Places a 96.50 buy order through the tab and its confirmation screen. */
    private static void placeOrder(PlaceOrderFragment tab, String price, String quantity) {
        buy9650(tab, price, quantity);
        confirm(tab, openedConfirmation(tab));
    }

    @Test
    public void limitOrderOpensItsConfirmationWithWhatWasTyped() {
        PlaceOrderFragment tab = showTab();
        // A halt reaches the tab through the price feed.
        JsonObject prices = new JsonParser().parse(control("move?status=2")).getAsJsonObject();
        waitUntil("the pushed halt", () -> tab.marketCloseLayout.getVisibility() == View.VISIBLE);
        assertEquals(tab.getString(R.string.market_halt), tab.marketCloseText.getText().toString());
        assertEquals(String.format("%,.0f", prices.get("gold96Buy").getAsDouble()), tab.p9650BuyPriceText.getText().toString());

        tab.p9650BuyPriceEdit.setText("30000");
        // The field regroups what is typed, so 30000 reads 30,000, and the form is then filled
        // with that grouped text.
        assertEquals("30,000", tab.p9650BuyPriceEdit.getText().toString());
        buy9650(tab, "30,000", "3");
        PlaceOrderConfirmActivity confirm = openedConfirmation(tab);
        // The price field is emptied once the confirmation has started.
        assertEquals("", tab.p9650BuyPriceEdit.getText().toString());
        assertEquals("3 " + "baht-weight", confirm.qualityText.getText().toString());
        // The price shows with two decimals followed by the baht string, so 30000 reads 30,000.00.
        assertEquals(String.format("%,.2f", 30000.0) + " " + confirm.getString(R.string.baht), confirm.pricePerBathText.getText().toString());
        // The confirmation offers four expiry choices.
        assertEquals(4, confirm.expDateSpinner.getAdapter().getCount());
    }

    @Test
    public void confirmedOrderIsRecordedWithTheCommandAndAmountTyped() {
        PlaceOrderFragment tab = showTab();
        buy9650(tab, "30,000", "3");
        PlaceOrderConfirmActivity confirm = openedConfirmation(tab);
        // Picks expiry position 2; the stored expiredDate must equal that row's text.
        confirm.expDateSpinner.setSelection(2);
        confirm(tab, confirm);

        JsonArray orders = orders();
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        // commandId 2 and assetId 2 mark the 96.50 buy, the same pair the Buy/Sell tab sends.
        assertEquals(2, order.get("commandId").getAsInt());
        assertEquals(2, order.get("assetId").getAsInt());
        // Amount and price are compared with zero tolerance, so the typed 3 and 30,000 must come
        // back exactly.
        assertEquals(3.0, order.get("amount").getAsDouble(), 0);
        assertEquals(30000.0, order.get("price").getAsDouble(), 0);
        assertEquals(3, order.get("status").getAsInt());
        assertEquals(((TextView) confirm.expDateSpinner.getSelectedView()).getText().toString(), order.get("expiredDate").getAsString());
    }

    @Test
    public void emptyPriceOrZeroOrOutOfRangeQuantityShowsTheDialogAndOpensNothing() {
        PlaceOrderFragment tab = showTab();
        String incorrect = tab.getString(R.string.incorrect_date);

        // The 99.99 sell form (which first checks the connection) with no price.
        tab.lbmaSellQualityEdit.setText("1");
        // A quantity with no price is enough for the refusal.
        tab.lbmaSetAlertSellButton.performClick();
        assertEquals(incorrect, dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        buy9650(tab, "30000", "0");
        assertEquals(incorrect, dialogMessage());
        assertNull(shadowOf(tab.requireActivity()).getNextStartedActivity());
        // The refused quantity stays in its field.
        assertEquals("0", tab.p9650BuyQualityEdit.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // Ten digits are more than an int holds.
        buy9650(tab, "30000", "9999999999");
        assertEquals(incorrect, dialogMessage());
        assertNull(shadowOf(tab.requireActivity()).getNextStartedActivity());
    }

    @Test
    public void placedOrdersShowOnTheTabAndOnSeeAll() {
        PlaceOrderFragment tab = showTab();
        // The prices and the order history are two requests; either may answer first.
        waitUntil("the empty history", () -> tab.noDataText.getVisibility() == View.VISIBLE);
        placeOrder(tab, "30000", "3");
        placeOrder(tab, "31000", "4");
        // Two rows appear only after both confirmation results have reached the tab.
        waitUntil("the placed orders", () -> tab.historyRecycler.getAdapter() != null && tab.historyRecycler.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, tab.noDataText.getVisibility());
        assertEquals(View.VISIBLE, tab.seeAllText.getVisibility());
        // Row 0 is the newest order, the 31000 one, shown with no decimals followed by the baht
        // string.
        RecyclerView.ViewHolder newest = tab.historyRecycler.findViewHolderForAdapterPosition(0);
        assertEquals(String.format("%,.0f", 31000.0) + " " + tab.getString(R.string.baht),
                ((TextView) newest.itemView.findViewById(R.id.txvPrice_PlaceOrderHistoryItem)).getText().toString());

        tab.seeAllText.performClick();
        ShadowActivity.IntentForResult started = shadowOf(tab.requireActivity()).getNextStartedActivityForResult();
        // See all is started for result 102.
        assertEquals(102, started.requestCode & 0xffff);
        PlaceOrderAllActivity all = Robolectric.buildActivity(PlaceOrderAllActivity.class, started.intent).setup().get();
        waitUntil("all placed orders", () -> all.recyclerView.getAdapter() != null);
        assertEquals(2, all.recyclerView.getAdapter().getItemCount());

        // Cancelling there shows the back end's answer and reloads the list.
        RecyclerView.Adapter<?> before = all.recyclerView.getAdapter();
        View row = all.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        ((SwipeLayoutView) row.findViewById(R.id.swipeLayout_PlaceOrderHistoryItem)).open(false);
        row.findViewById(R.id.imvDelete_PlaceOrderHistoryItem).performClick();
        // Confirms the cancel in the two-button dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive_TwoChoiceDialog).performClick();
        waitUntil("the reloaded list", () -> all.recyclerView.getAdapter() != before);
        // The cancelled row 0 is the newer order, which the back end stores at index 1, and its
        // status becomes 2.
        assertEquals(2, orders().get(1).getAsJsonObject().get("status").getAsInt());
        assertTrue(dialogMessage().endsWith(" is cancelled."));
    }

    @Test
    public void onlyAWaitingOrderSwipesToCancelAndTheListReloads() {
        PlaceOrderFragment tab = showTab();
        placeOrder(tab, "30000", "3");
        // A buy limit above the market price is matched at once.
        placeOrder(tab, "99000", "1");
        waitUntil("the placed orders", () -> tab.historyRecycler.getAdapter() != null && tab.historyRecycler.getAdapter().getItemCount() == 2);
        // The matched order is newest, at row 0, and its swipe is locked; the waiting order at row
        // 1 can still be swiped.
        SwipeLayoutView matched = tab.historyRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.swipeLayout_PlaceOrderHistoryItem);
        assertTrue(matched.dragLocked);
        View waiting = tab.historyRecycler.findViewHolderForAdapterPosition(1).itemView;
        SwipeLayoutView swipe = waiting.findViewById(R.id.swipeLayout_PlaceOrderHistoryItem);
        assertFalse(swipe.dragLocked);
        swipe.open(false);
        waiting.findViewById(R.id.imvDelete_PlaceOrderHistoryItem).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive_TwoChoiceDialog).performClick();

        // The waiting order was placed first, so it sits at index 0 in the back end; status 2
        // there matches the Cancelled label awaited next.
        waitUntil("the cancel", () -> orders().get(0).getAsJsonObject().get("status").getAsInt() == 2);
        waitUntil("the reloaded list", () -> {
            // Row 1 may be rebound during the reload, so a null holder keeps the wait going.
            RecyclerView.ViewHolder holder = tab.historyRecycler.findViewHolderForAdapterPosition(1);
            return holder != null && ((TextView) holder.itemView.findViewById(R.id.txvStatus_PlaceOrderHistoryItem))
                    .getText().toString().equals("Cancelled");
        });
    }
}
