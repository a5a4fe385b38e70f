package th.co.melleren.Login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import app.auth.viewmodel.LoginViewModel;
import app.errors.SecurePrefs;
import app.errors.Status;
import app.login.pin.AnnouncementDialog;
import app.login.pin.BiometricAuthCallback;
import app.login.pin.LoginWithPinObserver;
import app.login.pin.PinLoginClickListener;
import app.otp.ui.adapter.PinAdapter;
import app.ui.ids.BaseActivity;

import th.co.melleren.Agreement.TermOfServiceActivity;
import th.co.melleren.Main.MainPageActivity;
import th.co.melleren.R;

/**
 * The returning user's log-in: the saved username with the 6-digit PIN typed on the keypad, or
 * filled from the store after a fingerprint. "Switch account" logs out to LoginActivity. On
 * success the terms (when the server asks) and the announcement come before the main page.
 */
public final class LoginWithPinActivity extends BaseActivity implements PinAdapter.OnPinActionListener {

    public static final int DEFAULT_CODE = 0;

    /** The keypad: digits, "-3" the fingerprint key (shown when a PIN is stored), "-1" delete. */
    public static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "-3", "0", "-1"};

    /** LoginWithPinObserver's cases: SUCCESS 1, ERROR 2, NETWORK 3. */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0 = new int[Status.values().length];

        static {
            $EnumSwitchMapping$0[Status.SUCCESS.ordinal()] = 1;
            $EnumSwitchMapping$0[Status.ERROR.ordinal()] = 2;
            $EnumSwitchMapping$0[Status.NETWORK.ordinal()] = 3;
        }
    }

    public AppCompatEditText pinInput;
    public View loadingView;
    public LoginViewModel viewModel;
    /** The announcement flag of a log-in that waits for the terms to be accepted. */
    public boolean showAnnouncement;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_pin);

        pinInput = findViewById(R.id.edtPin_LoginWithPinAct);
        loadingView = findViewById(R.id.loading_LoginWithPinActAct);
        RecyclerView recPin = findViewById(R.id.recPin_LoginWithPinActAct);
        TextView versionText = findViewById(R.id.txvVersion_LoginWithPinAct);
        // The first screen of its task: nothing to go back to.
        findViewById(R.id.llyBack_LoginWithPinActAct).setVisibility(View.GONE);
        try {
            versionText.setText(String.format("%s %s", getString(R.string.vesionapp),
                    getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }

        recPin.setLayoutManager(new GridLayoutManager(this, 3));
        recPin.setAdapter(new PinAdapter(this, new ArrayList<>(Arrays.asList(KEYS)), this));
        findViewById(R.id.txvLogout_LoginWithPinAct).setOnClickListener(new PinLoginClickListener(this));

        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    /** Sends the saved username with the PIN in the field; LoginWithPinObserver takes the answer. */
    public final void loginWithPin() {
        loadingView.setVisibility(View.VISIBLE);
        viewModel.login(SecurePrefs.getUsername(this), String.valueOf(pinInput.getText()), getDeviceId(this))
                .observe(this, new LoginWithPinObserver(this));
    }

    /** Continues a successful log-in: the terms first when asked, then the announcement, then the main page. */
    public final void openMainPage(boolean showTerm, boolean showAnnouncement) {
        if (showTerm) {
            this.showAnnouncement = showAnnouncement;
            Intent intent = new Intent(this, TermOfServiceActivity.class);
            intent.putExtra("token", SecurePrefs.getAuthToken(this));
            startActivityForResult(intent, 2);
        } else if (showAnnouncement) {
            new AnnouncementDialog(this, new AnnouncementDialog.Listener() {
                @Override
                public void onDismissed(AnnouncementDialog dialog) {
                    dialog.dismiss();
                    startMainPage();
                }
            }).show();
        } else {
            startMainPage();
        }
    }

    /** MainPageActivity as the root of a fresh task, with the extras this screen was started with. */
    private void startMainPage() {
        Intent intent = new Intent(this, MainPageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                openMainPage(false, showAnnouncement);
            } else {
                pinInput.setText("");
            }
        }
    }

    @Override
    public void onPinEntered(String pin) {
        if (enterKey(pinInput, pin)) {
            loginWithPin();
        }
    }

    @Override
    public void onBackspace() {
        enterKey(pinInput, "-1");
    }

    @Override
    public void onResendPin() {
    }

    /** The fingerprint key: BiometricAuthCallback fills the stored PIN and logs in. */
    @Override
    public void onScan() {
        scan(this, new BiometricAuthCallback(this));
    }

    /**
     * Applies a keypad key to the PIN field: "-1" deletes the last digit, a digit is added up to
     * six. True when the sixth digit is added.
     */
    public static boolean enterKey(EditText pinInput, String key) {
        String pin = String.valueOf(pinInput.getText());
        if ("-1".equals(key)) {
            if (!pin.isEmpty()) {
                pinInput.setText(pin.substring(0, pin.length() - 1));
            }
            return false;
        }
        if (!key.matches("\\d") || pin.length() >= 6) {
            return false;
        }
        pinInput.setText(pin + key);
        return pin.length() == 5;
    }

    /** Asks for a fingerprint when a PIN is stored for it; the callback hears the sensor. */
    public static void scan(FragmentActivity activity, BiometricPrompt.AuthenticationCallback callback) {
        if (!TextUtils.isEmpty(SecurePrefs.getPin(activity))) {
            new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)
                    .authenticate(new BiometricPrompt.PromptInfo.Builder()
                            .setTitle(activity.getString(R.string.login_pin_scan_title))
                            .setNegativeButtonText(activity.getString(R.string.login_pin_scan_cancel))
                            .build());
        }
    }

    /** The stored device ID, made and saved on first use. */
    public static String getDeviceId(Context context) {
        String deviceId = SecurePrefs.getPref(context, "deviceID");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString().toUpperCase();
            SecurePrefs.savePref(context, "deviceID", deviceId);
        }
        return deviceId;
    }
}
