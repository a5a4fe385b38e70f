/*
 * Opens the notification settings from the settings screen and checks loading, saving and the
 * prompt for unsaved changes. Saved values are read back through
 * SettingActivityTest.deviceSettings, which the tests treat as null until a save has reached the
 * back end. open signs in on every call, so a test can open the screen several times in a row.
 */
package th.co.melleren.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.errors.Resource;
import app.errors.Status;
import app.setting.NotificationSettingLoadObserver;
import app.ui.ids.ViewIds;
import th.co.melleren.AppTestSupport;
import th.co.melleren.R;

/** Per-category notification settings: loading them, saving, and the prompt for unsaved changes. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
    }

    /** A member's notification settings, opened from the settings screen, once loaded. */
    static NotificationSettingActivity open() {
        // Signs in on every call, so the three opens in backWithChangesAsksToSave each sign in
        // again.
        AppTestSupport.signIn("demo");
        SettingActivity settings = SettingActivityTest.openSettings();
        settings.notiText.performClick();
        NotificationSettingActivity activity = AppTestSupport.next(settings, NotificationSettingActivity.class);
        AppTestSupport.waitUntil("the settings", () -> activity.loading.getVisibility() == View.GONE);
        return activity;
    }

    /**
     * Only news and priceAlert are ever unticked in these tests, so every other flag must come
     * back true.
     */
    static void assertSaved(NotificationSettingActivity activity, boolean news, boolean priceAlert) {
        JsonObject saved = SettingActivityTest.deviceSettings(activity);
        assertEquals(news, saved.get("news").getAsBoolean());
        assertEquals(priceAlert, saved.get("priceAlert").getAsBoolean());
        for (String flag : new String[]{"admin", "review", "profitLoss", "duedate", "placeOrder"}) {
            assertTrue(flag, saved.get(flag).getAsBoolean());
        }
    }

    @Test
    public void loadsTheDeviceSettingsWithTheMembersRows() {
        NotificationSettingActivity activity = open();
        // All seven boxes load visible and checked for the demo member.
        for (CheckBox box : new CheckBox[]{activity.chkAdminNews, activity.chkNews, activity.chkProfit, activity.chkPriceAlert,
                activity.chkPlaceOrder, activity.chkDueDate, activity.chkAnalysis}) {
            assertEquals(View.VISIBLE, box.getVisibility());
            assertTrue(box.isChecked());
        }
    }

    @Test
    public void saveSendsEachBoxAndReloadsThem() {
        NotificationSettingActivity activity = open();
        activity.chkNews.performClick();
        activity.chkPriceAlert.performClick();
        activity.txvSave.performClick();
        // The loading indicator appears as soon as save is tapped, before the reply arrives.
        assertEquals(View.VISIBLE, activity.loading.getVisibility());
        // A non-null reply shows that the save reached the back end.
        AppTestSupport.waitUntil("the save", () -> SettingActivityTest.deviceSettings(activity) != null);
        assertSaved(activity, false, false);
        // The reload after the save hides loading again, and the boxes then show the saved values.
        AppTestSupport.waitUntil("the reload", () -> activity.loading.getVisibility() == View.GONE);
        assertFalse(activity.chkNews.isChecked());
        assertTrue(activity.chkAdminNews.isChecked());
        // With no unsaved changes, back closes the screen without a prompt.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithChangesAsksToSave() {
        NotificationSettingActivity activity = open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        NotificationSettingActivity unsaved = open();
        unsaved.chkNews.performClick();
        unsaved.onBackPressed();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(unsaved.getString(R.string.confirm_save_setting),
                ((TextView) prompt.findViewById(ViewIds.txvMessage_TwoChoiceDialog)).getText().toString());
        // The negative choice closes the screen without saving, so nothing is stored.
        prompt.findViewById(ViewIds.btnNegative_TwoChoiceDialog).performClick();
        assertTrue(unsaved.isFinishing());
        assertNull(SettingActivityTest.deviceSettings(unsaved));

        NotificationSettingActivity saved = open();
        saved.chkPriceAlert.performClick();
        // The back icon raises the same prompt as the back key; the positive choice saves and then
        // closes.
        saved.findViewById(R.id.imvBack_NotiSettingAct).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.btnPositive_TwoChoiceDialog).performClick();
        AppTestSupport.waitUntil("the save and close", saved::isFinishing);
        assertSaved(saved, true, false);
    }

    /** A save that does not go through shows the connection error and leaves the changes on screen. */
    @Test
    public void aFailedSaveShowsTheErrorAndKeepsTheChanges() {
        NotificationSettingActivity activity = open();
        activity.chkNews.performClick();
        // Hands the observer a NETWORK result directly, in place of a request that fails. The
        // screen stays open, the unticked box stays unticked, and the network error message is
        // shown.
        new NotificationSettingLoadObserver(activity, true).onChanged(new Resource<>(Status.NETWORK, null, ""));
        assertFalse(activity.isFinishing());
        assertFalse(activity.chkNews.isChecked());
        assertEquals(activity.getString(R.string.networkerror),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.AppTextView_Dialog_Message)).getText().toString());
    }
}
