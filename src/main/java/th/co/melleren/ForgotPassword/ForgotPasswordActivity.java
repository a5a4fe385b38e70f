/*
 * Collects a username, card number and birthday for password recovery, then chains to the
 * new-password screen. onCreate binds the views to public fields, hands this activity to back,
 * birthday focus, birthday click and submit listeners, and gets an AccountViewModel scoped to the
 * activity. onActivityResult drives the rest: an OK result for request code 1 opens
 * SetNewPasswordActivity under request code 2, and an OK result for that one closes this screen
 * with RESULT_OK.
 */
package th.co.melleren.ForgotPassword;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.ids.BaseActivity;
import app.forgotpassword.BirthDayPickerClickListener;
import app.forgotpassword.DateFocusChangeListener;
import app.forgotpassword.ForgotPasswordBackListener;
import app.forgotpassword.SubmitClickListener;
import app.account.viewmodel.AccountViewModel;

import java.util.Calendar;

import th.co.melleren.R;

import androidx.lifecycle.ViewModelProviders;

public final class ForgotPasswordActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    public ImageView imvBack;
    public TextInputEditText usernameInput;
    public TextInputEditText cardNoInput;
    public TextInputEditText birthDayInput;
    public Button okButton;
    public ConstraintLayout loadingLayout;
    /**
     * Created once with the current date and time in the default time zone and locale; being
     * final, the reference never changes, though its fields can still be set.
     */
    public final Calendar calendar = Calendar.getInstance();
    public AccountViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        imvBack = (ImageView) findViewById(R.id.imvBack_ForgotPasswordAct);
        TextView txvTextPin = (TextView) findViewById(R.id.txvTextPin_ForgotPasswordActAct);
        usernameInput = (TextInputEditText) findViewById(R.id.tedtUsername_ForgotPasswordAct);
        TextInputLayout tlyUserName = (TextInputLayout) findViewById(R.id.tlyUsername_ForgotPasswordAct);
        cardNoInput = (TextInputEditText) findViewById(R.id.tedtCardNo_ForgotPasswordAct);
        TextInputLayout tlyCardNo = (TextInputLayout) findViewById(R.id.tlyCardNo_ForgotPasswordAct);
        birthDayInput = (TextInputEditText) findViewById(R.id.tedtBirthDay_ForgotPasswordAct);
        TextInputLayout tlyBirthDay = (TextInputLayout) findViewById(R.id.tlyBirthDay_ForgotPasswordAct);
        okButton = (Button) findViewById(R.id.btnOK_ForgotPasswordAct);
        loadingLayout = (ConstraintLayout) findViewById(R.id.loading_ForgotPasswordActAct);

        // Each listener receives the activity itself rather than single views, so it can reach any
        // of the public fields bound above.
        imvBack.setOnClickListener(new ForgotPasswordBackListener(ForgotPasswordActivity.this));
        birthDayInput.setOnFocusChangeListener(new DateFocusChangeListener(ForgotPasswordActivity.this));
        birthDayInput.setOnClickListener(new BirthDayPickerClickListener(ForgotPasswordActivity.this));
        okButton.setOnClickListener(new SubmitClickListener(ForgotPasswordActivity.this));

        // ViewModelProviders.of(this) keeps the same AccountViewModel across configuration changes
        // such as rotation, while the views above are rebound on each onCreate.
        viewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    Intent intent = new Intent(ForgotPasswordActivity.this, SetNewPasswordActivity.class);
                    // String.valueOf on the Editable means a null text would be passed as the
                    // string "null" rather than as a null extra.
                    intent.putExtra("username", String.valueOf(usernameInput.getText()));
                    // A RESULT_OK with no Intent still goes ahead, and the token extra is then
                    // null.
                    intent.putExtra("token", data != null ? data.getStringExtra("token") : null);
                    startActivityForResult(intent, 2);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // Reports success to whoever started this screen and closes it, so the
                    // recovery flow unwinds past both screens.
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }
}
