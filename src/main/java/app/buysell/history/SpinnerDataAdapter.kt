/*
 * Supplies SpinnerData entries to a spinner, showing each entry's dataName in both the closed view
 * and the drop-down list.
 */
package app.buysell.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import th.co.melleren.Main.ui.placeorder.Model.SpinnerData
import th.co.melleren.R

class SpinnerDataAdapter(context: Context, objects: ArrayList<SpinnerData>) :
    ArrayAdapter<SpinnerData>(context, 0, objects) {

    private val dataList = objects
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: TextView?
        if (convertView == null) {
            // The cast requires item_dropdown's root view to be a TextView; a recycled convertView
            // is reused instead of being inflated again.
            view = LayoutInflater.from(context).inflate(R.layout.item_dropdown, parent, false) as TextView?
        } else
            view = convertView as TextView
        view!!.text = dataList[position].dataName
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView as TextView?
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_dropdown, parent, false) as TextView?
        }
        view!!.text = dataList[position].dataName
        return view
    }
}
