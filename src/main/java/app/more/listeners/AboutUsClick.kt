/*
 * Turns a tap into a request for the page links, and an observer opens the result as a web page.
 */
package app.more.listeners;

import android.view.View;

import app.errors.SecurePrefs;
import th.co.melleren.Main.ui.more.MoreFragment;

internal class AboutUsClick(private val fragment: MoreFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The tap does nothing once the fragment is detached and has no context.
        fragment.context?.let {
            fragment.moreViewModel?.fetchMoreUrl(SecurePrefs.getAuthToken(it))
                ?.observe(fragment, OnAboutUsResultObserver(it, fragment))
        }
    }
}
