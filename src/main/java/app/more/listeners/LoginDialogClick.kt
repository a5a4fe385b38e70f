/*
 * Opens the login screen in a fresh task; the portfolio dialog's login button uses it.
 */
package app.more.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import th.co.melleren.Login.LoginActivity;
import th.co.melleren.Main.ui.more.MoreFragment;

internal class OnLoginDialogClick(
    private val context: Context,
    private val fragment: MoreFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(context, LoginActivity::class.java)
        // Clearing the task discards the current screens, which leaves the login screen as the
        // only one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        fragment.startActivity(intent)
    }
}
