/*
 * Shows ticket history grouped by trade date, one row per TicketHistory, each row holding a nested
 * vertical list of that date's ticket items. The outer adapter fills the date label and hands the
 * group's ticketItem list to a fresh TicketHistoryAdapter.
 */
package app.buysell.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel.TicketHistory
import th.co.melleren.R

class SimpleTicketHistoryAdapter(val mContext: Context, val mObjects: ArrayList<TicketHistory>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class TicketHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var rootView: View = view
        var dateText: TextView = rootView.findViewById(R.id.txvDate_BuySellGroupItem)
        var ticketList: RecyclerView = rootView.findViewById(R.id.txvList_BuySellGroupItem)
    }

    override fun getItemCount() = mObjects.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only builds TicketHistoryViewHolder.
        val viewHolder = holder as TicketHistoryViewHolder
        val history = mObjects[position]
        viewHolder.dateText.text = history.tradeDate

        // A new layout manager and adapter are set on every bind, because a recycled row may still
        // hold another group's list.
        viewHolder.ticketList.layoutManager = LinearLayoutManager(mContext)
        viewHolder.ticketList.adapter = TicketHistoryAdapter(mContext, history.ticketItem, true)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_buysell_history_select_group, viewGroup, false)
        return TicketHistoryViewHolder(itemView)
    }
}
