package app.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecurePrefsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences file = context.getSharedPreferences("GLOLOTTERY", 0);

    @Test
    public void keepsValuesUnderHashedKeysAndTheTokenInTwoHalves() {
        SecurePrefs.setUsername(context, "alice");
        // SHA-256("username"), computed apart from the app
        assertEquals("alice", file.getString("16f78a7d6317f102bbd95fc9a4f3ff2e3249287690b8bdad6b7810f82b34ace3", null));
        assertFalse(file.contains("username"));
        assertEquals("alice", SecurePrefs.getUsername(context));

        SecurePrefs.setAuthToken(context, "tok12");
        assertEquals("to", file.getString(SecurePrefs.sha256Hex("authToken1"), null));
        assertEquals("k12", file.getString(SecurePrefs.sha256Hex("authToken2"), null));
        assertEquals("tok12", SecurePrefs.getAuthToken(context));
    }
}
