package th.co.melleren.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

import app.errors.SecurePrefs;
import app.login.pin.AnnouncementDialog;
import app.login.pin.FingerprintDialog;
import app.ui.dialog.OneButtonDialog;
import app.ui.ids.ViewIds;
import th.co.melleren.Agreement.TermOfServiceActivity;
import th.co.melleren.AppTestSupport;
import th.co.melleren.Login.LoginWithPinActivity;
import th.co.melleren.Main.MainPageActivity;
import th.co.melleren.R;

/** The settings screen: member and guest views, the guests' one switch, language, fingerprint, version log. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Runs before each test, so every test starts from the back end that AppTestSupport.backend()
     * prepares.
     */
    @Before
    public void setUp() {
        AppTestSupport.backend();
    }

    /** Opens the settings as the More tab's row does (request 1). */
    static SettingActivity openSettings() {
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        main.findViewById(R.id.navigation_more).performClick();
        // The settings row exists only once the More tab's content is in place, so clicking before
        // this wait would hit a null view.
        AppTestSupport.waitUntil("the More tab", () -> main.findViewById(R.id.txvSetting_MoreFrag) != null);
        main.findViewById(R.id.txvSetting_MoreFrag).performClick();
        // Robolectric records started activities without launching them. The recorded intent is
        // built into SettingActivity so it gets the same extras the main page sent. If the row
        // does not start it for a result, nothing is returned here and the test fails.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    static void fingerprintStatus(boolean ready, int authenticatorType) {
        // Configures the application-wide BiometricManager shadow, so it must run before
        // openSettings for the new screen to see it.
        ShadowBiometricManager biometrics = Shadow.extract(AppTestSupport.app().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(ready);
        biometrics.setAuthenticatorType(authenticatorType);
    }

    /** A guest's settings once the device's notification switch has loaded. */
    static SettingActivity openAsGuest() {
        SettingActivity activity = openSettings();
        // The guest switch shows and the loading view hides only once the device's settings have
        // loaded; clicking earlier would act on the loading state.
        AppTestSupport.waitUntil("the notification switch", () -> activity.notiCheckBox.getVisibility() == View.VISIBLE
                && activity.loadingView.getVisibility() == View.GONE);
        return activity;
    }

    /** Logs in again on the PIN dialog that is showing, as demo (PIN 123456). */
    static void enterPin() {
        // Expects the PIN dialog to be the newest dialog; any other dialog fails the cast.
        FingerprintDialog dialog = (FingerprintDialog) ShadowDialog.getLatestDialog();
        RecyclerView keypad = dialog.findViewById(R.id.recPin_LoginWithPinActAct);
        // The keypad's holders are bound lazily, so the wait covers the first key being laid out.
        AppTestSupport.waitUntil("the keypad", () -> keypad.findViewHolderForAdapterPosition(0) != null);
        for (char key : "123456".toCharArray()) {
            // KEYS gives each label its adapter position; a label that is missing gives -1, which
            // has no holder and fails the click.
            int position = java.util.Arrays.asList(LoginWithPinActivity.KEYS).indexOf(String.valueOf(key));
            keypad.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        AppTestSupport.waitUntil("the log-in", () -> !dialog.isShowing());
        // An announcement may follow the log-in; accepting it leaves the settings screen in front
        // for the checks that follow.
        if (ShadowDialog.getLatestDialog() instanceof AnnouncementDialog) {
            ShadowDialog.getLatestDialog().findViewById(R.id.btnAcceptAnnounceAct).performClick();
        }
    }

    static JsonObject deviceSettings(Activity activity) {
        // The device's entry is keyed by the deviceID saved in SecurePrefs; Gson gives null for a
        // missing entry, so this is read only after a save.
        return new JsonParser().parse(AppTestSupport.control("state?username=demo")).getAsJsonObject()
                .getAsJsonObject("settings").getAsJsonObject(SecurePrefs.getPref(activity, "deviceID"));
    }

    @Test
    public void memberSeesFingerprintRowAndLinksToNotificationSettingsAndTerms() {
        AppTestSupport.signIn("demo");
        fingerprintStatus(true, 0);
        SettingActivity activity = openSettings();
        // With fingerprint ready, a member gets the fingerprint row, starting off, and not the
        // guests' single notification switch.
        assertEquals(View.VISIBLE, activity.fingerprintLayout.getVisibility());
        assertFalse(activity.fingerprintSwitch.isChecked());
        assertEquals(View.GONE, activity.notiCheckBox.getVisibility());
        assertEquals(activity.getString(R.string.vesionapp) + " 1.0.10", activity.versionText.getText().toString());
        activity.notiText.performClick();
        assertEquals(NotificationSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.termsText.performClick();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(TermOfServiceActivity.class.getName(), terms.getComponent().getClassName());
        // The terms open read-only, flagged by showOnly.
        assertTrue(terms.getBooleanExtra("showOnly", false));
    }

    @Test
    public void guestSwitchTurnsEveryNotificationOff() {
        SettingActivity activity = openAsGuest();
        assertEquals(View.GONE, activity.fingerprintLayout.getVisibility());
        assertEquals(View.GONE, activity.notiText.getVisibility());
        // The switch starts checked because the back end reports every notification on for a
        // device that has saved nothing.
        assertTrue(activity.notiCheckBox.isChecked());
        activity.notiCheckBox.performClick();
        // The click starts a save at once, shown by the loading view, and the wait below lasts
        // until it ends.
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());
        AppTestSupport.waitUntil("the save", () -> activity.loadingView.getVisibility() == View.GONE);
        JsonObject saved = deviceSettings(activity);
        // One switch clears all seven back-end flags, the same list as Accounts.SETTINGS.
        for (String flag : new String[]{"admin", "review", "news", "profitLoss", "priceAlert", "duedate", "placeOrder"}) {
            assertFalse(flag, saved.get(flag).getAsBoolean());
        }
    }

    @Test
    public void languageChoiceRedrawsIsSavedCarriedByRequestsAndAppliedAtTheNextStart() {
        SettingActivity activity = openAsGuest();
        assertEquals("ภาษา", ((TextView) activity.findViewById(R.id.txvSettingLang_SettingAct)).getText().toString());
        activity.languageText.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = picker.getListView();
        // Position 1 is the second choice in the picker, here English; the label redraws without
        // restarting the screen.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        assertEquals("Language", ((TextView) activity.findViewById(R.id.txvSettingLang_SettingAct)).getText().toString());
        assertEquals("en", SecurePrefs.getLang(activity));
        // Choosing a language reloads the settings, so the switch is clicked only after that
        // reload ends.
        AppTestSupport.waitUntil("the reload", () -> activity.loadingView.getVisibility() == View.GONE);
        activity.notiCheckBox.performClick();
        AppTestSupport.waitUntil("the save", () -> activity.loadingView.getVisibility() == View.GONE);
        // The back end stores the lang header the save request carried, which shows the choice
        // travels with requests.
        assertEquals("en", deviceSettings(activity).get("lang").getAsString());

        // The next start of the app, on a device in Thai, opens in the saved language.
        Locale.setDefault(new Locale("th"));
        // Re-running the application's onCreate stands for a new start, and the saved "en" must
        // win over the Thai default.
        AppTestSupport.app().onCreate();
        assertEquals("en", Locale.getDefault().getLanguage());
        SettingActivity next = openSettings();
        assertEquals("Language", ((TextView) next.findViewById(R.id.txvSettingLang_SettingAct)).getText().toString());
    }

    @Test
    public void fingerprintOnAsksForThePinAndKeepsItOffClearsIt() {
        AppTestSupport.signIn("demo");
        fingerprintStatus(true, 0);
        SettingActivity activity = openSettings();
        // Turning the switch on raises the PIN dialog; it stays off until the log-in succeeds.
        activity.fingerprintSwitch.performClick();
        enterPin();
        assertEquals("123456", SecurePrefs.getPin(activity));
        assertTrue(activity.fingerprintSwitch.isChecked());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Turning it off empties the stored PIN rather than keeping it.
        activity.fingerprintSwitch.performClick();
        assertEquals("", SecurePrefs.getPin(activity));
    }

    @Test
    public void fingerprintWithNoneEnrolledPointsToTheSecuritySettings() {
        AppTestSupport.signIn("demo");
        fingerprintStatus(false, BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED);
        SettingActivity activity = openSettings();
        assertEquals(View.VISIBLE, activity.fingerprintLayout.getVisibility());
        activity.fingerprintSwitch.performClick();
        // With nothing enrolled the switch does not turn on, and a one-button prompt explains why.
        assertFalse(activity.fingerprintSwitch.isChecked());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof OneButtonDialog);
        assertEquals(activity.getString(R.string.please_enable_fingerprint),
                ((TextView) prompt.findViewById(ViewIds.AppTextView_Dialog_Message)).getText().toString());
        prompt.findViewById(ViewIds.AppButton_Dialog_Primary).performClick();
        // The prompt's button opens the system security settings through that action, then closes
        // itself.
        assertEquals("android.settings.SECURITY_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(prompt.isShowing());
    }

    @Test
    public void versionLogListsTheAppVersions() {
        AppTestSupport.signIn("demo");
        SettingActivity activity = openSettings();
        activity.appVersionText.performClick();
        VersionLogActivity log = AppTestSupport.next(activity, VersionLogActivity.class);
        // The adapter is set only once the versions arrive, so its presence marks the end of
        // loading.
        AppTestSupport.waitUntil("the versions", () -> log.versionRecycler.getAdapter() != null);
        assertEquals(View.GONE, log.loadingView.getVisibility());
        // Three entries are expected from the back end's version list; the texts checked belong to
        // its 1.0.10 entry.
        assertEquals(3, log.versionRecycler.getAdapter().getItemCount());
        assertTrue(AppTestSupport.texts(log).containsAll(java.util.List.of("1.0.10", "Profit and loss alerts for each ticket.", "15/03/2024")));
    }
}
