/*
 * Applies the stored app language as the process locale at startup, and again on each
 * configuration change. applyLocale falls back to "th" when no language is stored. It then sets
 * the default Locale, updates the application resources' configuration, and saves the language
 * back through SecurePrefs.
 */
package th.co.melleren

import android.app.Application
import android.app.Dialog
import android.content.res.Configuration
import app.errors.SecurePrefs
import java.util.Locale

class BaseApplication : Application() {
    var dialog: Dialog? = null

    override fun onCreate() {
        val currentLanguage = SecurePrefs.getSavedLang(this)

        applyLocale(currentLanguage)
        super.onCreate()
    }

    public fun applyLocale(lang: String?) {
        var currentLanguage = lang
        if (currentLanguage.isNullOrEmpty()) {
            currentLanguage = "th"
            SecurePrefs.setLang(this, currentLanguage)
        }
        val resources = this.resources
        val displayMetrics = resources.displayMetrics
        val configuration = resources.configuration
        // The code is lowercased with the current default locale, so "TH" becomes "th" before the
        // Locale is built.
        val locale = Locale(currentLanguage.lowercase(Locale.getDefault()))
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, displayMetrics)

        // The contexts returned here are not kept; the locale change takes effect through
        // updateConfiguration above.
        this.applicationContext.createConfigurationContext(configuration)
        createConfigurationContext(configuration)
        SecurePrefs.setLang(this, currentLanguage)

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        val currentLanguage = SecurePrefs.getLang(this)

        val locale = Locale(currentLanguage)
        Locale.setDefault(locale)
        this.applyLocale(currentLanguage)
        Locale.setDefault(locale)
        // The incoming configuration is given the stored locale before it reaches super, so the
        // system's locale in newConfig is replaced.
        newConfig.setLocale(locale)
        super.onConfigurationChanged(newConfig)

    }
}
