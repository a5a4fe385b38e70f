/*
 * Starts logout from the menu. With no stored username, it calls logout at once and redirects to
 * login on the result. Otherwise a confirmation dialog passes control to
 * OnLogoutDialogConfirmClick.
 */
package app.more.listeners;

import android.view.View;

import app.errors.SecurePrefs;
import app.ui.dialog.TwoButtonDialog;
import th.co.melleren.Main.ui.more.MoreFragment;
import th.co.melleren.R;

internal class LogoutClick(private val fragment: MoreFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val ctx = fragment.activity
        // A detached fragment has no activity, so the tap is ignored.
        if (ctx == null) return
        // Without a stored username the session ends at once; otherwise the user confirms first
        if (fragment.activity == null || SecurePrefs.getUsername(ctx).isNullOrEmpty()) {
            fragment.context?.let {
                // The result is observed against the fragment's lifecycle, and
                // OnLoginRedirectObserver opens the login screen for any value.
                fragment.moreViewModel?.repository?.logout(SecurePrefs.getAuthToken(it))
                    ?.observe(fragment, OnLoginRedirectObserver(fragment))
            }
        } else {
            val dialog = TwoButtonDialog(ctx)
            dialog.setMessageText(R.string.confirm_logout)

            dialog.setPositiveText(R.string.ok)
            dialog.setNegativeText(R.string.cancel)
            // The confirm listener receives the dialog so it can dismiss the dialog before logging
            // out.
            dialog.setPositiveClickListener(OnLogoutDialogConfirmClick(dialog, fragment))
            dialog.show()
        }
    }
}
