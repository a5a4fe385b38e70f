/*
 * Reacts to each login result emitted for LoginWithPinActivity, switching on the resource status
 * through the activity's WhenMappings table. Mapped case 1 hides the loading view and stores the
 * auth token and user level. It then opens the main page at once or, the first time biometrics are
 * usable with no PIN stored, shows a TwoButtonDialog offering to save the PIN and leaves
 * navigation to its buttons. Case 2 shows the resource message with a button that clears the PIN
 * field; case 3 hands off to ErrorDialogs.showNetworkError. A null resource or status maps to -1
 * and does nothing.
 */
package app.login.pin;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;
import android.view.View;

import androidx.lifecycle.Observer;

import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.errors.SecurePrefs;
import app.errors.Status;
import app.keystore.KeyStoreException2;
import app.ui.dialog.OneButtonDialog;
import app.ui.dialog.TwoButtonDialog;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Login.LoginWithPinActivity;
import th.co.melleren.Model.LoginResultModel;
import th.co.melleren.R;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.appcompat.widget.AppCompatEditText;

public final class LoginWithPinObserver implements Observer {
    /**
     * Activity whose views, intent extras and preferences the branches read; it also serves as the
     * Context for every SecurePrefs call and dialog.
     */
    public final LoginWithPinActivity activity;

    public LoginWithPinObserver(LoginWithPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginWithPinActivity activity = this.activity;
        Resource resource = (Resource) obj;
        int defaultCode = LoginWithPinActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FingerprintManagerCompat fingerprintManager = null;
        // Starts as BIOMETRIC_SUCCESS (0) because the pre-Q path below only overwrites it on
        // failure: a device with hardware present and fingerprints enrolled leaves it at success.
        int canAuthenticateResult = BiometricManager.BIOMETRIC_SUCCESS;
        Status status = resource == null ? null : resource.status;
        switch (status == null ? -1 : LoginWithPinActivity.WhenMappings.$EnumSwitchMapping$0[status.ordinal()]) {
            case 1:
                // Each handled branch hides the loading view first; an unassigned loadingView
                // makes the helper throw before anything else in the branch runs.
                View view = activity.loadingView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingLoginWithPinActAct");
                    throw null;
                }
                view.setVisibility(View.GONE);
                // Null data or a null result leaves authToken null, and checkNotNull then throws
                // before anything is stored, so a case-1 resource must carry a result with a
                // token.
                String authToken = (resource.data == null || ((LoginResultModel) resource.data).getResult() == null) ? null : ((LoginResultModel) resource.data).getResult().getAuthToken();
                Intrinsics.checkNotNull(authToken);
                SecurePrefs.setAuthToken(activity, authToken);
                // Later lines dereference data.getResult() without checks; the non-null token
                // above already shows that both exist.
                SecurePrefs.setUserLevel(activity, ((LoginResultModel) resource.data).getResult().getUserLevel());
                boolean showTerm;
                boolean showAnnouncement;
                // When the enableFingerPrint extra is set, the typed PIN is saved straight away
                // and neither the prompt nor the stored flag is consulted; the extra defaults to
                // false when absent.
                if (activity.getIntent().getBooleanExtra("enableFingerPrint", false)) {
                    showTerm = ((LoginResultModel) resource.data).getResult().isShowTerm();
                    showAnnouncement = ((LoginResultModel) resource.data).getResult().isShowAnnouncement();
                    AppCompatEditText pinInput = activity.pinInput;
                    if (pinInput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("edtPinLoginWithPinAct");
                        throw null;
                    }
                    SecurePrefs.setPin(activity, String.valueOf(pinInput.getText()));
                } else {
                    // The flag key goes through SecurePrefs.sha256Hex, and the write below applies
                    // the same transform, so both sides must keep using it or the flag is never
                    // found.
                    String key = SecurePrefs.sha256Hex("showReqFingerPrint");
                    Intrinsics.checkNotNullParameter(activity, "context");
                    Intrinsics.checkNotNullParameter(key, "key");
                    // The flag is read as a string; this default "false" survives a missing key,
                    // an empty stored value or either caught exception.
                    String defaultValue = String.valueOf(Boolean.FALSE);
                    Intrinsics.checkNotNullParameter(activity, "context");
                    Intrinsics.checkNotNullParameter(key, "key");
                    Intrinsics.checkNotNullParameter(defaultValue, "defValue");
                    try {
                        // lets the checked exception below be caught here
                        if (false) {
                            throw (KeyStoreException2) null;
                        }
                        Context applicationContext = activity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                        // The read uses the application context and the write below uses the
                        // activity, but both name the same preferences file in private mode, so
                        // they reach one file.
                        SharedPreferences prefs = applicationContext.getSharedPreferences("GLOLOTTERY", Context.MODE_PRIVATE);
                        String rawValue = prefs.getString(key, null);
                        if (rawValue != null && rawValue.length() != 0) {
                            defaultValue = rawValue;
                        }
                    } catch (KeyStoreException2 | IllegalStateException e) {
                    }
                    // Example: stored "true" parses to true and goes straight to the main page;
                    // any other text, such as "yes", parses to false and continues to the PIN
                    // check.
                    if (!Boolean.parseBoolean(defaultValue)) {
                        // A stored PIN also skips the prompt; null and "" both count as no PIN.
                        String loadedPin = SecurePrefs.getPin(activity);
                        boolean pinEmpty = false;
                        if (loadedPin == null || loadedPin.length() == 0) {
                            pinEmpty = true;
                        }
                        if (pinEmpty) {
                            BiometricManager biometricManager;
                            // API 29 and above ask the platform BiometricManager; older devices
                            // use FingerprintManagerCompat, and the other manager stays null.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                biometricManager = activity.getSystemService(BiometricManager.class);
                                fingerprintManager = null;
                            } else {
                                fingerprintManager = FingerprintManagerCompat.from(activity);
                                biometricManager = null;
                            }
                            // Below API 29 the result is built from canAuthenticate's codes as
                            // well. Any nonzero result
                            // sends the user straight to the main page.
                            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? biometricManager.canAuthenticate() : fingerprintManager.isHardwareDetected() ? fingerprintManager.hasEnrolledFingerprints() ? BiometricManager.BIOMETRIC_SUCCESS : BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED : BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) != BiometricManager.BIOMETRIC_SUCCESS) {
                                // Example: a pre-Q device with a sensor but no enrolled
                                // fingerprint gives BIOMETRIC_ERROR_NONE_ENROLLED and lands here,
                                // and the flag stays unwritten, so the next login checks again.
                                showTerm = ((LoginResultModel) resource.data).getResult().isShowTerm();
                                showAnnouncement = ((LoginResultModel) resource.data).getResult().isShowAnnouncement();
                            } else {
                                // Writing "true" before the prompt appears means the question is
                                // asked at most once, whichever button is picked; commit writes
                                // synchronously.
                                String key2 = SecurePrefs.sha256Hex("showReqFingerPrint");
                                String value = String.valueOf(true);
                                Intrinsics.checkNotNullParameter(activity, "context");
                                Intrinsics.checkNotNullParameter(key2, "key");
                                Intrinsics.checkNotNullParameter(value, "value");
                                activity.getSharedPreferences("GLOLOTTERY", Context.MODE_PRIVATE).edit().putString(key2, value).commit();
                                showTerm = ((LoginResultModel) resource.data).getResult().isShowTerm();
                                showAnnouncement = ((LoginResultModel) resource.data).getResult().isShowAnnouncement();
                                // Biometric availability is checked a second time with fresh
                                // manager instances, and the prompt is shown only if it still
                                // reports success.
                                BiometricManager biometricManager2;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    biometricManager2 = activity.getSystemService(BiometricManager.class);
                                } else {
                                    fingerprintManager = FingerprintManagerCompat.from(activity);
                                    biometricManager2 = null;
                                }
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    canAuthenticateResult = biometricManager2.canAuthenticate();
                                } else {
                                    if (fingerprintManager.isHardwareDetected()) {
                                        if (!fingerprintManager.hasEnrolledFingerprints()) {
                                            canAuthenticateResult = BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
                                        }
                                    } else {
                                        canAuthenticateResult = BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
                                    }
                                }
                                // A failure here falls through to openMainPage below with the flag
                                // already written, so this user will not be asked again.
                                if (canAuthenticateResult == BiometricManager.BIOMETRIC_SUCCESS) {
                                    TwoButtonDialog twoButtonDialog = new TwoButtonDialog(activity);
                                    TwoButtonDialog dialog = twoButtonDialog;
                                    dialog.setMessageText(R.string.doyou_want_save_pin);
                                    dialog.setPositiveText(R.string.ok);
                                    // The positive listener, LoginPinSaveClickListener, saves the
                                    // PIN, opens the main page and dismisses this dialog.
                                    dialog.setPositiveClickListener(new LoginPinSaveClickListener(activity, showTerm, showAnnouncement, dialog));
                                    dialog.setNegativeClickListener(new PinRetryClickListener(activity, showTerm, showAnnouncement, dialog));
                                    dialog.show();
                                    // Returning skips openMainPage below, so navigation waits for
                                    // a dialog button.
                                    return;
                                }
                            }
                        } else {
                            showTerm = ((LoginResultModel) resource.data).getResult().isShowTerm();
                            showAnnouncement = ((LoginResultModel) resource.data).getResult().isShowAnnouncement();
                        }
                    } else {
                        showTerm = ((LoginResultModel) resource.data).getResult().isShowTerm();
                        showAnnouncement = ((LoginResultModel) resource.data).getResult().isShowAnnouncement();
                    }
                }
                // Reached by every case-1 path except the one that shows the prompt.
                activity.openMainPage(showTerm, showAnnouncement);
                return;
            case 2:
                View view2 = activity.loadingView;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingLoginWithPinActAct");
                    throw null;
                }
                view2.setVisibility(View.GONE);
                OneButtonDialog oneButtonDialog = new OneButtonDialog(activity);
                OneButtonDialog dialog2 = oneButtonDialog;
                // A null message falls back to the networkerror string, so a missing message still
                // yields text.
                String message = resource.message;
                if (message == null) {
                    message = activity.getString(R.string.networkerror);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.networkerror)");
                }
                dialog2.setMessage(message);
                dialog2.setPrimaryText(R.string.btn_close);
                // The close button clears the PIN field and dismisses the dialog, leaving the user
                // on this screen to type again.
                dialog2.setPrimaryClickListener(new LoginPinClearClickListener(activity, dialog2));
                dialog2.show();
                return;
            case 3:
                View view3 = activity.loadingView;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingLoginWithPinActAct");
                    throw null;
                }
                view3.setVisibility(View.GONE);
                ErrorDialogs.Companion companion = ErrorDialogs.Companion;
                Context context = activity;
                // ClearPinFunction goes to the shared network-error dialog, with the activity
                // passed as its Context.
                companion.showNetworkError(context, new ClearPinFunction(activity));
                return;
            default:
        }
    }
}
