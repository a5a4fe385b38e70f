/*
 * Handles each login result emitted for a FingerprintDialog fragment, following the same status
 * switch as LoginWithPinObserver but ending in the fragment's finishLogin rather than opening a
 * page. Mapped case 1 hides the loading view and stores the auth token and user level. It then
 * saves the typed PIN at once when rememberPin is set, or otherwise may show a save-PIN prompt
 * whose buttons finish the login. Case 2 shows the resource message with a button that clears the
 * PIN field; case 3 delegates to ErrorDialogs.showNetworkError. Most steps fetch the fragment's
 * Context and check it, so the fragment must be attached.
 */
package app.login.pin;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;
import android.view.View;

import androidx.lifecycle.Observer;

import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.errors.SecurePrefs;
import app.errors.Status;
import app.ui.dialog.OneButtonDialog;
import app.ui.dialog.TwoButtonDialog;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Model.LoginResultModel;
import th.co.melleren.R;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.appcompat.widget.AppCompatEditText;

public final class PinLoginResultObserver implements Observer {
    /**
     * The dialog fragment whose views, flags, Context and finishLogin every branch uses.
     */
    public final FingerprintDialog fragment;

    public PinLoginResultObserver(FingerprintDialog fingerprintDialog) {
        this.fragment = fingerprintDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        FingerprintDialog fragment = this.fragment;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FingerprintManagerCompat fingerprintManager = null;
        Status status = resource == null ? null : resource.status;
        // A null resource or null status selects -1 and returns without touching the views.
        switch (status == null ? -1 : FingerprintDialog.WhenMappings.$EnumSwitchMapping$0[status.ordinal()]) {
            case 1:
                View view = fragment.loadingView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingLoginWithPinActAct");
                    throw null;
                }
                // Each handled branch hides the loading view first; an unassigned loadingView
                // makes the helper throw before anything else runs.
                view.setVisibility(View.GONE);
                Context context = fragment.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // Nulls are not rejected here: null data or a null result passes null to
                // setAuthToken and to setUserLevel.
                SecurePrefs.setAuthToken(context, (resource.data == null || ((LoginResultModel) resource.data).getResult() == null) ? null : ((LoginResultModel) resource.data).getResult().getAuthToken());
                Context context2 = fragment.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                SecurePrefs.setUserLevel(context2, (resource.data == null || ((LoginResultModel) resource.data).getResult() == null) ? null : ((LoginResultModel) resource.data).getResult().getUserLevel());
                // rememberPin skips the prompt entirely: the typed PIN is stored and the login
                // finishes with the announcement flag forced to FALSE.
                if (fragment.rememberPin) {
                    Context context3 = fragment.getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "context");
                    AppCompatEditText pinInput = fragment.pinInput;
                    if (pinInput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("edtPinLoginWithPinAct");
                        throw null;
                    }
                    SecurePrefs.setPin(context3, String.valueOf(pinInput.getText()));
                    fragment.finishLogin(Boolean.FALSE);
                } else {
                    Context context4 = fragment.getContext();
                    Intrinsics.checkNotNullExpressionValue(context4, "context");
                    // null and "" both count as no stored PIN.
                    String loadedPin = SecurePrefs.getPin(context4);
                    boolean pinEmpty = true;
                    if (loadedPin == null || loadedPin.length() == 0) {
                        pinEmpty = true;
                    } else {
                        pinEmpty = false;
                    }
                    if (pinEmpty) {
                        // These boxed flags stay null when the result is missing and are passed on
                        // to the prompt's listeners as they are.
                        Boolean showTerm = (resource.data == null || ((LoginResultModel) resource.data).getResult() == null) ? null : ((LoginResultModel) resource.data).getResult().isShowTerm();
                        Boolean showAnnouncement = (resource.data == null || ((LoginResultModel) resource.data).getResult() == null) ? null : ((LoginResultModel) resource.data).getResult().isShowAnnouncement();
                        Context dialogContext = fragment.getContext();
                        BiometricManager biometricManager;
                        // API 29 and above ask the platform BiometricManager; older devices use
                        // FingerprintManagerCompat, where missing hardware or no enrolled
                        // fingerprint maps to the matching BIOMETRIC_ERROR code.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            biometricManager = dialogContext.getSystemService(BiometricManager.class);
                        } else {
                            fingerprintManager = FingerprintManagerCompat.from(dialogContext);
                            biometricManager = null;
                        }
                        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? biometricManager.canAuthenticate() : fingerprintManager.isHardwareDetected() ? fingerprintManager.hasEnrolledFingerprints() ? BiometricManager.BIOMETRIC_SUCCESS : BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED : BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) != BiometricManager.BIOMETRIC_SUCCESS) {
                            // Example: an API 28 device without fingerprint hardware yields
                            // BIOMETRIC_ERROR_NO_HARDWARE, so the login finishes here with no
                            // prompt and no PIN stored.
                            fragment.finishLogin(showAnnouncement);
                        } else {
                            // No once-only flag is consulted here, so while no PIN is stored and
                            // biometrics are usable, every such login shows this prompt again.
                            Context context5 = fragment.getContext();
                            Intrinsics.checkNotNullExpressionValue(context5, "context");
                            TwoButtonDialog twoButtonDialog = new TwoButtonDialog(context5);
                            TwoButtonDialog dialog = twoButtonDialog;
                            dialog.setMessageText(R.string.doyou_want_save_pin);
                            dialog.setPositiveText(R.string.ok);
                            // Save stores the typed PIN and then finishes; skip only finishes.
                            // Both dismiss this dialog.
                            dialog.setPositiveClickListener(new FragmentPinSaveClickListener(fragment, showTerm, showAnnouncement, dialog));
                            dialog.setNegativeClickListener(new FragmentPinSkipClickListener(fragment, showTerm, showAnnouncement, dialog));
                            dialog.show();
                        }
                    } else {
                        if (resource.data != null && ((LoginResultModel) resource.data).getResult() != null) {
                            ((LoginResultModel) resource.data).getResult().isShowTerm();
                        }
                        // A stored PIN finishes the login directly with the result's announcement
                        // flag, or with null when the result is missing.
                        fragment.finishLogin((resource.data == null || ((LoginResultModel) resource.data).getResult() == null) ? null : ((LoginResultModel) resource.data).getResult().isShowAnnouncement());
                        return;
                    }
                }
                return;
            case 2:
                View view2 = fragment.loadingView;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingLoginWithPinActAct");
                    throw null;
                }
                view2.setVisibility(View.GONE);
                Context context6 = fragment.getContext();
                Intrinsics.checkNotNullExpressionValue(context6, "context");
                OneButtonDialog oneButtonDialog = new OneButtonDialog(context6);
                OneButtonDialog dialog2 = oneButtonDialog;
                // A null message falls back to the networkerror string.
                String message = resource.message;
                if (message == null) {
                    message = fragment.getContext().getString(R.string.networkerror);
                    Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.networkerror)");
                }
                dialog2.setMessage(message);
                dialog2.setPrimaryText(R.string.btn_close);
                // Close clears the fragment's PIN field and dismisses the dialog, keeping the
                // fragment open for another try.
                dialog2.setPrimaryClickListener(new FragmentPinClearClickListener(fragment, dialog2));
                dialog2.show();
                return;
            case 3:
                View view3 = fragment.loadingView;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingLoginWithPinActAct");
                    throw null;
                }
                view3.setVisibility(View.GONE);
                ErrorDialogs.Companion companion = ErrorDialogs.Companion;
                Context context7 = fragment.getContext();
                // PinClearAction, bound to this fragment, goes to the shared network-error dialog.
                companion.showNetworkError(context7, new PinClearAction(fragment));
                return;
            default:
                return;
        }
    }
}
