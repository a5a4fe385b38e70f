/*
 * Completes a login from a Resource holding a LoginResultModel. Through LoginActivity's switch
 * map, case 1 with a result stores the token and user level, then either shows the
 * AnnouncementDialog or opens the main page. Case 2 shows the response status through
 * ErrorDialogs, and case 3 shows a network error. Null input, or a status that maps to no case,
 * changes nothing.
 */
package app.login.pin;

import android.view.View;
import android.view.ViewGroup;

import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.errors.SecurePrefs;
import app.errors.Status;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Login.LoginActivity;
import th.co.melleren.Model.LoginResultModel;
import androidx.lifecycle.Observer;

public final class LoginStatusObserver implements Observer {

    public final LoginActivity activity;

    public LoginStatusObserver(LoginActivity activity) {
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
                ErrorDialogs.Companion companion = ErrorDialogs.Companion;
                LoginResultModel model = (LoginResultModel) resource.data;
                // With no data, the status passed on is null.
                companion.showStatus(activity, model == null ? null : model.getResponseStatus(), null);
            }
        } else {
            LoginResultModel model = (LoginResultModel) resource.data;
            if ((model == null ? null : model.getResult()) != null) {
                ViewGroup loadingLayout = activity.loadingLayout;
                if (loadingLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingLogin");
                    throw null;
                }
                loadingLayout.setVisibility(View.GONE);
                // The stored username is reset to an empty string before the token and level are
                // saved.
                SecurePrefs.setUsername(activity, "");
                SecurePrefs.setAuthToken(activity, ((LoginResultModel) resource.data).getResult().getAuthToken());
                SecurePrefs.setUserLevel(activity, ((LoginResultModel) resource.data).getResult().getUserLevel());
                // With an announcement, opening the main page is left to LoginDialogCallback;
                // otherwise it opens right away with the launch intent's extras.
                if (((LoginResultModel) resource.data).getResult().isShowAnnouncement()) {
                    new AnnouncementDialog(activity, new LoginDialogCallback(activity)).show();
                } else {
                    // The username read here is the value written just above.
                    activity.openMainPage(activity.getIntent().getExtras(), SecurePrefs.getUsername(activity));
                }
            }
        }
    }
}
