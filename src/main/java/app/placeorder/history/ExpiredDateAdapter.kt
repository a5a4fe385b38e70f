/*
 * Shows a list of expiry dates in a spinner-style widget, rendering each ExpiredDate's expiredDate
 * string into a single TextView row. The closed view and the dropdown rows are built the same way,
 * both from R.layout.item_dropdown, reusing a recycled TextView when one is offered.
 */
package app.placeorder.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import th.co.melleren.Main.ui.placeorder.Model.GetConfirmPlaceOrderResultModel
import th.co.melleren.R

/**
 * The list is handed to ArrayAdapter and also kept here, and getCount and both views read this
 * same list.
 */
class ExpiredDateAdapter(context: Context, val expiredDates: ArrayList<GetConfirmPlaceOrderResultModel.ExpiredDate>): ArrayAdapter<GetConfirmPlaceOrderResultModel.ExpiredDate>(context, 0, expiredDates) {
        private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        override fun getCount(): Int {
            return expiredDates.size
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuse only works because item_dropdown's root is a TextView, and both the cast of
            // convertView and the cast of the inflated view rely on it.
            val view: TextView = convertView as TextView? ?: LayoutInflater.from(context).inflate(
                R.layout.item_dropdown, parent, false
            ) as TextView
            view.text = expiredDates[position].expiredDate
            return view
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: TextView = convertView as TextView? ?: LayoutInflater.from(context).inflate(
                R.layout.item_dropdown, parent, false
            ) as TextView
            view.text = expiredDates[position].expiredDate
            return view
        }
    }
