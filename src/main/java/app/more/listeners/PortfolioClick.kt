/*
 * Limits the portfolio screen to users with a stored username. Without one, a dialog offers login
 * through OnLoginDialogClick. With one, the portfolio opens directly.
 */
package app.more.listeners;

import android.content.Intent;
import android.view.View;

import app.errors.SecurePrefs;
import app.ui.dialog.TwoButtonDialog;
import th.co.melleren.Main.ui.more.MoreFragment;
import th.co.melleren.Portfolio.PortfolioActivity;
import th.co.melleren.R;

internal class PortfolioClick(private val fragment: MoreFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.context?.let {
            // Null and empty usernames are both treated as signed out.
            if (SecurePrefs.getUsername(it).isNullOrEmpty()) {
                val dialog = TwoButtonDialog(it)
                dialog.setMessageText(R.string.this_function_only_user)
                dialog.setPositiveText(R.string.login)
                // The login button clears the task and opens the login screen.
                dialog.setPositiveClickListener(OnLoginDialogClick(it, fragment))
                dialog.show()


            } else {
                // This uses a plain start, so unlike the buy-sell clear screen no result comes
                // back.
                fragment.startActivity(Intent(fragment.activity, PortfolioActivity::class.java))
            }
        }
    }
}
