/*
 * Handles the open-account URL response. It hides the loader for every status, and for case 1 of
 * LoginActivity's switch map it opens WebActivity with the returned URL and the open-account
 * button's label as the title.
 */
package app.login.pin;

import android.view.View;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import app.errors.Resource;
import app.errors.Status;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Login.LoginActivity;
import th.co.melleren.Model.BaseResultUrlModel;
import th.co.melleren.Web.WebActivity;
import androidx.lifecycle.Observer;

public final class LoginResultObserver implements Observer {

    public final LoginActivity activity;

    public LoginResultObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        LoginActivity activity = this.activity;
        Resource resource = (Resource) it;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Hiding the loader first lets OpenAccountClickListener accept the next click, whatever
        // the status.
        ViewGroup loadingLayout = activity.loadingLayout;
        if (loadingLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingLogin");
            throw null;
        }
        loadingLayout.setVisibility(View.GONE);
        // resource is dereferenced without a null check, so this observer requires a non-null
        // Resource.
        Status status = resource.status;
        switch (LoginActivity.SwitchMaps.$SwitchMap$app$errors$Status[status.ordinal()]) {
            case 1: {
                // Open the account-opening page returned by the server
                Intent intent = new Intent(activity, WebActivity.class);
                BaseResultUrlModel model = (BaseResultUrlModel) resource.data;
                BaseResultUrlModel.Result result;
                String url;
                // A missing model or result puts a null url extra, and the page is still launched.
                if (model != null && (result = model.getResult()) != null) {
                    url = result.getUrl();
                } else {
                    url = null;
                }
                intent.putExtra("url", url);
                Button openAccountButton = activity.openAccountButton;
                if (openAccountButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnOpenAccount");
                    throw null;
                }
                intent.putExtra("title", openAccountButton.getText().toString());
                activity.startActivity(intent);
                break;
            }
            // Any other status only hides the loader, and no message is shown.
            default:
                break;
        }
    }
}
