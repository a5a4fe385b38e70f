/*
 * Opens the analytic news screen on tap, with no login check and no extras.
 */
package app.more.listeners;

import android.content.Intent;
import android.view.View;

import th.co.melleren.Main.ui.more.MoreFragment;
import th.co.melleren.News.AnalyticNewsActivity;

internal class AnalyticNewsClick(private val fragment: MoreFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The fragment's activity serves as the intent's context.
        fragment.startActivity(Intent(fragment.activity, AnalyticNewsActivity::class.java))
    }
}
