/*
 * Reacts to the page-link lookup. On success it opens the web screen on the contact page, with a
 * title taken from the fragment's contact label. Loading and error statuses are ignored, so
 * nothing is shown for them.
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

internal class OnContactUsResultObserver(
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
                // Reads the contactUs field of the same lookup result the other observers use; a
                // missing data or result object gives a null url extra.
                intent.putExtra("url", it.data?.result?.contactUs)
                // The title is the text of the contact label, read directly instead of through a
                // safe call.
                intent.putExtra("title", fragment.txvContactusMoreFrag.text.toString())
                fragment.startActivity(intent)
            }
            else -> {
            }
        }

    }
}
