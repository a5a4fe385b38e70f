/*
 * Launch screen that settles the app language and then sends the user to a login screen. A missing
 * saved language is taken from the lang_short string resource and saved, so later launches reuse
 * it. The locale is applied to the JVM default and to the resource configuration before routing. A
 * saved username leads to the PIN login and its absence to the full login, and the launching
 * intent's extras are passed on in both cases.
 */
package th.co.melleren;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import java.util.Locale;

import app.ui.ids.BaseActivity;
import app.errors.SecurePrefs;

import th.co.melleren.Login.LoginActivity;
import th.co.melleren.Login.LoginWithPinActivity;

public final class SplashScreenActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        String username;
        boolean noUsername;
        Intent nextIntent;
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_screen);

        String lang = SecurePrefs.getSavedLang(this);
        boolean noLang = lang == null || lang.length() == 0;

        // getString still resolves against the current locale here, since the chosen locale is
        // applied only below.
        if (noLang) {
            lang = getString(R.string.lang_short);
            SecurePrefs.setLang(this, lang);
        }

        Resources c = getResources();
        c.getDisplayMetrics();
        Configuration conf = c.getConfiguration();
        Locale selLocale = new Locale(lang);
        Locale.setDefault(selLocale);
        conf.setLocale(selLocale);
        c = this.getResources();
        conf = c.getConfiguration();
        Locale.setDefault(selLocale);
        conf.setLocale(selLocale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.getApplicationContext().createConfigurationContext(conf);
            this.createConfigurationContext(conf);
        }
        // updateConfiguration is what applies the locale set above to these resources.
        c.updateConfiguration(conf, c.getDisplayMetrics());
        username = SecurePrefs.getUsername(this);
        // getUsername returns "" and not null when no user is saved, so the length check is the
        // real test.
        noUsername = username == null || username.length() == 0;

        // without a saved user go to the full login, else to the PIN login
        if (noUsername) {
            nextIntent = new Intent(this, LoginActivity.class);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Bundle extras = this.getIntent().getExtras();
            if (extras != null) {
                nextIntent.putExtras(extras);
            }

        } else {
            nextIntent = new Intent(this, LoginWithPinActivity.class);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Bundle extras = this.getIntent().getExtras();
            if (extras != null) {
                nextIntent.putExtras(extras);
            }

        }

        // finish removes the splash so Back cannot return to it, and the cleared task also drops
        // any older activities.
        this.startActivity(nextIntent);
        this.finish();

    }
}
