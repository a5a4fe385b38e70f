/*
 * Observes a logout result and, whatever value arrives (null included), restarts the app at the
 * login screen in a cleared task.
 */
package app.more.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import th.co.melleren.Login.LoginActivity;
import th.co.melleren.Main.ui.more.MoreFragment;

internal class OnLoginRedirectObserver(private val fragment: MoreFragment) :
    Observer<Boolean?> {
    override fun onChanged(it: Boolean?) {
        val intent = Intent(fragment.context, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // After login is started, the host activity is finished so it leaves the stack.
        fragment.activity?.startActivity(intent)
        fragment.activity?.finish()
    }
}
