/*
 * Lists ticket history grouped by trade date, with each group's items shown in a nested
 * TicketHistoryAdapter2. The outer adapter passes canSelect and a TicketListCallback, built from
 * itself and the group's position, down to each inner list. TicketHistoryListener declares the
 * cancel and edit callbacks, which carry both the item's position and its group's position, plus a
 * refresh.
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
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel.TicketItem
import th.co.melleren.R

class TicketHistoryAdapter3(
    val mContext: Context,
    var canSelect: Boolean,
    val mObjects: ArrayList<TicketHistory>,
    @JvmField val listener: TicketHistoryListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var rootView: View = view
        var dateText: TextView = rootView.findViewById(R.id.txvDate_BuySellGroupItem)
        var ticketList: RecyclerView = rootView.findViewById(R.id.txvList_BuySellGroupItem)
    }

    interface TicketHistoryListener {
        fun onCancelTicket(item: TicketItem?, position: Int, groupPosition: Int)
        fun onEditTicket(item: TicketItem?, position: Int, groupPosition: Int)
        fun onRefresh()
    }

    override fun getItemCount() = mObjects.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as GroupViewHolder
        val history = mObjects[position]
        viewHolder.dateText.text = history.tradeDate

        viewHolder.ticketList.layoutManager = LinearLayoutManager(mContext)
        // The group position is fixed when the row is bound, so inserting or removing groups needs
        // a notify that rebinds rows if the callback is to get the current index.
        viewHolder.ticketList.adapter =
            TicketHistoryAdapter2(mContext, canSelect, history.ticketItem, TicketListCallback(this, position))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_buysell_history_select_group, viewGroup, false)
        return GroupViewHolder(itemView)
    }
}
