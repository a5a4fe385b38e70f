/*
 * Tests BuySellAllActivity, the full list of open tickets, which is opened from the Buy/Sell tab's
 * "see all" link. Tickets come grouped by trade date, and ten at a time. shown() and row() reach
 * into the outer list of day groups and each group's inner list. ticket() reads one ticket from
 * the back end's state JSON. post() and trigger() call the back end's API directly with the saved
 * auth token, to add trades or to read saved trigger prices. setUp signs in "demo", which every
 * helper needs for that token and that state.
 */
package th.co.melleren.Main.ui.buysell.BuySellAll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.melleren.AppTestSupport.control;
import static th.co.melleren.AppTestSupport.waitUntil;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.errors.SecurePrefs;
import app.ui.dialog.OneButtonDialog;
import profit.dialog.CalculateProfitDialog;
import profit.dialog.SetProfitDialog;
import th.co.melleren.AppTestSupport;
import th.co.melleren.Main.ui.buysell.BuySellFragment;
import th.co.melleren.Main.ui.buysell.BuySellFragmentTest;
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel;
import th.co.melleren.R;
import th.co.melleren.UI.SwipeLayout.SwipeLayoutView;

/** All open tickets: grouped list and load more, selection and calculation, the alert switch, trigger prices. */
@RunWith(RobolectricTestRunner.class)
public class BuySellAllActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
        // Signing in fills the auth token that post() sends and scopes the state queries to
        // "demo".
        AppTestSupport.signIn("demo");
    }

    /** Opens the screen from the tab's "see all", as the user does, and waits for the tickets. */
    private static BuySellAllActivity openAll() {
        BuySellFragment tab = BuySellFragmentTest.showTab();
        tab.seeAllText.performClick();
        BuySellAllActivity all = AppTestSupport.next(tab.requireActivity(), BuySellAllActivity.class);
        // The adapter is attached only once the first page of tickets has arrived.
        waitUntil("the open tickets", () -> all.ticketList.getAdapter() != null);
        return all;
    }

    private static int shown(BuySellAllActivity all) {
        int count = 0;
        // Counts ticket rows, not day groups, by summing each group's items. In the paging test,
        // ten tickets fill two groups.
        for (GetGoldTradeHistoryResultModel.TicketHistory day : all.ticketHistories) count += day.getTicketItem().size();
        return count;
    }

    /** The first ticket row of the group at `group` (newest trade date first). */
    private static View row(BuySellAllActivity all, int group) {
        // findViewByPosition returns null for views that aren't laid out, so `group` must point at
        // a group on screen. The inner list's position 0 is that group's first ticket.
        View day = all.ticketList.getLayoutManager().findViewByPosition(group);
        RecyclerView tickets = day.findViewById(R.id.txvList_BuySellGroupItem);
        return tickets.getLayoutManager().findViewByPosition(0);
    }

    private static JsonObject ticket(int id) {
        // A linear scan of the state's tickets. A missing id fails with that id instead of
        // returning null.
        for (JsonElement t : new JsonParser().parse(control("state?username=demo")).getAsJsonObject().getAsJsonArray("tickets")) {
            if (t.getAsJsonObject().get("ticketId").getAsInt() == id) return t.getAsJsonObject();
        }
        throw new AssertionError("no ticket " + id);
    }

    private static JsonObject post(String path, String form) throws IOException {
        // The token is the one signIn stored. The form string is sent as-is as a urlencoded body,
        // so each caller escapes its own values.
        Request request = new Request.Builder().url("https://api.example/api/" + path)
                .header("authToken", SecurePrefs.getAuthToken(AppTestSupport.app()))
                .post(RequestBody.create(form, MediaType.get("application/x-www-form-urlencoded"))).build();
        // try-with-resources closes the response. A body that is not a JSON object throws from the
        // parse.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** Ticket 2's trigger price as the stand-in holds it. */
    private static double trigger(String name) {
        try {
            // Always asks about ticket 2. The IOException is wrapped because this is called inside
            // a waitUntil lambda, which can't throw checked exceptions.
            return post("Trade/getSettingProfitLoss", "ticketId=2").getAsJsonObject("result").get(name).getAsDouble();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void listsOpenTicketsByTradeDateAndLoadsTheNextPage() throws IOException {
        // Eight more tickets, traded by demo elsewhere, make eleven: more than one page of ten.
        for (int i = 0; i < 8; i++) {
            // Each trade takes two calls: getConfirmGoldTrade returns a quote's refId, and
            // setGoldTrade commits that quote. Eight rounds take the three existing open tickets
            // to eleven.
            String refId = post("Trade/getConfirmGoldTrade", "assetId=1&commandId=2&goldPrice=0&amount=0.5")
                    .getAsJsonObject("result").get("refId").getAsString();
            post("Trade/setGoldTrade", "assetId=1&commandId=2&amount=0.5&goldPrice=0&refId=" + refId);
        }
        BuySellAllActivity all = openAll();
        // The first page holds ten tickets over two trade dates. The eleventh, on its own date,
        // will add a third group.
        assertEquals(10, shown(all));
        assertEquals(2, all.ticketHistories.size());
        assertEquals(View.VISIBLE, all.calOrderText.getVisibility());

        // Scrolling to the bottom of the content is what asks for the next page.
        all.nestedScrollView.scrollTo(0, all.nestedScrollView.getChildAt(0).getHeight());
        waitUntil("the next page", () -> shown(all) == 11);
        assertEquals(3, all.ticketHistories.size());
        // Once every ticket is loaded, the load-more footer hides.
        assertEquals(View.GONE, all.loadMoreLayout.getVisibility());

        all.imvBack.performClick();
        // RESULT_OK on back lets the opening tab know it should reload.
        assertEquals(Activity.RESULT_OK, shadowOf(all).getResultCode());
        assertTrue(all.isFinishing());
    }

    @Test
    public void calculatesTheProfitLossOfTheSelectedTickets() {
        BuySellAllActivity all = openAll();
        // The calculate link toggles a selection mode: the calculate button appears and the link's
        // text becomes Cancel.
        all.calOrderText.performClick();
        assertEquals(View.VISIBLE, all.calButton.getVisibility());
        assertEquals(all.getString(R.string.cancel), all.calOrderText.getText().toString());

        // Nothing selected: the message, no calculation.
        all.calButton.performClick();
        assertEquals(all.getString(R.string.empty_call_buysell),
                ((OneButtonDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString());

        // The check boxes appear only after the rows redraw in selection mode. Group 2, the oldest
        // trade date, starts with ticket 1, whose total is checked below.
        waitUntil("the check boxes", () -> row(all, 2).findViewById(R.id.chkSelect_HistoryBuySellItem).isShown());
        row(all, 2).findViewById(R.id.chkSelect_HistoryBuySellItem).performClick();
        all.calButton.performClick();
        waitUntil("the calculation", () -> ShadowDialog.getLatestDialog() instanceof CalculateProfitDialog);
        Dialog result = ShadowDialog.getLatestDialog();
        JsonObject ticket1 = ticket(1);
        // The total shows with thousands separators and two decimals, followed by the baht label.
        // For example, a total of 41500 shows as "41,500.00" and then the label.
        assertEquals(String.format("%,.2f %s", ticket1.get("totalPrice").getAsDouble(), all.getString(R.string.baht)),
                ((TextView) result.findViewById(R.id.txvTotal_CalculateProfitDialog)).getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.lly99_CalculateProfitDialog).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.lly965_CalculateProfitDialog).getVisibility());
    }

    @Test
    public void aSwipedRowTurnsTheProfitLossAlertOn() {
        BuySellAllActivity all = openAll();
        View row = row(all, 0);
        ((SwipeLayoutView) row.findViewById(R.id.swipeLayout_HistoryBuySellItem)).open(false);
        row.findViewById(R.id.imvNoti_HistoryBuySellItem).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(all.getString(R.string.confirm_enable_notification_buysell),
                ((TextView) confirm.findViewById(R.id.txvMessage_TwoChoiceDialog)).getText().toString());
        confirm.findViewById(R.id.btnPositive_TwoChoiceDialog).performClick();
        // The loading view hides once the switch call returns, so the back end's state can be read
        // right after.
        waitUntil("the switched alert", () -> all.loadingView.getVisibility() == View.GONE);
        // Group 0, the newest trade date, starts with ticket 3.
        assertTrue(ticket(3).get("notificationEnable").getAsBoolean());
        // The row redraws with the alert-on icon, which is checked by the drawable's resource id.
        assertEquals(R.mipmap.icn_tool_icon2, shadowOf(((ImageView) row(all, 0).findViewById(R.id.imvNoti_HistoryBuySellItem)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void setsTriggerPricesOnlyAboveZero() {
        BuySellAllActivity all = openAll();
        // Group 1's first row is ticket 2, the ticket whose prices trigger() reads back.
        row(all, 1).findViewById(R.id.imvSetting_HistoryBuySellItem).performClick();
        waitUntil("the trigger prices", () -> ShadowDialog.getLatestDialog() instanceof SetProfitDialog);
        SetProfitDialog prices = (SetProfitDialog) ShadowDialog.getLatestDialog();
        // The dialog is pre-filled with the saved prices, formatted with thousands separators.
        assertEquals("41,500", prices.profitEdit.getText().toString());
        assertEquals("39,500", prices.lossEdit.getText().toString());

        // A zero price is refused: an error dialog opens on top while SetProfitDialog stays open,
        // so nothing is saved.
        prices.lossEdit.setText("0");
        prices.confirmButton.performClick();
        assertEquals(all.getString(R.string.incorrect_date),
                ((OneButtonDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString());
        assertTrue(prices.isShowing());

        // Input that contains separators is accepted and saved as plain numbers, such as "42,000"
        // becoming 42000.
        prices.profitEdit.setText("42,000");
        prices.lossEdit.setText("39,000");
        prices.confirmButton.performClick();
        assertFalse(prices.isShowing());
        // Saving is asynchronous, so the test polls the back end until the new profit price
        // appears.
        waitUntil("the saved prices", () -> trigger("priceProfit") == 42000);
        // A delta of 0 requires the loss price to match exactly.
        assertEquals(39000, trigger("priceLoss"), 0);
    }
}
