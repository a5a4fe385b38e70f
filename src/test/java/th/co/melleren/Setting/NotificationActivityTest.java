/*
 * Opens the inbox from the main page's icon and checks its day groups and paging, the screen each
 * notification type opens, and the read marks. Read marks are checked both as row background
 * colours and as isRead flags in the back end's state. Rows are located by title through a
 * depth-first search of the view tree, so the checks do not depend on list positions. openInbox,
 * row, rowColor and itemCount are package-visible static helpers.
 */
package th.co.melleren.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.ids.ViewIds;
import th.co.melleren.AppTestSupport;
import th.co.melleren.Main.MainPageActivity;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellAllActivity;
import th.co.melleren.Model.GetInboxNotificationResultModel;
import th.co.melleren.Web.WebActivity;

/** The inbox: the list by day and its next pages, what a tap opens, the read marks, the detail and the retry. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.signIn("demo");
    }

    /** The inbox as the main page's icon opens it, once its first page shows. */
    static NotificationActivity openInbox() {
        // A new MainPageActivity is built for every call. Its started activities are cleared so
        // that next finds the inbox intent and not one started during setup.
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        main.imvInboxMainPageAct.performClick();
        NotificationActivity inbox = AppTestSupport.next(main, NotificationActivity.class);
        // Waits for both the adapter and a known first-page row, so the inbox's rows are drawn
        // before the caller looks them up.
        AppTestSupport.waitUntil("the inbox", () -> inbox.recInboxNotificationAct.getAdapter() != null && row(inbox, "Ticket due") != null);
        return inbox;
    }

    /** The row that shows the title, or null. */
    static View row(Activity activity, String title) {
        return find(activity.getWindow().getDecorView(), title);
    }

    private static View find(View view, String title) {
        // Returns the parent of the first TextView, in depth-first order, whose whole text equals
        // the title; a later match is never reached. The result is null when no view matches.
        if (view instanceof TextView && title.equals(((TextView) view).getText().toString())) {
            return (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static int rowColor(Activity activity, String title) {
        // Expects the row to exist and to have a plain colour background; otherwise the lookup or
        // the cast fails.
        return ((ColorDrawable) row(activity, title).getBackground()).getColor();
    }

    static int itemCount(NotificationActivity inbox) {
        // Counts items across all day groups, because the list is nested one level by day.
        return inbox.notifications.stream().mapToInt(day -> day.getItems().size()).sum();
    }

    @Test
    public void listsByDayAndLoadsTheNextPageAtTheBottom() {
        NotificationActivity inbox = openInbox();
        // The first page holds ten items spread over several days.
        assertEquals(10, itemCount(inbox));
        assertTrue(AppTestSupport.texts(inbox).containsAll(List.of("Due date", "Ticket due", "A ticket of yours is due today.")));
        // Scrolling works only once the content is taller than the scroll view, so the test waits
        // for layout first.
        AppTestSupport.waitUntil("the list laid out", () -> inbox.nestedScrollView.getChildAt(0).getHeight() > inbox.nestedScrollView.getHeight());
        inbox.nestedScrollView.scrollTo(0, inbox.nestedScrollView.getChildAt(0).getHeight());
        // The load-more area is visible while the next page is being fetched.
        assertEquals(View.VISIBLE, inbox.loadMoreLayout.getVisibility());
        AppTestSupport.waitUntil("the next page", () -> itemCount(inbox) == 12 && inbox.loadMoreLayout.getVisibility() == View.GONE);
        // The next page's first day is the day the list ended on: its item joins that day.
        GetInboxNotificationResultModel.Result sameDay = inbox.notifications.get(inbox.notifications.size() - 2);
        assertEquals(List.of("Rate outlook weighs on gold", "Fees"), sameDay.getItems().stream().map(i -> i.getTitle()).toList());
        assertEquals("Gold ends the month higher", inbox.notifications.get(inbox.notifications.size() - 1).getItems().get(0).getTitle());
        AppTestSupport.waitUntil("the last row", () -> row(inbox, "Gold ends the month higher") != null);
    }

    @Test
    public void tapMarksReadAndOpensTheScreenOfItsType() {
        NotificationActivity inbox = openInbox();
        // Unread rows have the 0xFFFDEDED background and read rows turn opaque white, 0xFFFFFFFF,
        // once the read mark comes back.
        assertEquals(0xFFFDEDED, rowColor(inbox, "Ticket due"));
        row(inbox, "Ticket due").performClick();
        // A due-ticket notification opens BuySellAllActivity. The colour changes afterwards, so
        // the test waits for it.
        assertEquals(BuySellAllActivity.class.getName(), shadowOf(inbox).getNextStartedActivity().getComponent().getClassName());
        AppTestSupport.waitUntil("the read mark", () -> rowColor(inbox, "Ticket due") == 0xFFFFFFFF);

        row(inbox, "Gold climbs as the dollar eases").performClick();
        Intent news = shadowOf(inbox).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("News", news.getStringExtra("title"));
        assertEquals("https://api.example/news/1", news.getStringExtra("url"));
        row(inbox, "Support holds").performClick();
        assertEquals("https://api.example/news/9", shadowOf(inbox).getNextStartedActivity().getStringExtra("url"));

        // Calls onItemClick with a PRICE_ALERT item built in the test. That opens MainPageActivity
        // with gotoBuySell set, as a new task that clears the old one.
        inbox.onItemClick(new GetInboxNotificationResultModel.Result.Item("Gold 99.99 buy price", "10:00", "Price alert",
                "Price alert", null, "PRICE_ALERT", null, true));
        Intent main = shadowOf(inbox).getNextStartedActivity();
        assertEquals(MainPageActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("gotoBuySell", false));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());

        // What was opened is read when the inbox loads again; the rest is not.
        AppTestSupport.waitUntil("the read marks saved", () -> {
            // Three rows were tapped, and the item handed straight to onItemClick is not in the
            // inbox, so three read flags are expected.
            int read = 0;
            for (JsonElement note : new JsonParser().parse(AppTestSupport.control("state?username=demo"))
                    .getAsJsonObject().getAsJsonArray("inbox")) {
                read += note.getAsJsonObject().get("isRead").getAsBoolean() ? 1 : 0;
            }
            return read == 3;
        });
        // A freshly opened inbox shows the marks saved on the back end; Holiday hours was never
        // tapped and stays unread.
        NotificationActivity again = openInbox();
        assertEquals(0xFFFFFFFF, rowColor(again, "Ticket due"));
        assertEquals(0xFFFFFFFF, rowColor(again, "Support holds"));
        assertEquals(0xFFFDEDED, rowColor(again, "Holiday hours"));
    }

    @Test
    public void adminNotificationOpensItsDetail() {
        NotificationActivity inbox = openInbox();
        row(inbox, "Holiday hours").performClick();
        // Holiday hours opens NotificationDetailActivity rather than another screen.
        NotificationDetailActivity detail = AppTestSupport.next(inbox, NotificationDetailActivity.class);
        assertEquals("Announcement", detail.titleText.getText().toString());
        assertEquals("Announcement", detail.typeText.getText().toString());
        assertEquals("Holiday hours", detail.itemTitleText.getText().toString());
        assertEquals("The market closes at 17:00 on public holidays.", detail.bodyText.getText().toString());
        // The detail shows the same time text as the row it was opened from.
        assertEquals(((TextView) row(inbox, "Holiday hours").findViewById(ViewIds.txvTime_NotificationItem)).getText().toString(),
                detail.timeText.getText().toString());
        detail.backButton.performClick();
        assertTrue(detail.isFinishing());
    }
}
