/*
 * Builds a full-screen, non-cancelable PIN screen inside a dialog, sharing the keypad logic and
 * the PIN-login layout with LoginWithPinActivity. The constructor wires the keypad and the two
 * text controls, and takes the LoginViewModel from the host activity. Keys go through
 * LoginWithPinActivity.enterKey, and the sixth digit starts submitPin. That login is observed by
 * PinLoginResultObserver, and finishLogin then closes the dialog. finishLogin either shows
 * AnnouncementDialog, whose AnnouncementDismissListener holds this dialog, or calls
 * callback.onConfirm directly. The fingerprint key goes through LoginWithPinActivity.scan with a
 * PinBiometricCallback.
 */
package app.login.pin;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import app.auth.viewmodel.LoginViewModel;
import app.errors.SecurePrefs;
import app.errors.Status;
import app.otp.ui.adapter.PinAdapter;
import th.co.melleren.Login.LoginWithPinActivity;
import th.co.melleren.R;

/**
 * Asks for the PIN (or a fingerprint) again to re-authenticate, on the PIN login screen's layout
 * shown full screen over the current activity; ActivityCallback hears when it succeeds. With
 * rememberPin the PIN that logs in is stored for fingerprint log-in.
 */
public final class FingerprintDialog extends AppCompatDialog implements PinAdapter.OnPinActionListener {

    public interface ActivityCallback {
        void onConfirm();
    }

    /** PinLoginResultObserver's cases: SUCCESS 1, ERROR 2, NETWORK 3. */
    public static final class WhenMappings {
        /**
         * Indexed by Status ordinal, so the mapping holds whatever order the enum declares; any
         * Status not set here keeps 0.
         */
        public static final int[] $EnumSwitchMapping$0 = new int[Status.values().length];

        static {
            $EnumSwitchMapping$0[Status.SUCCESS.ordinal()] = 1;
            $EnumSwitchMapping$0[Status.ERROR.ordinal()] = 2;
            $EnumSwitchMapping$0[Status.NETWORK.ordinal()] = 3;
        }
    }

    public final FragmentActivity activity;
    public final boolean rememberPin;
    public final ActivityCallback callback;
    public final LifecycleOwner lifecycleOwner;
    public final LoginViewModel viewModel;
    public AppCompatEditText pinInput;
    public View loadingView;

    public FingerprintDialog(FragmentActivity activity, boolean rememberPin, ActivityCallback callback) {
        super(activity);
        this.activity = activity;
        this.rememberPin = rememberPin;
        this.callback = callback;
        // Login results are observed against the host activity's lifecycle, not the dialog's, so
        // an observer outlives dismiss() until the activity is destroyed.
        this.lifecycleOwner = activity;
        Window window = getWindow();
        // requestFeature has to run before setContentView adds content, or the window throws.
        if (window != null) window.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login_with_pin);
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Back press and outside touches don't close it; it goes away only through dismiss(), as
        // finishLogin calls.
        setCancelable(false);

        pinInput = findViewById(R.id.edtPin_LoginWithPinAct);
        loadingView = findViewById(R.id.loading_LoginWithPinActAct);
        RecyclerView recPin = findViewById(R.id.recPin_LoginWithPinActAct);
        // Three columns lay the twelve KEYS out as a four-row keypad.
        recPin.setLayoutManager(new GridLayoutManager(activity, 3));
        // Copies KEYS into a new list, so the adapter never works on the shared static array.
        recPin.setAdapter(new PinAdapter(activity, new ArrayList<>(Arrays.asList(LoginWithPinActivity.KEYS)), this));
        findViewById(R.id.txvLogout_LoginWithPinAct).setOnClickListener(new TokenRefreshClickListener(this));
        findViewById(R.id.llyBack_LoginWithPinActAct).setOnClickListener(new DialogDismissClickListener(this));
        // Scoped to the activity, so this is the same LoginViewModel instance the host activity
        // gets.
        viewModel = ViewModelProviders.of(activity).get(LoginViewModel.class);
    }

    /** Logs in again with the typed (or fingerprint-filled) PIN. */
    public final void submitPin() {
        loadingView.setVisibility(View.VISIBLE);
        // The device ID comes from LoginWithPinActivity.getDeviceId, which makes and saves one
        // when none is stored.
        viewModel.login(SecurePrefs.getUsername(getContext()), String.valueOf(pinInput.getText()),
                LoginWithPinActivity.getDeviceId(getContext())).observe(lifecycleOwner, new PinLoginResultObserver(this));
    }

    /** Closes the dialog and hands back to the caller, after the announcement when there is one. */
    public final void finishLogin(Boolean showAnnouncement) {
        dismiss();
        // A null flag counts as false, so the callback is called directly.
        if (Boolean.TRUE.equals(showAnnouncement)) {
            new AnnouncementDialog(activity, new AnnouncementDismissListener(this)).show();
        } else {
            callback.onConfirm();
        }
    }

    @Override
    public void onPinEntered(String pin) {
        // True only when the sixth digit lands: "12345" plus "6" submits, while "-3" or a seventh
        // digit returns false.
        if (LoginWithPinActivity.enterKey(pinInput, pin)) {
            submitPin();
        }
    }

    @Override
    public void onBackspace() {
        // An empty field stays empty.
        LoginWithPinActivity.enterKey(pinInput, "-1");
    }

    @Override
    public void onResendPin() {
    }

    @Override
    public void onScan() {
        // The prompt only appears when SecurePrefs holds a PIN; otherwise the key does nothing.
        LoginWithPinActivity.scan(activity, new PinBiometricCallback(this));
    }
}
