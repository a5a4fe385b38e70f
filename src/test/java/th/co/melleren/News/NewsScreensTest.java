/*
 * Opens the More tab's three news screens from the main page through AppTestSupport.fromMainPage
 * and checks the feeds they show. It covers the world feed's paging, the weekly and article
 * switches, an error reply, and what tapping an item starts. Item counts come from each list's
 * adapter, so waitUntil can poll before the first reply arrives, while titles are read from the
 * laid-out child rows.
 */
package th.co.melleren.News;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.melleren.AppTestSupport.texts;
import static th.co.melleren.AppTestSupport.waitUntil;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.ids.ViewIds;
import th.co.melleren.AppTestSupport;
import th.co.melleren.R;
import th.co.melleren.Web.WebActivity;

/** The three news screens of the More tab, against the stand-in's seeded feeds (five items a page). */
@RunWith(RobolectricTestRunner.class)
public class NewsScreensTest {

    @Before
    public void setUp() {
        // Runs before each test, so every screen loads its feeds for a freshly signed-in demo
        // user.
        AppTestSupport.backend();
        AppTestSupport.signIn("demo");
    }

    /** World news, its second page appended on scrolling to the end, then the weekly feed. */
    @Test
    public void worldNewsLoadsMoreAndSwitchesToWeekly() {
        NewsActivity news = AppTestSupport.fromMainPage(NewsActivity.class, R.id.navigation_more, R.id.txvNews_MoreFrag);
        waitUntil("the first page", () -> count(news.recListNewsAct) == 5);
        assertEquals("Asian demand picks up", title(news.recListNewsAct, 0));

        // Scrolling to the bottom of the scroll view's content appends the next page. The count
        // rising from 5 to 6 shows that the second page holds a single item.
        news.nestedScrollView.scrollTo(0, news.nestedScrollView.getChildAt(0).getHeight());
        waitUntil("the second page", () -> count(news.recListNewsAct) == 6);
        // The count comes from the adapter; this also waits until the appended item is actually
        // drawn.
        waitUntil("its item shown", () -> texts(news).contains("Gold climbs as the dollar eases"));

        // The weekly switch replaces the list rather than appending to it: two items remain and
        // the world feed's first title is gone.
        news.findViewById(R.id.rdoWeekly_NewsAct).performClick();
        waitUntil("the weekly feed", () -> count(news.recListNewsAct) == 2);
        List<String> shown = texts(news);
        assertTrue(shown.contains("Week ahead: jobs data"));
        assertFalse(shown.contains("Asian demand picks up"));
    }

    /** World news, error path: a reply with an error code (here: the session has ended) shows the back end's message. */
    @Test
    public void anErrorReplyShowsTheServersMessage() {
        NewsActivity news = AppTestSupport.fromMainPage(NewsActivity.class, R.id.navigation_more, R.id.txvNews_MoreFrag);
        waitUntil("the first page", () -> count(news.recListNewsAct) == 5);
        // The dialog shown before the request is remembered, so the wait below accepts only a
        // newer one.
        Dialog before = ShadowDialog.getLatestDialog();
        // Ends demo's session on the back end, so the weekly request that follows gets an error
        // reply.
        AppTestSupport.control("endSession?username=demo");
        news.findViewById(R.id.rdoWeekly_NewsAct).performClick();
        waitUntil("the error dialog", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Your session has ended. Please log in again.",
                ((TextView) dialog.findViewById(ViewIds.AppTextView_Dialog_Message)).getText().toString());
        // The loading indicator is hidden on the error path as well, not only after a successful
        // load.
        assertEquals(View.GONE, news.findViewById(R.id.loading_NewsAct).getVisibility());
        dialog.dismiss();
    }

    /** The analysis feed under its own title, without the type switch. */
    @Test
    public void analyticNewsShowsTheAnalysisFeed() {
        AnalyticNewsActivity analytic = AppTestSupport.fromMainPage(AnalyticNewsActivity.class, R.id.navigation_more, R.id.txvAnalytics_MoreFrag);
        waitUntil("the analysis", () -> count(analytic.recyclerView) == 2);
        assertEquals("Baht and the gold price", title(analytic.recyclerView, 0));
        // The analysis screen takes its title from the analysis_topic string and hides the
        // feed-type switch.
        assertEquals(analytic.getString(R.string.analysis_topic), analytic.titleTextView.getText().toString());
        assertEquals(View.GONE, analytic.radioGroup.getVisibility());
    }

    /** The beginner tab first, then the article tab. */
    @Test
    public void investorNewsShowsBeginnerThenArticles() {
        InvestorNewsActivity investor = AppTestSupport.fromMainPage(InvestorNewsActivity.class, R.id.navigation_more, R.id.txvInvestor_MoreFrag);
        waitUntil("the beginner tab", () -> count(investor.recList) == 2);
        assertEquals("What is a limit order?", title(investor.recList, 0));
        // On the investor screen rdoWeekly is the button that switches from the beginner tab to
        // the article tab.
        investor.rdoWeekly.performClick();
        waitUntil("the article tab", () -> count(investor.recList) == 1);
        assertEquals("Reading a ticket", title(investor.recList, 0));
    }

    /** Tapping an item opens its page in WebActivity under the feed's title. */
    @Test
    public void openingAnItemStartsItsWebPage() {
        NewsActivity news = AppTestSupport.fromMainPage(NewsActivity.class, R.id.navigation_more, R.id.txvNews_MoreFrag);
        waitUntil("the first page", () -> count(news.recListNewsAct) == 5);
        news.recListNewsAct.getChildAt(0).performClick();
        Intent web = shadowOf(news).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(news.getString(R.string.inter_news), web.getStringExtra("title"));
        assertEquals("https://appapi.example/news/6", web.getStringExtra("url"));
    }

    private static int count(RecyclerView list) {
        // A list with no adapter yet counts as 0, so waits can start polling before the first
        // reply.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String title(RecyclerView list, int position) {
        // Here position is a child index, so it refers to laid-out rows in on-screen order.
        return ((TextView) list.getChildAt(position).findViewById(R.id.txvTitle_NewsItem)).getText().toString();
    }
}
