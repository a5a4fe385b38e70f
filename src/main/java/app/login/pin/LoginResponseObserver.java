/*
 * Reacts to a login Resource by hiding the loader and choosing the next screen. The status ordinal
 * goes through LoginActivity's switch map. Case 1 with a result stores the user level and starts
 * either the terms screen or the OTP screen, case 2 shows the server message in a one-button
 * dialog, and case 3 shows a network error. The auth token is passed on as an intent extra and is
 * not stored here.
 */
package app.login.pin;

import android.view.View;
import android.content.Intent;
import android.view.ViewGroup;

import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.errors.SecurePrefs;
import app.errors.Status;
import app.ui.dialog.OneButtonDialog;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Agreement.TermOfServiceActivity;
import th.co.melleren.Login.LoginActivity;
import th.co.melleren.Model.LoginResultModel;
import th.co.melleren.OTP.OTPActivity;
import th.co.melleren.R;
import androidx.lifecycle.Observer;

public final class LoginResponseObserver implements Observer {

    public final LoginActivity activity;

    public LoginResponseObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        LoginActivity activity = this.activity;
        Resource resource = (Resource) it;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Status status;
        if (resource == null) {
            status = null;
        } else {
            status = resource.status;
        }
        int index;
        // A null Resource or status gives -1, which matches no case, so nothing happens and the
        // loader stays as it was; the same holds for any status that maps to 0.
        if (status == null) {
            index = -1;
        } else {
            index = LoginActivity.SwitchMaps.$SwitchMap$app$errors$Status[status.ordinal()];
        }
        if (index != 1) {
            if (index != 2) {
                if (index == 3) {
                    ViewGroup loadingLayout = activity.loadingLayout;
                    if (loadingLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadingLogin");
                        throw null;
                    }
                    loadingLayout.setVisibility(View.GONE);
                    ErrorDialogs.Companion.showNetworkError(activity, null);
                }
            } else {
                ViewGroup loadingLayout = activity.loadingLayout;
                if (loadingLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingLogin");
                    throw null;
                }
                loadingLayout.setVisibility(View.GONE);
                OneButtonDialog dialog = new OneButtonDialog(activity);
                String message = resource.message;
                // A null message becomes an empty string, so the dialog still shows.
                dialog.setMessage(message == null ? "" : message);
                dialog.setPrimaryText(R.string.btn_close);
                dialog.setPrimaryClickListener(new DismissClickListener(dialog));
                dialog.show();
            }
        } else {
            LoginResultModel model = (LoginResultModel) resource.data;
            // A success without a result object is ignored, and the loader stays visible.
            if ((model == null ? null : model.getResult()) != null) {
                ViewGroup loadingLayout = activity.loadingLayout;
                if (loadingLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingLogin");
                    throw null;
                }
                loadingLayout.setVisibility(View.GONE);
                SecurePrefs.setUserLevel(activity, ((LoginResultModel) resource.data).getResult().getUserLevel());
                // rememberLogin receives the announcement flag from the result.
                activity.rememberLogin = ((LoginResultModel) resource.data).getResult().isShowAnnouncement();
                // When the server asks for terms, the terms screen opens with request code 2;
                // otherwise OTP opens with action 1 and request code 1. Both carry the token.
                if (((LoginResultModel) resource.data).getResult().isShowTerm()) {
                    Intent intent = new Intent(activity, TermOfServiceActivity.class);
                    intent.putExtra("token", ((LoginResultModel) resource.data).getResult().getAuthToken());
                    activity.startActivityForResult(intent, 2);
                } else {
                    Intent intent = new Intent(activity, OTPActivity.class);
                    intent.putExtra("action", 1);
                    intent.putExtra("token", ((LoginResultModel) resource.data).getResult().getAuthToken());
                    activity.startActivityForResult(intent, 1);
                }
            }
        }
    }
}
