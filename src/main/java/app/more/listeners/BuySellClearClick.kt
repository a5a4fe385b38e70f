/*
 * Limits the buy-sell clear screen to signed-in users, judged by whether a username is stored.
 * Without a username, a two-button dialog offers login. With one, the screen opens and is expected
 * to return a result.
 */
package app.more.listeners;

import android.content.Intent;
import android.view.View;

import app.errors.SecurePrefs;
import app.ui.dialog.TwoButtonDialog;
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellClearActivity;
import th.co.melleren.Main.ui.more.MoreFragment;
import th.co.melleren.R;

internal class BuySellClearClick(private val fragment: MoreFragment) : View.OnClickListener {
    override fun onClick(v: View) {


        fragment.context?.let {
            // Null and empty usernames both count as signed out.
            if (SecurePrefs.getUsername(it).isNullOrEmpty()) {
                val dialog = TwoButtonDialog(it)
                dialog.setMessageText(R.string.this_function_only_user)
                dialog.setPositiveText(R.string.login)
                // The login button runs LoginClickListener, which clears the task and opens the
                // login screen.
                dialog.setPositiveClickListener(LoginClickListener(it, fragment))

                dialog.show()

            } else {
                // Started for a result, so the return comes back to this fragment's result
                // handling tagged with request code 105.
                fragment.startActivityForResult(
                    Intent(
                        fragment.activity,
                        BuySellClearActivity::class.java
                    ),
                    105
                )
            }
        }
    }
}
