/*
 * Drives the calendar screen, opened from the main page's calendar icon for the signed-in user
 * demo on freshly reset back-end data. It checks what the month grid and the day list show.
 * Expected dates are offsets from today that match the seed's deposits, saving and tickets, and
 * cell and dot find a day's cell in the grid by adapter position. Data from the back end reaches
 * the screen through the main looper, so each check of it first waits with waitUntil.
 */
package th.co.melleren.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static th.co.melleren.AppTestSupport.waitUntil;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui.calendar.day.CalendarViewDateAdapter;
import th.co.melleren.AppTestSupport;
import th.co.melleren.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CalendarActivityTest {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private final LocalDate today = LocalDate.now();

    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.signIn("demo");
    }

    /**
     * The month's markers (the seed's deposits and saving, and its open tickets due two days
     * after their trade), today's due ticket in the detail list, expanding it, and the markers
     * again after going a month forward and back.
     */
    @Test
    public void showsTheMonthsMarkersAndADaysEntries() {
        CalendarActivity calendar = open();
        // Waits for one marker first, since the month's markers appear only after the reply
        // arrives; the loop below then checks every day at once.
        waitUntil("today's ticket marker", () -> dot(calendar, today.getDayOfMonth(), R.id.viewDotTicketType_CalendarViewItem3));
        // The loop visits only dates inside the current month, so an offset that falls in another
        // month expects no marker there: if today is the 5th, today minus 9 and today minus 20 are
        // last month's dates.
        Set<LocalDate> deposits = Set.of(today.minusDays(20), today.minusDays(9), today.minusDays(1));
        Set<LocalDate> tickets = Set.of(today.minusDays(3), today, today.plusDays(2));
        for (int day = 1; day <= today.lengthOfMonth(); day++) {
            LocalDate date = today.withDayOfMonth(day);
            assertEquals("deposit marker on " + date, deposits.contains(date), dot(calendar, day, R.id.viewDotDepositType_CalendarViewItem));
            assertEquals("ticket marker on " + date, tickets.contains(date), dot(calendar, day, R.id.viewDotTicketType_CalendarViewItem3));
        }

        waitUntil("today's entries", () -> calendar.recListCalendarAct.getChildCount() == 1);
        assertEquals(today.format(DAY), calendar.txvDateCalendarAct.getText().toString());
        View due = calendar.recListCalendarAct.getChildAt(0);
        assertEquals("Due date", text(due, R.id.txvType_CalendarDueDateItem));
        // The ticket due today was traded two days earlier, and its code is T, that trade date as
        // yyMMdd, then 0002: if today is the 15th, the code ends in 130002.
        assertEquals("T" + today.minusDays(2).format(DateTimeFormatter.ofPattern("yyMMdd")) + "0002", text(due, R.id.txvTicketCode_CalendarDueDateItem));
        assertEquals(View.GONE, due.findViewById(R.id.expLayout_CalendarDueDateItem).getVisibility());
        // Tapping the expand label shows the hidden detail and switches the label to
        // hide_more_detail.
        due.findViewById(R.id.txvExpanded_CalendarDueDateItem).performClick();
        assertEquals(View.VISIBLE, due.findViewById(R.id.expLayout_CalendarDueDateItem).getVisibility());
        assertEquals(calendar.getString(R.string.hide_more_detail), text(due, R.id.txvExpanded_CalendarDueDateItem));

        TextView title = calendar.findViewById(R.id.txvMonthYear);
        String thisMonth = title.getText().toString();
        calendar.findViewById(R.id.imvNextMonth).performClick();
        assertNotEquals(thisMonth, title.getText().toString());
        calendar.findViewById(R.id.imvPrevMonth).performClick();
        assertEquals(thisMonth, title.getText().toString());
        // The markers are waited for rather than read at once, as the returned month's dots can
        // come with a later reply.
        waitUntil("the markers back", () -> dot(calendar, today.getDayOfMonth(), R.id.viewDotTicketType_CalendarViewItem3));
    }

    /** A day with no deposit, saving or due ticket shows the not-found text and no list. */
    @Test
    public void aDayWithNoEntriesShowsNotFound() {
        CalendarActivity calendar = open();
        Set<LocalDate> busy = Set.of(today.minusDays(20), today.minusDays(9), today.minusDays(1), today.minusDays(3), today, today.plusDays(2));
        // Walks from the 1st to the first day with no marker: if today is the 2nd, the 1st and 2nd
        // are busy and the 3rd is picked. With at most six busy dates, the walk stays inside the
        // month.
        LocalDate free = today.withDayOfMonth(1);
        while (busy.contains(free)) {
            free = free.plusDays(1);
        }
        LocalDate day = free;
        // Today's reply is let through first, so the later wait sees the tapped day's reply and
        // not today's.
        waitUntil("today's entries", () -> calendar.recListCalendarAct.getVisibility() == View.VISIBLE);
        cell(calendar, day.getDayOfMonth()).performClick();
        waitUntil("the day's reply", () -> day.format(DAY).equals(calendar.txvDateCalendarAct.getText().toString()));
        assertEquals(View.VISIBLE, calendar.txvDataNotFoundCalanderAct.getVisibility());
        assertEquals(View.GONE, calendar.recListCalendarAct.getVisibility());
        assertEquals(calendar.getString(R.string.data_not_found), calendar.txvDataNotFoundCalanderAct.getText().toString());
    }

    /** From the main page's calendar icon. */
    private static CalendarActivity open() {
        return AppTestSupport.fromMainPage(CalendarActivity.class, R.id.imvCalendar_MainPageAct);
    }

    private static View cell(CalendarActivity calendar, int day) {
        RecyclerView grid = calendar.findViewById(R.id.recDateCountMonth);
        CalendarViewDateAdapter adapter = (CalendarViewDateAdapter) grid.getAdapter();
        // Day cells follow firstWeekdayOffset leading cells: with an offset of 3, day 1 is at
        // position 3 and day 10 at position 12.
        return grid.findViewHolderForAdapterPosition(adapter.firstWeekdayOffset + day - 1).itemView;
    }

    private static boolean dot(CalendarActivity calendar, int day, int id) {
        return cell(calendar, day).findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
