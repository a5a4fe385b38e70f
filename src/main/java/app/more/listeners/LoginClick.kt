/*
 * Sends the user to the login screen in a fresh task. The buy-sell clear dialog's login button
 * uses it.
 */
package app.more.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import th.co.melleren.Login.LoginActivity;
import th.co.melleren.Main.ui.more.MoreFragment;

internal class LoginClickListener(private val context: Context, private val fragment: MoreFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(context, LoginActivity::class.java)
        // NEW_TASK combined with CLEAR_TASK removes the existing activities, so pressing back does
        // not return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        fragment.startActivity(intent)
    }
}
