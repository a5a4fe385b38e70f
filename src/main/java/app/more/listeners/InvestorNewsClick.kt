/*
 * Opens the investor news screen on tap; no login check or extras are involved.
 */
package app.more.listeners;

import android.content.Intent;
import android.view.View;

import th.co.melleren.Main.ui.more.MoreFragment;
import th.co.melleren.News.InvestorNewsActivity;

internal class InvestorNewsClick(private val fragment: MoreFragment) : View.OnClickListener {
    override fun onClick(v: View) {


        // The fragment's activity is the context for the intent.
        fragment.startActivity(Intent(fragment.activity, InvestorNewsActivity::class.java))
    }
}
