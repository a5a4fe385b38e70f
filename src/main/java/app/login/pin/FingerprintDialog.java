package app.login.pin;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for the PIN (or a fingerprint) again to re-authenticate; ActivityCallback hears when it
 * succeeds.
 */
public final class FingerprintDialog extends AppCompatDialog {

    public interface ActivityCallback {
        void onConfirm();
    }

    public FingerprintDialog(FragmentActivity activity, boolean rememberPin, ActivityCallback callback) {
        super(activity);
    }
}
