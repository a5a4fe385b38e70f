/*
 * Handles any logout result by blanking the stored auth token. After a two-second delay it runs
 * the PIN login redirect.
 */
package app.more.listeners;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.Observer;

import app.errors.SecurePrefs;
import th.co.melleren.Main.ui.more.MoreFragment;

internal class OnLogoutResultObserver(
    private val context: Context,
    private val fragment: MoreFragment
) : Observer<Boolean?> {
    override fun onChanged(it: Boolean?) {
        SecurePrefs.savePref(context, "authToken", "")
        val handler = Handler()
        // The delay is 2000 milliseconds, counted from when the result arrives.
        handler.postDelayed(LoginWithPinRunnable(context, fragment), 2000)
    }
}
