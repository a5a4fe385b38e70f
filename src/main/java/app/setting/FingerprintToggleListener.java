/*
 * Reacts to the settings fingerprint switch. When it is checked, it works out a biometric status
 * for the device. If fingerprints are ready, it refreshes the settings views and opens a
 * FingerprintDialog. If none are enrolled, it turns the switch back off and shows a prompt. When
 * the switch is unchecked, it clears the stored PIN and the "showReqFingerPrint" preference.
 * Status is read through BiometricManager or FingerprintManagerCompat, depending on the API level.
 */
package app.setting;

import android.app.Dialog;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.errors.SecurePrefs;
import app.login.pin.FingerprintDialog;
import app.ui.dialog.OneButtonDialog;

import th.co.melleren.R;
import th.co.melleren.Setting.SettingActivity;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

public final class FingerprintToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public FingerprintToggleListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingActivity activity = this.activity;
        // Only a check starts the fingerprint flow; an uncheck goes straight to clearing stored
        // data.
        if (isChecked) {
            int sdkInt = Build.VERSION.SDK_INT;
            BiometricManager biometricManager;
            FingerprintManagerCompat fingerprintCompat;
            // API 29 and above asks the platform BiometricManager; older versions go through
            // FingerprintManagerCompat instead.
            if (sdkInt >= Build.VERSION_CODES.Q) {
                biometricManager = activity.getSystemService(BiometricManager.class);
                fingerprintCompat = null;
            } else {
                fingerprintCompat = FingerprintManagerCompat.from(activity);
                biometricManager = null;
            }
            if (sdkInt >= Build.VERSION_CODES.Q) {
                biometricManager.canAuthenticate();
            } else if (fingerprintCompat.isHardwareDetected()) {
                fingerprintCompat.hasEnrolledFingerprints();
            }
            BiometricManager biometricManager1;
            FingerprintManagerCompat fingerprintCompat1;
            if (sdkInt >= Build.VERSION_CODES.Q) {
                biometricManager1 = activity.getSystemService(BiometricManager.class);
                fingerprintCompat1 = null;
            } else {
                fingerprintCompat1 = FingerprintManagerCompat.from(activity);
                biometricManager1 = null;
            }
            // 0: ready, 11: no fingerprint enrolled, 12: no hardware
            int status = BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
            Dialog dialog;
            // Below API 29 the nested ternary builds the same codes that canAuthenticate returns.
            // A missing sensor gives NO_HARDWARE, a sensor with no prints gives NONE_ENROLLED, and
            // otherwise the result is SUCCESS. Only SUCCESS opens the enrolment dialog, after
            // initViews, with a SettingActivityCallback.
            if ((sdkInt >= Build.VERSION_CODES.Q ? biometricManager1.canAuthenticate() : !fingerprintCompat1.isHardwareDetected() ? BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE : !fingerprintCompat1.hasEnrolledFingerprints() ? BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED : BiometricManager.BIOMETRIC_SUCCESS) == BiometricManager.BIOMETRIC_SUCCESS) {
                activity.initViews();
                // FingerprintDialog is built with true and a callback bound to this activity, so
                // its outcome is reported back to SettingActivity.
                dialog = new FingerprintDialog(activity, true, new SettingActivityCallback(activity));
            } else {
                BiometricManager biometricManager2;
                FingerprintManagerCompat fingerprintCompat2;
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    biometricManager2 = activity.getSystemService(BiometricManager.class);
                    fingerprintCompat2 = null;
                } else {
                    fingerprintCompat2 = FingerprintManagerCompat.from(activity);
                    biometricManager2 = null;
                }
                // Status starts at NO_HARDWARE and below API 29 is overwritten only when a sensor
                // is detected. A device without a sensor therefore keeps 12.
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    status = biometricManager2.canAuthenticate();
                } else if (fingerprintCompat2.isHardwareDetected()) {
                    status = !fingerprintCompat2.hasEnrolledFingerprints() ? BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED : BiometricManager.BIOMETRIC_SUCCESS;
                }
                // Every failure except NONE_ENROLLED returns silently with the switch left
                // checked. For example, a pre-29 device with no sensor keeps status 12 and exits
                // here.
                if (status != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                    return;
                }
                // With no enrolled fingerprint, the switch is unchecked and a one-button dialog
                // asks the user to enable fingerprint. Its button is wired to
                // SettingSecurityDialogListener.
                CheckBox swtFingerprint = activity.fingerprintSwitch;
                swtFingerprint.setChecked(false);
                OneButtonDialog alertDialog = new OneButtonDialog(activity);
                dialog = alertDialog;
                alertDialog.setMessageText(R.string.please_enable_fingerprint);
                alertDialog.setPrimaryClickListener(new SettingSecurityDialogListener(activity, alertDialog));
            }
            dialog.show();
        } else {
            // Disabling stores an empty string as the PIN and deletes the "showReqFingerPrint"
            // preference.
            SecurePrefs.setPin(activity, "");
            SecurePrefs.removePref(activity, "showReqFingerPrint");
        }
    }
}
