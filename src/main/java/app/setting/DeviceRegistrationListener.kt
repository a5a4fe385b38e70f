/*
 * Sends the settings switch's new on/off state to the activity's view model, along with the auth
 * token and a device ID stored in SecurePrefs. The device ID is created once, when first needed,
 * and reused after that. The loading view is shown first, and the result is observed by
 * SettingLoadObserver, tied to the activity.
 */
package app.setting

import android.view.View
import android.widget.CompoundButton
import app.errors.SecurePrefs
import th.co.melleren.Setting.SettingActivity
import java.util.Locale
import java.util.UUID

/**
 * Handles the settings switch toggle: shows the loading view and passes the new state,
 * together with the device ID, to the activity's view model.
 */
class DeviceRegistrationListener(
    private val settingActivity: SettingActivity
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val activity = settingActivity
        // Toggles that happen while isFirstLoad is true send nothing.
        if (!activity.isFirstLoad) {
            activity.loadingView.visibility = View.VISIBLE

            activity.viewModel?.let { vm ->
                val token = SecurePrefs.getAuthToken(activity)
                var deviceId = SecurePrefs.getPref(activity, "deviceID")

                // A missing or empty ID is replaced by an uppercase random UUID, which is saved so
                // later toggles send the same ID.
                if (deviceId.isNullOrEmpty()) {
                    deviceId = UUID.randomUUID().toString().uppercase(Locale.getDefault())
                    SecurePrefs.savePref(activity, "deviceID", deviceId)
                }

                // The one switch state fills all seven flags, so a single toggle turns every
                // setting on or off together.
                vm.updateNotificationSetting(
                    token,
                    deviceId.uppercase(Locale.getDefault()),
                    isChecked,
                    isChecked,
                    isChecked,
                    isChecked,
                    isChecked,
                    isChecked,
                    isChecked
                ).observe(activity, SettingLoadObserver(activity))
            }
        }
    }
}
