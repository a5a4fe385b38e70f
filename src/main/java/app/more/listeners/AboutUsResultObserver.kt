/*
 * Reacts to the page-link lookup. On success it opens the web screen on the about page, with a
 * title taken from the fragment's about label. Loading and error statuses fall through with no
 * effect.
 */
package app.more.listeners;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import app.errors.Resource;
import app.errors.Status;
import th.co.melleren.Main.ui.more.MoreFragment;
import th.co.melleren.Model.GetMoreURLResultModel;
import th.co.melleren.Web.WebActivity;

internal class OnAboutUsResultObserver(
    private val context: Context,
    private val fragment: MoreFragment
) : Observer<Resource<GetMoreURLResultModel>> {
    override fun onChanged(it: Resource<GetMoreURLResultModel>) {
        when (it.status) {
            Status.SUCCESS -> {
                val intent = Intent(
                    context,
                    WebActivity::class.java
                )
                // The about field is read through safe calls, so a missing data or result object
                // puts a null url extra.
                intent.putExtra("url", it.data?.result?.aboutUs)
                // The title is the text currently shown in the fragment's about label.
                intent.putExtra("title", fragment.aboutTextView?.text.toString())
                fragment.startActivity(intent)
            }
            else -> {
            }
        }

    }
}
