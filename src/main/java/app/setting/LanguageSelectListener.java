/*
 * Dialog item listener that applies the chosen language. It sets the JVM default locale and
 * updates the resources configuration of both the settings activity and its application context.
 * It then saves the language code through SecurePrefs and rebuilds the settings screen, so its
 * text reloads in the new locale.
 */
package app.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

import app.errors.SecurePrefs;

import th.co.melleren.R;
import th.co.melleren.Setting.SettingActivity;

public final class LanguageSelectListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public LanguageSelectListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int pressed) {
        SettingActivity activity = this.activity;
        // Index 0 selects "th"; every other index, including any item added later, selects "en".
        String newLang = pressed == 0 ? "th" : "en";
        Resources resources = activity.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // The activity's own Resources are updated first, so strings inflated by this screen use
        // the new locale.
        Configuration conf = resources.getConfiguration();
        Locale locale = new Locale(newLang);
        Locale.setDefault(locale);
        conf.setLocale(locale);
        resources.updateConfiguration(conf, displayMetrics);
        // The same locale is then applied to the application context's Resources, so contexts
        // other than this activity resolve strings in the new language too.
        Context ctx = activity.getApplicationContext();
        Configuration conf_filter = ctx.getResources().getConfiguration();
        Locale.setDefault(locale);
        conf_filter.setLocale(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ctx.getApplicationContext().createConfigurationContext(conf_filter)
                    .createConfigurationContext(conf_filter);
        }
        ctx.getResources().updateConfiguration(conf_filter, ctx.getResources().getDisplayMetrics());

        // The choice is persisted before the view is rebuilt.
        SecurePrefs.setLang(activity, newLang);
        // initViews and setupListeners run after setContentView, so they work on the freshly
        // inflated layout rather than the old views.
        activity.setContentView(R.layout.activity_setting);
        activity.initViews();
        activity.setupListeners();
    }
}
