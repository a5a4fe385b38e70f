/*
 * Runs the app against a test backend signed in as demo. It ends that session on the server, then
 * opens the notification screen so that its request meets the ended session. Each test starts from
 * the FingerprintDialog that the session notice opens. One test logs in again through the
 * biometric prompt and checks that the screen reloads. The other switches account and checks that
 * the app returns to the log-in screen with the stored credentials cleared.
 */
package app.login.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

import app.errors.ErrorDialogs;
import app.errors.SecurePrefs;
import app.ui.ids.ViewIds;
import th.co.melleren.AppTestSupport;
import th.co.melleren.Login.LoginActivity;
import th.co.melleren.Login.LoginWithPinActivityTest;
import th.co.melleren.R;
import th.co.melleren.Setting.NotificationActivity;

/** The re-login dialog that an ended session opens over the screen the user is on. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintDialogTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.signIn("demo");
    }

    /** The inbox meets the ended session; OK on the notice opens the dialog. */
    static NotificationActivity endedSession() {
        // The session is ended before the activity is built, so the inbox's first load runs into
        // it.
        AppTestSupport.control("endSession?username=demo");
        NotificationActivity inbox = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // The test waits because the notice appears only after the backend replies.
        AppTestSupport.waitUntil("the session notice", () -> ErrorDialogs.currentDialog != null && ErrorDialogs.currentDialog.isShowing());
        ErrorDialogs.currentDialog.findViewById(ViewIds.AppButton_Dialog_Primary).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FingerprintDialog);
        return inbox;
    }

    @Test
    public void fingerprintLogsInAgainAndTheScreenReloads() {
        ShadowBiometricManager sensor = Shadow.extract(AppTestSupport.app().getSystemService(BiometricManager.class));
        // The sensor must report that it can authenticate, and a PIN must be stored, before the
        // dialog opens.
        sensor.setCanAuthenticate(true);
        SecurePrefs.setPin(AppTestSupport.app(), "123456");
        NotificationActivity inbox = endedSession();
        FingerprintDialog dialog = (FingerprintDialog) ShadowDialog.getLatestDialog();
        // This tap brings up the biometric prompt that the next line waits for.
        LoginWithPinActivityTest.tap(dialog.getWindow().getDecorView(), "-3");
        AppTestSupport.waitUntil("the sensor", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // A successful log-in must show the announcement and close the dialog.
        AppTestSupport.waitUntil("the announcement", () -> ShadowDialog.getLatestDialog() instanceof AnnouncementDialog);
        assertTrue(!dialog.isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAcceptAnnounceAct).performClick();
        // Accepting the announcement lets the inbox load again; it must then hold notifications
        // and hide the empty-state text.
        AppTestSupport.waitUntil("the inbox", () -> inbox.notifications.size() > 0);
        assertEquals(View.GONE, inbox.txvDataNotFoundNotificationAct.getVisibility());
        // After the new log-in, the backend's state for demo must report one session.
        assertTrue(AppTestSupport.control("state?username=demo").contains("\"sessions\":1"));
    }

    @Test
    public void switchAccountFromTheDialogEndsAtTheLogIn() {
        NotificationActivity inbox = endedSession();
        ShadowDialog.getLatestDialog().findViewById(R.id.txvLogout_LoginWithPinAct).performClick();
        AppTestSupport.waitUntil("the log-in screen", () -> shadowOf(inbox).peekNextStartedActivity() != null);
        Intent login = shadowOf(inbox).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags must be exactly these two, so the log-in screen starts a new task with the old
        // screens cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // Switching account must leave both stored credentials empty.
        assertEquals("", SecurePrefs.getUsername(inbox));
        assertEquals("", SecurePrefs.getAuthToken(inbox));
    }
}
