/*
 * Handles a click on a More-tab row by checking the stored username: without one a two-button
 * log-in prompt appears, with one BuySellAllActivity starts.
 */
package app.more.listeners

import android.content.Intent
import android.view.View

import app.errors.SecurePrefs
import app.ui.dialog.TwoButtonDialog
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellAllActivity
import th.co.melleren.Main.ui.more.MoreFragment
import th.co.melleren.R

/** The overdue row: guests get the log-in prompt, users the list of their buy/sell tickets. */
internal class BuySellClickListener(private val fragment: MoreFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // No context means the fragment is detached, and the click does nothing.
        fragment.context?.let {
            // A null or empty username counts as a guest.
            if (SecurePrefs.getUsername(it).isNullOrEmpty()) {
                val dialog = TwoButtonDialog(it)
                dialog.setMessageText(R.string.this_function_only_user)
                dialog.setPositiveText(R.string.login)
                dialog.setPositiveClickListener(OnLoginDialogClick(it, fragment))
                dialog.show()
            } else {
                fragment.startActivity(Intent(fragment.activity, BuySellAllActivity::class.java))
            }
        }
    }
}
