/*
 * Reacts to the page-link lookup. On success it opens the web screen on the products and services
 * page, with a title taken from the product label. Any other status does nothing.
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

internal class OnProductAndServiceResultObserver(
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
                // Picks the productAndService field; a null data or result object gives a null url
                // extra.
                intent.putExtra("url", it.data?.result?.productAndService)
                // The label is read through a safe call, so a null label gives the title text
                // "null".
                intent.putExtra("title", fragment.productTextView?.text.toString())
                fragment.startActivity(intent)
            }
            else -> {
            }
        }

    }
}
