package th.co.melleren.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.errors.SecurePrefs;
import th.co.melleren.Agreement.TermOfServiceActivity;
import th.co.melleren.AppTestSupport;
import th.co.melleren.Main.MainPageActivity;
import th.co.melleren.Main.ui.home.HomeFragment;
import th.co.melleren.Main.ui.home.HomeFragmentTest;
import th.co.melleren.OTP.OTPActivity;
import th.co.melleren.R;
import th.co.melleren.SetPin.SetPinActivity;
import th.co.melleren.Web.WebActivity;

/** The password log-in from the app's start: LoginActivity and the chain of screens it runs. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
    }

    /** The app's start for a new user, with username and password typed in. */
    public static LoginActivity typeLogIn(String username, String password) {
        LoginActivity login = (LoginActivity) AppTestSupport.launch();
        login.usernameInput.setText(username);
        login.passwordInput.setText(password);
        return login;
    }

    /** Logs in with the password and, for a user who must, accepts the terms: the OTP screen with its code sent. */
    public static OTPActivity toOtp(LoginActivity login, boolean acceptTerms) {
        login.loginButton.performClick();
        if (acceptTerms) {
            TermOfServiceActivity terms = waitForNext(login, TermOfServiceActivity.class);
            AppTestSupport.waitUntil("the terms", () -> terms.termVersion != null);
            terms.findViewById(R.id.btnAccept).performClick();
            AppTestSupport.waitUntil("the terms accepted", terms::isFinishing);
            AppTestSupport.returnResult(login, terms);
        }
        OTPActivity otp = waitForNext(login, OTPActivity.class);
        AppTestSupport.waitUntil("the OTP's reference code", () -> !otp.refCode.isEmpty());
        return otp;
    }

    /** The OTP as the SMS to the user's phone tells it. */
    public static String sms(String username) {
        JsonObject sms = new JsonParser().parse(AppTestSupport.control("otp?username=" + username)).getAsJsonObject();
        return sms.get("otp").getAsString();
    }

    /** Presses keys of a PIN keypad (digits 1..9, -2 or blank, 0, -1): a digit, or x for the last key, delete. */
    public static void press(RecyclerView keypad, String keys) {
        for (char key : keys.toCharArray()) {
            int position = key == 'x' ? 11 : key == '0' ? 10 : key - '1';
            keypad.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
    }

    /** Enters the OTP from the SMS and returns the set PIN screen that the log-in opens next. */
    public static SetPinActivity toSetPin(LoginActivity login, OTPActivity otp, String username) {
        press(otp.pinRecycler, sms(username));
        AppTestSupport.waitUntil("the OTP confirmed", otp::isFinishing);
        AppTestSupport.returnResult(login, otp);
        return AppTestSupport.next(login, SetPinActivity.class);
    }

    /** Waits until `from` has started a screen, then creates it. */
    static <T extends Activity> T waitForNext(Activity from, Class<T> type) {
        AppTestSupport.waitUntil(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return AppTestSupport.next(from, type);
    }

    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(R.id.AppTextView_Dialog_Message)).getText().toString();
    }

    /** Password, OTP from the SMS, a new PIN twice, the announcement, the main page. */
    @Test
    public void passwordLogInRunsThroughOtpPinAndAnnouncementToMainPage() {
        LoginActivity login = typeLogIn("demo", "demo1234");
        OTPActivity otp = toOtp(login, false);
        assertEquals(1, otp.getIntent().getIntExtra("action", 0));
        SetPinActivity setPin = toSetPin(login, otp, "demo");
        press(setPin.recPin, "135790135790");
        AppTestSupport.waitUntil("the PIN set", setPin::isFinishing);
        AppTestSupport.returnResult(login, setPin);

        assertEquals("demo", SecurePrefs.getUsername(login));
        assertEquals(otp.getIntent().getStringExtra("token"), SecurePrefs.getAuthToken(login));
        Dialog announcement = ShadowDialog.getLatestDialog();
        WebView web = announcement.findViewById(R.id.webAnnounceAct);
        AppTestSupport.waitUntil("the announcement", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Trading hours are 09:00-02:00"));
        assertNull(shadowOf(login).peekNextStartedActivity());

        announcement.findViewById(R.id.btnAcceptAnnounceAct).performClick();
        assertFalse(announcement.isShowing());
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainPageActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(login.isFinishing());
    }

    /** A user behind on the terms reads them first; declining stays on log-in, accepting is recorded. */
    @Test
    public void newUserAcceptsTermsBeforeOtp() {
        LoginActivity login = typeLogIn("newbie", "newbie1234");
        login.loginButton.performClick();
        TermOfServiceActivity terms = waitForNext(login, TermOfServiceActivity.class);
        TextView text = terms.findViewById(R.id.txvTerms);
        AppTestSupport.waitUntil("the terms", () -> text.getText().toString().contains("Terms and conditions (version 2)"));
        terms.findViewById(R.id.btnCancel).performClick();
        AppTestSupport.returnResult(login, terms);
        assertNull(shadowOf(login).peekNextStartedActivity());

        OTPActivity otp = toOtp(login, true);
        assertEquals("2", new JsonParser().parse(AppTestSupport.control("state?username=newbie"))
                .getAsJsonObject().get("termVersion").getAsString());
        assertEquals(1, otp.getIntent().getIntExtra("action", 0));
    }

    /** An empty username is caught before any call; a wrong password shows the server's message. */
    @Test
    public void badInputIsReported() {
        LoginActivity login = typeLogIn("", "demo1234");
        login.loginButton.performClick();
        assertEquals(login.getString(R.string.please_input_username), dialogMessage());
        assertEquals(View.GONE, login.loadingLayout.getVisibility());
        ShadowDialog.getLatestDialog().dismiss();

        login.usernameInput.setText("demo");
        login.passwordInput.setText("wrong");
        login.loginButton.performClick();
        AppTestSupport.waitUntil("the server's answer", () -> dialogMessage() != null);
        assertEquals("The username or password is incorrect.", dialogMessage());
        assertEquals(View.GONE, login.loadingLayout.getVisibility());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    /** A guest gets a session without a name, sees the announcement and reaches the main page, whose prices are live. */
    @Test
    public void guestLogInOpensMainPage() {
        LoginActivity login = (LoginActivity) AppTestSupport.launch();
        login.guestLoginText.performClick();
        AppTestSupport.waitUntil("the guest session", () -> !SecurePrefs.getAuthToken(login).isEmpty());
        assertEquals("", SecurePrefs.getUsername(login));
        Dialog announcement = ShadowDialog.getLatestDialog();
        announcement.findViewById(R.id.btnAcceptAnnounceAct).performClick();
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainPageActivity.class.getName(), main.getComponent().getClassName());
        MainPageActivity page = Robolectric.buildActivity(MainPageActivity.class, main).setup().get();
        HomeFragmentTest.followsTheFeed(AppTestSupport.showTab(page, R.id.navigation_home, HomeFragment.class));
    }

    /** The open-account page, titled as the button, in the web page viewer; back closes it. */
    @Test
    public void openAccountShowsItsPage() {
        LoginActivity login = (LoginActivity) AppTestSupport.launch();
        login.openAccountButton.performClick();
        WebActivity web = waitForNext(login, WebActivity.class);
        assertEquals(login.openAccountButton.getText().toString(), web.txvTitleWebAct.getText().toString());
        assertTrue(shadowOf(web.webGraphWebAct).getLastLoadedUrl().endsWith("/pages/openAccount"));
        assertEquals(View.GONE, login.loadingLayout.getVisibility());
        web.imvBackWebAct.performClick();
        assertTrue(web.isFinishing());
        assertFalse(login.isFinishing());
    }
}
