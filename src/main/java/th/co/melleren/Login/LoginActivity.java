/*
 * Shows the login form with the app version and runs the sign-in chain through request codes.
 * onCreate binds the views, wires open-account, forgot-password, login and guest-login listeners
 * that each receive this activity, and gets a LogoutViewModel. onActivityResult links the steps:
 * an OK for request 2 opens OTPActivity as request 1, an OK for request 1 opens SetPinActivity as
 * request 3, and an OK for request 3 stores the username and calls openMainPage, which replaces
 * the whole task with MainPageActivity.
 */
package th.co.melleren.Login;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ids.BaseActivity;
import app.login.pin.AnnouncementDialog;
import app.login.pin.ForgotPasswordClickListener;
import app.mobile.core.login.GuestLoginClickListener;
import app.mobile.core.login.LoginClickListener;
import app.login.pin.OpenAccountClickListener;
import app.auth.viewmodel.LogoutViewModel;
import app.errors.SecurePrefs;
import app.errors.Status;

import th.co.melleren.Main.MainPageActivity;
import th.co.melleren.OTP.OTPActivity;
import th.co.melleren.R;
import th.co.melleren.SetPin.SetPinActivity;

import androidx.lifecycle.ViewModelProviders;

public final class LoginActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;
    public static final int initFlag = 0;

    public TextView versionText;
    public EditText usernameInput;
    public EditText passwordInput;
    public TextView forgotPasswordText;
    public Button openAccountButton;
    public Button loginButton;
    public ConstraintLayout loadingLayout;
    public LogoutViewModel viewModel;
    /**
     * Defaults to false; when true at the end of the chain, an announcement dialog is shown first
     * and the main page opens only after it is dismissed.
     */
    public boolean rememberLogin;
    public TextView guestLoginText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        versionText = findViewById(R.id.txvVersion);
        usernameInput = findViewById(R.id.edtUsername);
        passwordInput = findViewById(R.id.edtPassword);
        forgotPasswordText = findViewById(R.id.txvForgotPassword_LoginAct);
        openAccountButton = findViewById(R.id.btnOpenAccount);
        loginButton = findViewById(R.id.btnLogin);
        loadingLayout = findViewById(R.id.loading_Login);
        guestLoginText = (TextView) findViewById(R.id.txvLoginWithGuest_LoginAct);


        PackageInfo pInfo;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Reads versionName from this app's own package; it is shown as the vesionapp string,
            // a space, then the version.
            String version = pInfo.versionName;
            versionText.setText(String.format("%s %s", getString(R.string.vesionapp), version));
        } catch (PackageManager.NameNotFoundException exception) {
            // rethrow passes the checked exception out unchanged, and the throw keyword lets the
            // compiler treat the block as ending here, so pInfo needs no default.
            throw rethrow(exception);
        }

        openAccountButton.setOnClickListener(new OpenAccountClickListener(LoginActivity.this));
        forgotPasswordText.setOnClickListener(new ForgotPasswordClickListener(LoginActivity.this));
        loginButton.setOnClickListener(new LoginClickListener(LoginActivity.this));
        guestLoginText.setOnClickListener(new GuestLoginClickListener(LoginActivity.this));

        viewModel = ViewModelProviders.of(this).get(LogoutViewModel.class);
    }

    public final void openMainPage(Bundle extras, String username) {
        Intent intent = new Intent(this, MainPageActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task before starting the main
        // page, so Back from it does not return to login; finish() also closes this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Added after putExtras, so a non-null username overrides any "username" key in extras;
        // both calls in this class pass null.
        if (username != null) {
            intent.putExtra("username", username);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    Intent intent = new Intent(LoginActivity.this, SetPinActivity.class);
                    // A null data Intent gives a null token extra rather than an exception.
                    intent.putExtra("token", data != null ? data.getStringExtra("token") : null);
                    startActivityForResult(intent, 3);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    Intent intent = new Intent(LoginActivity.this, OTPActivity.class);
                    // The OTP result comes back under request code 1, which leads on to
                    // SetPinActivity.
                    intent.putExtra("action", 1);
                    intent.putExtra("token", data != null ? data.getStringExtra("token") : null);
                    startActivityForResult(intent, 1);
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    // Saved before any dialog, so the username is stored even if the announcement
                    // is never dismissed.
                    SecurePrefs.setUsername(LoginActivity.this, usernameInput.getText().toString());
                    if (rememberLogin) {
                        new AnnouncementDialog(LoginActivity.this, new AnnouncementDialog.Listener() {
                            @Override
                            public void onDismissed(AnnouncementDialog dialog) {
                                // Passes the extras this login screen was started with through to
                                // the main page.
                                openMainPage(LoginActivity.this.getIntent().getExtras(), null);
                            }
                        }).show();
                    } else {
                        openMainPage(getIntent().getExtras(), null);
                    }
                }
                break;
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, and T is inferred as an unchecked type at the call site,
        // so the original Throwable is thrown as it is.
        throw (T) thrown;
    }

    // Maps Status ordinals to the observers' switch cases: SUCCESS 1, ERROR 2, NETWORK 3.
    public static final class SwitchMaps {
        /**
         * Sized to every Status constant; ordinals not set below stay 0, which matches none of the
         * three listed cases.
         */
        public static final int[] $SwitchMap$app$errors$Status = new int[Status.values().length];

        static {
            $SwitchMap$app$errors$Status[Status.SUCCESS.ordinal()] = 1;
            $SwitchMap$app$errors$Status[Status.ERROR.ordinal()] = 2;
            $SwitchMap$app$errors$Status[Status.NETWORK.ordinal()] = 3;
        }
    }

}
