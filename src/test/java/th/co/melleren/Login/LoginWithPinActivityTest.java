/*
 * Drives the returning user's PIN screen under Robolectric. start() stores the username "demo" so
 * that the app's own launch lands on LoginWithPinActivity. tap() presses keypad keys by finding
 * the key's view holder in the keypad's RecyclerView. After a successful log-in,
 * acceptAnnouncement() confirms the announcement dialog and checks that the main page starts on a
 * cleared task while the PIN screen finishes. Each test checks dialogs, SecurePrefs and the
 * "sessions" count that AppTestSupport.control reports for the user.
 */
package th.co.melleren.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

import app.errors.SecurePrefs;
import app.login.pin.AnnouncementDialog;
import app.ui.dialog.OneButtonDialog;
import app.ui.dialog.TwoButtonDialog;
import app.ui.ids.ViewIds;
import th.co.melleren.AppTestSupport;
import th.co.melleren.Main.MainPageActivity;
import th.co.melleren.R;

/** The returning user's PIN screen, from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginWithPinActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, so every session count asserted below is counted from the back
        // end that AppTestSupport sets up.
        AppTestSupport.backend();
    }

    /** Taps keys of the PIN screen's keypad (also the re-login dialog's) by their labels ("-3" fingerprint, "-1" delete). */
    public static void tap(View screen, String... keys) {
        RecyclerView keypad = screen.findViewById(R.id.recPin_LoginWithPinActAct);
        for (String key : keys) {
            // The adapter position is the label's index in KEYS. An unknown label gives -1, for
            // which no view holder ever appears, so the wait below fails with that key's name.
            int position = Arrays.asList(LoginWithPinActivity.KEYS).indexOf(key);
            // Scrolling first makes the RecyclerView bind that row. The holder exists only once
            // the row is laid out, hence the wait before clicking.
            keypad.scrollToPosition(position);
            AppTestSupport.waitUntil("the key " + key, () -> keypad.findViewHolderForAdapterPosition(position) != null);
            keypad.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
    }

    static LoginWithPinActivity start() {
        // The username must be stored before launch. The assertion below then proves that the app
        // routed to the PIN screen.
        SecurePrefs.setUsername(AppTestSupport.app(), "demo");
        Activity screen = AppTestSupport.launch();
        assertEquals(LoginWithPinActivity.class, screen.getClass());
        return (LoginWithPinActivity) screen;
    }

    /** Waits for the announcement that follows a log-in, accepts it and returns the main page's intent. */
    static Intent acceptAnnouncement(Activity screen) {
        // The type check skips older dialogs such as the fingerprint offer, and isShowing skips a
        // dialog that has been created but not yet shown.
        AppTestSupport.waitUntil("the announcement", () -> ShadowDialog.getLatestDialog() instanceof AnnouncementDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAcceptAnnounceAct).performClick();
        // getNextStartedActivity pops the oldest started intent, so it is read only after the
        // accept click.
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainPageActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        return main;
    }

    @Test
    public void pinLogsInToTheMainPage() {
        LoginWithPinActivity screen = start();
        View root = screen.getWindow().getDecorView();
        // Worked keys: "1234", then "9", then "-1" removes the 9, then "5" gives "12345". The
        // sixth digit, tapped next, completes the PIN and submits it.
        tap(root, "1", "2", "3", "4", "9", "-1", "5");
        assertEquals("12345", screen.pinInput.getText().toString());
        tap(root, "6");
        // The offer to keep the PIN for the fingerprint is declined: nothing is stored.
        AppTestSupport.waitUntil("the offer", () -> ShadowDialog.getLatestDialog() instanceof TwoButtonDialog);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.btnNegative_TwoChoiceDialog).performClick();
        assertEquals("", SecurePrefs.getPin(screen));
        Intent main = acceptAnnouncement(screen);
        // The flags must match exactly: the main page replaces the whole task, so pressing back
        // can't return to the PIN screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertFalse(SecurePrefs.getAuthToken(screen).isEmpty());
        // One log-in opens exactly one session for "demo".
        assertTrue(AppTestSupport.control("state?username=demo").contains("\"sessions\":1"));
    }

    @Test
    public void wrongPinIsRefusedAndClearsTheEntry() {
        LoginWithPinActivity screen = start();
        // Six digits submit on their own. "654321" is not the PIN that the other tests log in
        // with, so the back end refuses it.
        tap(screen.getWindow().getDecorView(), "6", "5", "4", "3", "2", "1");
        AppTestSupport.waitUntil("the error", () -> ShadowDialog.getLatestDialog() instanceof OneButtonDialog);
        OneButtonDialog error = (OneButtonDialog) ShadowDialog.getLatestDialog();
        assertEquals("The PIN is incorrect.", error.messageView.getText().toString());
        error.findViewById(ViewIds.AppButton_Dialog_Primary).performClick();
        assertEquals("", screen.pinInput.getText().toString());
        assertFalse(error.isShowing());
        // A null result means the refused PIN started no screen.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        assertTrue(SecurePrefs.getAuthToken(screen).isEmpty());
    }

    @Test
    public void fingerprintLogsInWithTheSavedPin() {
        // Set before start() so that the PIN screen sees a usable sensor when it checks.
        ShadowBiometricManager sensor = Shadow.extract(AppTestSupport.app().getSystemService(BiometricManager.class));
        sensor.setCanAuthenticate(true);
        LoginWithPinActivity screen = start();
        // The first PIN log-in offers to keep the PIN for the fingerprint.
        tap(screen.getWindow().getDecorView(), "1", "2", "3", "4", "5", "6");
        AppTestSupport.waitUntil("the offer", () -> ShadowDialog.getLatestDialog() instanceof TwoButtonDialog);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.btnPositive_TwoChoiceDialog).performClick();
        assertEquals("123456", SecurePrefs.getPin(screen));
        acceptAnnouncement(screen);

        // The next start logs in with the finger alone.
        LoginWithPinActivity again = (LoginWithPinActivity) AppTestSupport.launch();
        tap(again.getWindow().getDecorView(), "-3");
        AppTestSupport.waitUntil("the sensor", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // Simulates an accepted finger. The screen then logs in with the saved "123456" without
        // any key taps.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        acceptAnnouncement(again);
        // Two log-ins, two sessions.
        assertTrue(AppTestSupport.control("state?username=demo").contains("\"sessions\":2"));
    }

    @Test
    public void switchAccountLogsOutToTheLogin() {
        // Signing in first gives "demo" an open session, which the switch-account link must end,
        // so the count drops to 0.
        AppTestSupport.signIn("demo");
        LoginWithPinActivity screen = start();
        screen.findViewById(R.id.txvLogout_LoginWithPinAct).performClick();
        // Logging out is asynchronous, so the test waits for the screen to finish before reading
        // the started intent.
        AppTestSupport.waitUntil("the log-in screen", screen::isFinishing);
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("", SecurePrefs.getUsername(screen));
        assertTrue(AppTestSupport.control("state?username=demo").contains("\"sessions\":0"));
    }
}
