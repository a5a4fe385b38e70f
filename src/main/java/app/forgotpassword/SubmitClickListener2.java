/*
 * Handles the submit tap on the set-new-password screen. It validates the activity's two password
 * fields, shows a one-button dialog on the first problem found, and otherwise starts the password
 * change. The checks run in order: new password present, confirmation present, then both equal.
 * The request goes through ApiHelper.fetchR2 with a SetNewPasswordRequest, and a
 * PasswordChangeObserver bound to the activity watches the LiveData that request posts to.
 */
package app.forgotpassword;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import app.ui.dialog.OneButtonDialog;
import app.errors.ApiHelper;
import app.errors.Resource;
import api.password.SetNewPasswordRequest;
import app.account.viewmodel.SessionViewModel;

import kotlin.jvm.internal.Intrinsics;

import th.co.melleren.ForgotPassword.SetNewPasswordActivity;
import th.co.melleren.Model.BaseResultModel;
import th.co.melleren.R;

public final class SubmitClickListener2 implements View.OnClickListener {
    public final SetNewPasswordActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String token;
        SessionViewModel sessionViewModel;
        // An unset input field throws at once instead of letting the tap carry on with no text.
        if (this.activity.passwordInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tedtPasswordChangePasswordAct");
            throw null;
        }
        CharSequence passwordText = this.activity.passwordInput.getText();
        // An empty new password shows a dialog asking for it and sends nothing; for example, a
        // blank field stops here even when the confirmation is filled.
        if (passwordText == null || passwordText.length() == 0) {
            OneButtonDialog dialog = new OneButtonDialog(this.activity);
            dialog.setMessageText(R.string.please_fill_newpassword);
            dialog.show();
            return;
        }
        if (this.activity.confirmPasswordInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tedtConfirmPasswordChangePasswordAct");
            throw null;
        }
        CharSequence confirmText = this.activity.confirmPasswordInput.getText();
        if (confirmText == null || confirmText.length() == 0) {
            OneButtonDialog dialog = new OneButtonDialog(this.activity);
            dialog.setMessageText(R.string.please_fill_confirmnewpassword);
            dialog.show();
            return;
        }
        String confirmPassword = String.valueOf(this.activity.confirmPasswordInput.getText());
        // The texts are compared exactly via String.valueOf; on a mismatch the dialog's button
        // gets a listener built with the activity and the dialog.
        if (!Intrinsics.areEqual(confirmPassword, String.valueOf(this.activity.passwordInput.getText()))) {
            OneButtonDialog dialog = new OneButtonDialog(this.activity);
            dialog.setMessageText(R.string.confirmpassword_not_match);
            dialog.setPrimaryClickListener(new ClearPasswordDialogClickListener(this.activity, dialog));
            dialog.show();
            return;
        }
        String username = this.activity.username;
        // If username, token or view model is null, the tap does nothing and shows no dialog.
        if (username != null && (token = this.activity.token) != null && (sessionViewModel = this.activity.viewModel) != null) {
            String newPassword = String.valueOf(this.activity.passwordInput.getText());
            Intrinsics.checkNotNullParameter(token, "token");
            Intrinsics.checkNotNullParameter(username, "username");
            Intrinsics.checkNotNullParameter(newPassword, "password");
            Objects.requireNonNull(sessionViewModel.repository);
            Intrinsics.checkNotNullParameter(token, "token");
            Intrinsics.checkNotNullParameter(username, "username");
            Intrinsics.checkNotNullParameter(newPassword, "password");
            // A fresh LiveData per tap keeps each attempt's result separate; it is observed with
            // the activity as lifecycle owner, so updates stop once the activity is destroyed.
            MutableLiveData<Resource<BaseResultModel>> resultLiveData = new MutableLiveData<>();
            ApiHelper.fetchR2(new SetNewPasswordRequest(token, username, newPassword, resultLiveData));
            resultLiveData.observe(this.activity, new PasswordChangeObserver(this.activity));
        }
    }

    public SubmitClickListener2(SetNewPasswordActivity activity) {
        this.activity = activity;
    }
}
