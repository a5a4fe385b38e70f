/*
 * Tests the closed-ticket screen, opened from the More tab of a freshly built main page. search()
 * taps the search button and waits for the loading view to hide. pick() drives the platform
 * DatePickerDialog, then idles the main looper so the screen's date listener has run before the
 * next step. shownDate() builds the text that the screen shows for a day counted back from today.
 * The back end holds two closed tickets for "demo", one of them ticket 5, closed three days ago.
 */
package th.co.melleren.Main.ui.buysell.BuySellAll;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static th.co.melleren.AppTestSupport.waitUntil;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.dialog.OneButtonDialog;
import th.co.melleren.AppTestSupport;
import th.co.melleren.Main.MainPageActivity;
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel;
import th.co.melleren.R;

/** Closed tickets from the More tab: product, command and date filters against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BuySellClearActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.signIn("demo");
    }

    private static BuySellClearActivity openCleared() {
        // Built without extras, so the activity opens on Home and the test switches to More
        // itself.
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        main.findViewById(R.id.navigation_more).performClick();
        // The More fragment's views appear only after navigation, so the test polls for the link
        // before tapping it.
        waitUntil("the More tab", () -> main.findViewById(R.id.txvCleared_MoreFrag) != null);
        main.findViewById(R.id.txvCleared_MoreFrag).performClick();
        BuySellClearActivity cleared = AppTestSupport.next(main, BuySellClearActivity.class);
        // The first search runs on opening, and the loading view hides when it ends.
        waitUntil("the closed tickets", () -> cleared.loadingClearBuySellAct.getVisibility() == View.GONE);
        return cleared;
    }

    private static int shown(BuySellClearActivity cleared) {
        int count = 0;
        for (GetGoldTradeHistoryResultModel.TicketHistory day : cleared.tickets) count += day.getTicketItem().size();
        return count;
    }

    private static void search(BuySellClearActivity cleared) {
        cleared.btnSearchClearBuySellAct.performClick();
        waitUntil("the search", () -> cleared.loadingClearBuySellAct.getVisibility() == View.GONE);
    }

    /** Picks `daysAgo` in the date picker that the text view opens. */
    private static void pick(View dateText, int daysAgo) {
        dateText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Adding negative days moves back in time, and Calendar carries the change across month
        // and year boundaries.
        day.add(Calendar.DAY_OF_YEAR, -daysAgo);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the positive click, so the chosen date is on screen when
        // pick() returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shownDate(int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -daysAgo);
        // Calendar months start at 0, hence the +1, and the year is shown shifted by 543. A day
        // with month index 2 and year Y prints as "dd/03/Y+543".
        return String.format("%02d/%02d/%d", day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) + 1, day.get(Calendar.YEAR) + 543);
    }

    @Test
    public void filtersClosedTicketsByProductAndDates() {
        BuySellClearActivity cleared = openCleared();
        assertEquals(2, shown(cleared));
        assertEquals(View.VISIBLE, cleared.recList.getVisibility());

        // Spinner entry 2 narrows the list to asset 2, as the assertion below checks.
        cleared.spnProductClearBuySellAct.setSelection(2);
        search(cleared);
        assertEquals(1, shown(cleared));
        assertEquals(2, cleared.tickets.get(0).getTicketItem().get(0).getAssetId());

        // From five days ago (the end date follows) to today: only ticket 5, cleared 3 days ago.
        cleared.spnProductClearBuySellAct.setSelection(0);
        pick(cleared.txvDateClearBuySellAct, 5);
        // Picking a start date also moves the end date to that same day.
        assertEquals(shownDate(5), cleared.txvEndDateClearBuySellAct.getText().toString());
        pick(cleared.txvEndDateClearBuySellAct, 0);
        assertEquals(shownDate(0), cleared.txvEndDateClearBuySellAct.getText().toString());
        search(cleared);
        assertEquals(1, shown(cleared));
        assertEquals(5, cleared.tickets.get(0).getTicketItem().get(0).getTicketId());

        // Nothing closed on the start day alone.
        pick(cleared.txvEndDateClearBuySellAct, 5);
        search(cleared);
        assertEquals(View.VISIBLE, cleared.txvNodata.getVisibility());
        assertEquals(View.GONE, cleared.recList.getVisibility());
    }

    @Test
    public void aStartDateAfterTheEndDateIsRefused() {
        BuySellClearActivity cleared = openCleared();
        pick(cleared.txvDateClearBuySellAct, 5);
        // The end date followed the first pick to five days ago. A start date of one day ago falls
        // after it, so the screen refuses it and keeps the earlier start.
        pick(cleared.txvDateClearBuySellAct, 1);
        assertEquals(cleared.getString(R.string.cannot_select_date),
                ((OneButtonDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString());
        assertEquals(shownDate(5), cleared.txvDateClearBuySellAct.getText().toString());
    }
}
