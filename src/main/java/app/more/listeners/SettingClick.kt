/*
 * Opens the settings screen on tap and expects a result back.
 */
package app.more.listeners;

import android.content.Intent;
import android.view.View;

import th.co.melleren.Main.ui.more.MoreFragment;
import th.co.melleren.Setting.SettingActivity;

internal class SettingClick(private val fragment: MoreFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Request code 1 tags the returned result for this fragment's result handling.
        fragment.startActivityForResult(
            Intent(fragment.activity, SettingActivity::class.java),
            1
        )
    }
}
