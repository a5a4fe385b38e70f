/*
 * Click handler that logs the user out. It sends the stored auth token to the view model
 * repository's logout call; once that LiveData emits, RedirectToLoginObserver clears the session
 * and opens LoginActivity.
 */
package app.login.pin;

import android.content.Context;
import android.view.View;

import app.errors.SecurePrefs;
import app.auth.viewmodel.LoginViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class TokenRefreshClickListener implements View.OnClickListener {
    public final FingerprintDialog fragment;

    public TokenRefreshClickListener(FingerprintDialog fingerprintDialog) {
        this.fragment = fingerprintDialog;
    }

    @Override
    public final void onClick(View view) {
        FingerprintDialog fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.getContext();
        LoginViewModel viewModel = fragment.viewModel;
        // With no view model set, the click does nothing.
        if (viewModel != null) {
            Intrinsics.checkNotNullExpressionValue(context, "it");
            viewModel.authRepository.logout(SecurePrefs.getAuthToken(context)).observe(fragment.lifecycleOwner, new RedirectToLoginObserver(fragment));
        }
    }
}
