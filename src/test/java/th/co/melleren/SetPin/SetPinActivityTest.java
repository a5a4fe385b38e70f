/*
 * Takes a new user from the password log-in through the OTP to SetPinActivity using
 * LoginActivityTest's helpers, enters two different PINs, then a matching pair. The back end's
 * pinSet flag, read through the control state query, shows whether a PIN was stored.
 */
package th.co.melleren.SetPin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import th.co.melleren.AppTestSupport;
import th.co.melleren.Login.LoginActivity;
import th.co.melleren.Login.LoginActivityTest;
import th.co.melleren.R;

/** A new user sets a PIN after the OTP; two different entries start over. */
@RunWith(RobolectricTestRunner.class)
public class SetPinActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
    }

    @Test
    public void differentPinsStartOverThenMatchingPinIsSet() {
        LoginActivity login = LoginActivityTest.typeLogIn("newbie", "newbie1234");
        // The true passed to toOtp and the user name passed to toSetPin lead this user to the PIN
        // setup screen.
        SetPinActivity setPin = LoginActivityTest.toSetPin(login, LoginActivityTest.toOtp(login, true), "newbie");
        // After six digits the prompt changes to ask for the PIN again.
        LoginActivityTest.press(setPin.recPin, "111111");
        assertEquals(setPin.getString(R.string.setpin_6pin_again), setPin.txvTextPin.getText().toString());
        LoginActivityTest.press(setPin.recPin, "222222");
        // The mismatch shows a dialog; closing it goes back to the first prompt with an empty
        // entry, and nothing is stored.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(setPin.getString(R.string.pinnotmatch),
                ((TextView) dialog.findViewById(R.id.AppTextView_Dialog_Message)).getText().toString());
        dialog.findViewById(R.id.AppButton_Dialog_Primary).performClick();
        assertEquals(setPin.getString(R.string.setpin_6pin), setPin.txvTextPin.getText().toString());
        assertEquals("", setPin.edtPin.getText().toString());
        assertFalse(pinSet());

        // Twelve presses give two matching entries: 246802 to set the PIN and 246802 to confirm
        // it.
        LoginActivityTest.press(setPin.recPin, "246802246802");
        AppTestSupport.waitUntil("the PIN set", setPin::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(setPin).getResultCode());
        assertTrue(pinSet());
    }

    private static boolean pinSet() {
        return new JsonParser().parse(AppTestSupport.control("state?username=newbie"))
                .getAsJsonObject().get("pinSet").getAsBoolean();
    }
}
