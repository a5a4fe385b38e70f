package th.co.melleren;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import app.errors.SecurePrefs;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void appStarts() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertEquals("th", SecurePrefs.getSavedLang(app));
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        a.setTheme(R.style.AppTheme);
        View v = a.getLayoutInflater().inflate(R.layout.activity_splash_screen, null);
        assertEquals(0x7f0a0000, R.id.ALT);
    }
}
