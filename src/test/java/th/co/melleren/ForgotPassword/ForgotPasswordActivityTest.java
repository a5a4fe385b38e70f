/*
 * Tests the forgotten-password flow that starts from the log-in screen's link. Username, ID card
 * and birthday are checked on the device, then the back end's answer opens the OTP screen with
 * action 2, and the OTP's result opens the new-password screen. Each result reaches
 * ForgotPasswordActivity through returnResult, as the system would hand it over. The static
 * helpers open the screen, pick a birthday, close the top dialog and build the new-password screen
 * directly, and each test starts from reset back-end data.
 */
package th.co.melleren.ForgotPassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.dialog.OneButtonDialog;
import th.co.melleren.AppTestSupport;
import th.co.melleren.Login.LoginActivity;
import th.co.melleren.Login.LoginActivityTest;
import th.co.melleren.OTP.OTPActivity;
import th.co.melleren.R;

/** A forgotten password, from the log-in screen through the OTP to a new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
    }

    /**
     * Waits until `from` has started a screen, which happens only after a reply, then builds that
     * screen.
     */
    static <T extends Activity> T waitForNext(Activity from, Class<T> type) {
        AppTestSupport.waitUntil(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return AppTestSupport.next(from, type);
    }

    /** The message of the dialog on top, after closing it. */
    static String closeDialog() {
        // Takes the top dialog to be the app's one-button dialog; pressing its primary button
        // closes it so that a later dialog can show.
        OneButtonDialog dialog = (OneButtonDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = dialog.messageView.getText().toString();
        dialog.primaryButton.performClick();
        return message;
    }

    static ForgotPasswordActivity open(LoginActivity login) {
        login.findViewById(R.id.txvForgotPassword_LoginAct).performClick();
        return AppTestSupport.next(login, ForgotPasswordActivity.class);
    }

    /** Picks the birthday in the date picker that a tap on the field opens. */
    static void pickBirthday(ForgotPasswordActivity forgot, int year, int month, int day) {
        forgot.birthDayInput.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker counts months from 0, so month 3 is April.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitUntil("the birthday", () -> forgot.birthDayInput.length() > 0);
    }

    @Test
    public void newPasswordThroughOtpLogsIn() {
        LoginActivity login = (LoginActivity) AppTestSupport.launch();
        ForgotPasswordActivity forgot = open(login);
        forgot.usernameInput.setText("demo");
        forgot.cardNoInput.setText("1101700000011");
        pickBirthday(forgot, 1985, 3, 12);
        // The field shows day and month, then the Buddhist Era year: 1985 + 543 = 2528.
        assertEquals("12/04/2528", forgot.birthDayInput.getText().toString());
        forgot.okButton.performClick();

        OTPActivity otp = waitForNext(forgot, OTPActivity.class);
        assertEquals(2, otp.getIntent().getIntExtra("action", 0));
        // The reference code arrives only once the OTP request is answered, so the keys are
        // pressed after it.
        AppTestSupport.waitUntil("the OTP's reference code", () -> !otp.refCode.isEmpty());
        LoginActivityTest.press(otp.pinRecycler, LoginActivityTest.sms("demo"));
        AppTestSupport.waitUntil("the OTP confirmed", otp::isFinishing);
        // Handing back the OTP's result makes ForgotPasswordActivity start the new-password
        // screen, which next then picks up without waiting.
        AppTestSupport.returnResult(forgot, otp);

        SetNewPasswordActivity setNew = AppTestSupport.next(forgot, SetNewPasswordActivity.class);
        assertEquals("demo", setNew.username);
        setNew.passwordInput.setText("fresh5678");
        setNew.confirmPasswordInput.setText("fresh5678");
        setNew.okButton.performClick();
        AppTestSupport.waitUntil("the password changed", setNew::isFinishing);
        AppTestSupport.returnResult(forgot, setNew);
        // The new password's result ends the flow with RESULT_OK for the log-in screen.
        assertTrue(forgot.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(forgot).getResultCode());

        // Back on the log-in screen the new password is taken: the OTP follows.
        login.usernameInput.setText("demo");
        login.passwordInput.setText("fresh5678");
        // demo needs no terms, so the log-in goes straight to the OTP, with action 1 rather than
        // the reset's 2.
        assertEquals(1, LoginActivityTest.toOtp(login, false).getIntent().getIntExtra("action", 0));
    }

    @Test
    public void emptyIdCardOrBirthdayIsCaughtBeforeAnyCall() {
        ForgotPasswordActivity forgot = open((LoginActivity) AppTestSupport.launch());
        forgot.usernameInput.setText("demo");
        // The ID card is checked before the birthday: with both empty, only please_input_idcard is
        // shown.
        forgot.okButton.performClick();
        assertEquals(forgot.getString(R.string.please_input_idcard), closeDialog());
        forgot.cardNoInput.setText("1101700000011");
        forgot.okButton.performClick();
        assertEquals(forgot.getString(R.string.please_input_dob), closeDialog());
        // A hidden loading layout and no started screen show that no request went out.
        assertEquals(View.GONE, forgot.loadingLayout.getVisibility());
        assertNull(shadowOf(forgot).peekNextStartedActivity());
    }

    @Test
    public void theBackEndsRefusalsShowItsOwnMessage() {
        ForgotPasswordActivity forgot = open((LoginActivity) AppTestSupport.launch());
        forgot.usernameInput.setText("demo");
        forgot.cardNoInput.setText("1101700000011");
        // The 13th instead of the 12th used above, so the details don't match the seed and the
        // back end refuses with its own text.
        pickBirthday(forgot, 1985, 3, 13);
        forgot.okButton.performClick();
        AppTestSupport.waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() instanceof OneButtonDialog);
        assertEquals("The details do not match our records.", closeDialog());

        // A new password on a session that has ended.
        newPassword("fresh5678", "fresh5678");
        // Also waits for isShowing, since the refusal just closed can still be the latest dialog
        // until the new one opens.
        AppTestSupport.waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() instanceof OneButtonDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Your session has ended. Please log in again.", closeDialog());
    }

    /** The new-password screen, on a token that names no session, with both fields typed and OK tapped. */
    static SetNewPasswordActivity newPassword(String password, String confirm) {
        // Built directly with the token t, which the back end knows as no session.
        Intent intent = new Intent(AppTestSupport.app(), SetNewPasswordActivity.class)
                .putExtra("username", "demo").putExtra("token", "t");
        SetNewPasswordActivity setNew = Robolectric.buildActivity(SetNewPasswordActivity.class, intent).setup().get();
        setNew.passwordInput.setText(password);
        setNew.confirmPasswordInput.setText(confirm);
        setNew.okButton.performClick();
        return setNew;
    }

    @Test
    public void differingPasswordsAreRefused() {
        SetNewPasswordActivity setNew = newPassword("fresh5678", "fresh5679");
        assertEquals(setNew.getString(R.string.confirmpassword_not_match), closeDialog());
        // The mismatch is caught on the device: both fields are cleared and the screen stays open.
        assertEquals("", setNew.passwordInput.getText().toString());
        assertEquals("", setNew.confirmPasswordInput.getText().toString());
        // A condition that always holds runs the looper once, so pending work has run before
        // isFinishing is read.
        AppTestSupport.waitUntil("the looper", () -> true);
        assertFalse(setNew.isFinishing());
    }
}
