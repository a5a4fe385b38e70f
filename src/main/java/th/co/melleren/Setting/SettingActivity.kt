/*
 * Builds the settings screen. onCreate sets the layout and gets a NotificationViewModel, then
 * initViews binds every view and sets its starting state, then setupListeners attaches the click
 * and check listeners. That order matters because setupListeners reads the lateinit fields that
 * initViews assigns. The fingerprint switch reflects whether a PIN is stored. With no stored
 * username, the screen hides the fingerprint row and loads notification settings using the auth
 * token and a persisted device ID. With a username, it shows the fingerprint row according to
 * biometric capability and replaces the notification checkbox with a text link.
 */
package th.co.melleren.Setting

import android.annotation.SuppressLint
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.lifecycle.ViewModelProvider
import app.ui.ids.BaseActivity
import app.errors.SecurePrefs
import app.setting.DeviceRegistrationListener
import app.setting.FingerprintToggleListener
import app.setting.LanguagePickerClickListener
import app.setting.NotificationViewModel
import app.setting.OpenTermsClickListener
import app.setting.OpenVersionLogClickListener
import app.setting.SettingBackListener
import app.setting.SettingNotificationNavListener
import app.setting.SettingResultObserver
import th.co.melleren.R
import java.util.UUID

class SettingActivity : BaseActivity() {

    /**
     * Nullable but assigned in onCreate before initViews runs, so the viewModel?.let block in
     * initViews sees a value when reached from onCreate.
     */
    var viewModel: NotificationViewModel? = null
    lateinit var fingerprintSwitch: CheckBox
    lateinit var notiCheckBox: CheckBox
    lateinit var fingerprintLayout: LinearLayout
    lateinit var languageText: TextView
    lateinit var notiText: TextView
    lateinit var termsText: TextView
    lateinit var backImage: ImageView
    lateinit var appVersionText: TextView
    lateinit var versionText: TextView
    lateinit var loadingView: View

    var isFirstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        // The provider is scoped to this activity, so the same NotificationViewModel instance
        // survives configuration changes.
        viewModel = ViewModelProvider(this)[NotificationViewModel::class.java]
        // Must run before setupListeners; otherwise the lateinit views are unassigned and
        // UninitializedPropertyAccessException is thrown.
        initViews()
        setupListeners()
    }

    @SuppressLint("SetTextI18n")
    fun initViews() {
        loadingView = findViewById(R.id.loading_SettingAct)

        fingerprintLayout = findViewById(R.id.llyFingerPrint)
        backImage = findViewById(R.id.imvBack_SettingAct)
        versionText = findViewById(R.id.txvVersion_SettingAct)
        val settingLangText = findViewById<TextView>(R.id.txvSettingLang_SettingAct)
        languageText = findViewById(R.id.txvLang_SettingAct)
        notiCheckBox = findViewById(R.id.chkSettingNoti_SettingAct)
        notiText = findViewById(R.id.txvSettingNoti_SettingAct)
        val ProfitTextView = findViewById<TextView>(R.id.txvSettingProfit_SettingAct)
        fingerprintSwitch = findViewById<CheckBox>(R.id.swtFingerprint)
        termsText = findViewById(R.id.txvTermsAndCondition_SettingAct)
        appVersionText = findViewById(R.id.txvVersionApp_SettingAct)

        // A null PIN and an empty PIN both leave the switch unchecked; any non-empty PIN checks
        // it.
        val pin = SecurePrefs.getPin(this)
        // The switch state is set while its listener is detached, so this does not fire
        // FingerprintToggleListener.
        fingerprintSwitch.setOnCheckedChangeListener(null)
        if (!pin.isNullOrEmpty()) {
            fingerprintSwitch.isChecked = true
        } else {
            fingerprintSwitch.isChecked = false
        }
        fingerprintSwitch.setOnCheckedChangeListener(FingerprintToggleListener(this))

        // Flags 0 requests only basic package info for this app; if versionName is null, the
        // string template prints the word null.
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val versionName = packageInfo.versionName
        versionText.text = "${getString(R.string.vesionapp)} $versionName"

        val  memberId = SecurePrefs.getUsername(this)
        // Null and empty usernames take this branch, which hides the fingerprint row, shows the
        // loading view and requests notification settings.
        if(memberId.isNullOrEmpty()){
            fingerprintLayout.visibility = View.GONE
            loadingView.visibility = View.VISIBLE
            viewModel?.let { model ->
                val authToken = SecurePrefs.getAuthToken(this)
                // Reuse the stored device ID or create and store a new one
                var deviceId = SecurePrefs.getPref(this, "deviceID")
                // A device ID is created only once and then saved, so later visits send the same
                // ID; it is uppercased again at the call in case the stored form is not.
                if(deviceId.isNullOrEmpty()) {
                    deviceId = UUID.randomUUID().toString().uppercase()
                    SecurePrefs.savePref(this, "deviceID", deviceId)
                }
                // Fetch notification settings
                model.fetchNotificationSetting(
                    authToken,
                    deviceId.uppercase()
                ).observe(this, SettingResultObserver(this))
            }
        }else{
            // BIOMETRIC_SUCCESS means authentication is possible.
            var canAuthenticate = BiometricManager.BIOMETRIC_SUCCESS
            // From API 29 the platform BiometricManager answers directly; older devices are mapped
            // onto the same codes through FingerprintManagerCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val biometricManager = this.getSystemService(BiometricManager::class.java)
                canAuthenticate = biometricManager.canAuthenticate()
            } else {
                val fingerprintManager = FingerprintManagerCompat.from(this)
                // Same result codes as BiometricManager.canAuthenticate()
                canAuthenticate = if (!fingerprintManager.isHardwareDetected()) {
                    BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                    BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
                } else {
                    BiometricManager.BIOMETRIC_SUCCESS
                }
            }
            // The row is shown both when authentication works and when no fingerprint is enrolled
            // yet; no hardware or any other code hides it.
            when (canAuthenticate) {
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    fingerprintLayout.visibility = View.VISIBLE
                }
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    fingerprintLayout.visibility = View.VISIBLE
                }
                else -> {
                    fingerprintLayout.visibility = View.GONE
                }
            }
            // In this branch the checkbox is hidden and the text is shown; tapping the text goes
            // to SettingNotificationNavListener.
            notiCheckBox.visibility = View.GONE
            notiText.visibility = View.VISIBLE
        }
    }

    /**
     * Each listener gets this activity; all target views must already be bound by initViews.
     */
    fun setupListeners() {
        backImage.setOnClickListener(SettingBackListener(this))

        languageText.setOnClickListener(LanguagePickerClickListener(this))

        notiText.setOnClickListener(SettingNotificationNavListener(this))

        termsText.setOnClickListener(OpenTermsClickListener(this))

        appVersionText.setOnClickListener(OpenVersionLogClickListener(this))
        fingerprintSwitch.setOnCheckedChangeListener(FingerprintToggleListener(this))
        // The checkbox listener is attached here even though only the no-username branch leaves
        // the checkbox visible.
        notiCheckBox.setOnCheckedChangeListener(DeviceRegistrationListener(this))
    }

    companion object {
        const val defaultValue = 0
    }

}
