/*
 * Lets the user enter and confirm a new password for the account named by the username and token
 * extras it is started with. onCreate binds the views, masks both password fields, attaches back
 * and submit listeners that receive this activity, and gets a SessionViewModel. When no username
 * arrives, it shows a one-button error dialog whose button is handled by a CancelClickListener.
 */
package th.co.melleren.ForgotPassword;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.ids.BaseActivity;
import app.ui.dialog.OneButtonDialog;
import app.forgotpassword.CancelClickListener;
import app.forgotpassword.SetNewPasswordBackListener;
import app.forgotpassword.SubmitClickListener2;
import app.account.viewmodel.SessionViewModel;

import th.co.melleren.R;

import androidx.lifecycle.ViewModelProviders;

public final class SetNewPasswordActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    public ImageView imvBack;
    public TextInputEditText passwordInput;
    public TextInputEditText confirmPasswordInput;
    public Button okButton;
    public SessionViewModel viewModel;
    /**
     * The empty defaults only last until onCreate, because getStringExtra returns null when an
     * extra is absent, so both fields can be null afterwards.
     */
    public String token = "";
    public String username = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_password);

        imvBack = (ImageView) findViewById(R.id.imvBack_ChangePasswordAct);
        TextView txvTextPin = (TextView) findViewById(R.id.txvTextPin_ChangePasswordActAct);
        passwordInput = (TextInputEditText) findViewById(R.id.tedtPassword_ChangePasswordAct);
        TextInputLayout tlyUserName = (TextInputLayout) findViewById(R.id.tlyPassword_ChangePasswordAct);
        confirmPasswordInput = (TextInputEditText) findViewById(R.id.tedtConfirmPassword_ChangePasswordAct);
        // Setting the default typeface before applying PasswordTransformationMethod shows the
        // input as masked dots in the normal font, and passwordInput gets the same treatment
        // below.
        confirmPasswordInput.setTypeface(Typeface.DEFAULT);
        confirmPasswordInput.setTransformationMethod(new PasswordTransformationMethod());

        passwordInput.setTypeface(Typeface.DEFAULT);
        passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        TextInputLayout tlyCardNo = (TextInputLayout) findViewById(R.id.tlyConfirmPassword_ChangePasswordAct);
        okButton = (Button) findViewById(R.id.btnOK_ChangePasswordAct);
        ConstraintLayout loadingLayout = (ConstraintLayout) findViewById(R.id.loading_ChangePasswordActAct);

        imvBack.setOnClickListener(new SetNewPasswordBackListener(SetNewPasswordActivity.this));
        okButton.setOnClickListener(new SubmitClickListener2(SetNewPasswordActivity.this));

        // Scoped to this activity, so it survives configuration changes, while token and username
        // are read again from the intent on each onCreate.
        viewModel = ViewModelProviders.of(this).get(SessionViewModel.class);
        token = getIntent().getStringExtra("token");
        username = getIntent().getStringExtra("username");

        // The || short-circuit keeps length() from being called on null. Only the username is
        // checked, so a missing token does not trigger the dialog.
        if (username == null || username.length() == 0) {
            OneButtonDialog oneButtonDialog = new OneButtonDialog(SetNewPasswordActivity.this);
            oneButtonDialog.setMessageText(R.string.error);
            oneButtonDialog.setPrimaryClickListener(new CancelClickListener(SetNewPasswordActivity.this, oneButtonDialog));
            oneButtonDialog.show();
        }
    }
}
