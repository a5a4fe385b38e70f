/*
 * Takes the password log-in to OTPActivity through LoginActivityTest's helpers, then tries resend,
 * a wrong code and the right code read from the SMS record. press types keys on the PIN pad, and
 * the result the activity finishes with is checked against its starting intent.
 */
package th.co.melleren.OTP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import th.co.melleren.AppTestSupport;
import th.co.melleren.Login.LoginActivity;
import th.co.melleren.Login.LoginActivityTest;
import th.co.melleren.R;

/** The OTP step of the password log-in, with the code read from the SMS the stand-in sends. */
@RunWith(RobolectricTestRunner.class)
public class OTPActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
    }

    /** Resend asks for a new code; a wrong code clears the entry for a retry; the right one returns the token. */
    @Test
    public void otpFromSmsConfirmsAfterResendAndWrongCode() {
        LoginActivity login = LoginActivityTest.typeLogIn("demo", "demo1234");
        OTPActivity otp = LoginActivityTest.toOtp(login, false);
        // Kept so the wait after the resend can tell that a new reference code has arrived.
        String firstRef = otp.refCode;
        // The entry is left partly typed so the resend can be seen to clear it.
        LoginActivityTest.press(otp.pinRecycler, "12x");
        assertEquals("1", otp.pinView.getText().toString());

        // Pad position 9 is the resend key: it brings a new reference code, shows it in brackets
        // after the refcode label, and clears the entry.
        otp.pinRecycler.findViewHolderForAdapterPosition(9).itemView.performClick();
        AppTestSupport.waitUntil("a new reference code", () -> !otp.refCode.equals(firstRef));
        assertEquals("(" + otp.getString(R.string.refcode) + " " + otp.refCode + ")", otp.refCodeView.getText().toString());
        assertEquals("", otp.pinView.getText().toString());

        String code = LoginActivityTest.sms("demo");
        // Picks a code that differs from the real one: if the SMS code is 000000, 111111 is typed
        // instead.
        String wrong = code.equals("000000") ? "111111" : "000000";
        LoginActivityTest.press(otp.pinRecycler, wrong);
        AppTestSupport.waitUntil("the answer", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("The OTP is incorrect.", ((TextView) dialog.findViewById(R.id.AppTextView_Dialog_Message)).getText().toString());
        // Closing the error clears the entry and keeps the screen open with loading hidden, so
        // another code can be typed.
        dialog.findViewById(R.id.AppButton_Dialog_Primary).performClick();
        assertEquals("", otp.pinView.getText().toString());
        assertFalse(otp.isFinishing());
        assertEquals(View.GONE, otp.loadingView.getVisibility());

        LoginActivityTest.press(otp.pinRecycler, code);
        AppTestSupport.waitUntil("the OTP confirmed", otp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        // The token the activity was started with comes back unchanged in its result.
        assertEquals(otp.getIntent().getStringExtra("token"), shadowOf(otp).getResultIntent().getStringExtra("token"));
    }
}
