/*
 * Opens the news screen on tap, without checking login state.
 */
package app.more.listeners;

import android.content.Intent;
import android.view.View;

import th.co.melleren.Main.ui.more.MoreFragment;
import th.co.melleren.News.NewsActivity;

internal class NewsClick(private val fragment: MoreFragment) : View.OnClickListener {
    override fun onClick(v: View) {


        // The fragment's activity is the intent's context.
        fragment.startActivity(Intent(fragment.activity, NewsActivity::class.java))
    }
}
