/*
 * Runs after the logout delay. It opens the PIN login screen in a cleared task and then finishes
 * the host activity.
 */
package app.more.listeners;

import android.content.Context;
import android.content.Intent;

import th.co.melleren.Login.LoginWithPinActivity;
import th.co.melleren.Main.ui.more.MoreFragment;

internal class LoginWithPinRunnable(
    private val context: Context,
    private val fragment: MoreFragment
) : Runnable {
    override fun run() {
        val intent = Intent(context, LoginWithPinActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Both calls are skipped if the fragment no longer has an activity when the delay ends.
        fragment.activity?.startActivity(intent)
        fragment.activity?.finish()
    }
}
