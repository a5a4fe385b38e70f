/*
 * Confirms logout. It closes the dialog, shows the loading view, then calls the repository logout
 * with the stored token and leaves the rest of the flow to OnLogoutResultObserver.
 */
package app.more.listeners;

import android.view.View;

import app.errors.SecurePrefs;
import app.ui.dialog.TwoButtonDialog;
import th.co.melleren.Main.ui.more.MoreFragment;

internal class OnLogoutDialogConfirmClick(
    private val dialog: TwoButtonDialog,
    private val fragment: MoreFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        // The loading view stays visible until the delayed redirect replaces the screen.
        fragment.loadingView?.visibility = View.VISIBLE
        fragment.context?.let {
            fragment.moreViewModel?.repository?.logout(SecurePrefs.getAuthToken(it))
                ?.observe(fragment, OnLogoutResultObserver(it, fragment))
        }
    }
}
