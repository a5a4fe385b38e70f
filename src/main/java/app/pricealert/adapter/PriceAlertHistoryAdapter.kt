/*
 * Shows price alert history rows in a RecyclerView. Each row is inflated from
 * item_pricealert_history. The command name, date, asset name and price are written into it, with
 * type and price coloured by commandId and the price's decimals chosen by assetId. Dragging is
 * locked on rows whose alert cannot be deleted. The delete icon gets a HistoryItemClickListener
 * that holds this adapter and a reference to the bound alert.
 */
package app.pricealert.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import th.co.melleren.Main.ui.pricealert.Model.GetPriceAlertListResultModel.PriceAlertHistory
import th.co.melleren.R
import th.co.melleren.UI.SwipeLayout.SwipeLayoutView

class PriceAlertHistoryAdapter(
    val context: Context,
    val priceAlerts: ArrayList<PriceAlertHistory>,
    @JvmField val listener: PriceAlertListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Looks up the row views once at creation; this includes the SwipeLayoutView that wraps the
     * row.
     */
    inner class PriceAlertViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        val deleteButton: ImageView = itemView.findViewById(R.id.imvDelete_PriceAlertHistoryItem)
        val typeText: TextView = itemView.findViewById(R.id.txvTypeAlert_PriceAlertHistoryItem)
        val dateText: TextView = itemView.findViewById(R.id.txvDateAlert_PriceAlertHistoryItem)
        val goldTypeText: TextView = itemView.findViewById(R.id.txvGoldType_PriceAlertHistoryItem)
        val priceText: TextView = itemView.findViewById(R.id.txvPrice_PriceAlertHistoryItem)
        val layout: ConstraintLayout = itemView.findViewById(R.id.conMainLayout)
        val swipeLayout: SwipeLayoutView = itemView.findViewById(R.id.swipe_PriceAlertHistoryItem)
    }

    override fun getItemCount(): Int {
        return priceAlerts.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_pricealert_history, viewGroup, false)
        return PriceAlertViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // This cast relies on onCreateViewHolder always returning a PriceAlertViewHolder.
        val viewHolder = holder as PriceAlertViewHolder
        val priceAlert = priceAlerts[i]

        viewHolder.swipeLayout.setSwipeEnabled(false)
        // Colors are stored as hex strings in string resources
        if (priceAlert.commandId == 2) {
            viewHolder.typeText.setTextColor(Color.parseColor(context.getString(R.string.green_positive)))
            viewHolder.priceText.setTextColor(Color.parseColor(context.getString(R.string.green_positive)))
        } else {
            viewHolder.typeText.setTextColor(Color.parseColor(context.getString(R.string.red_negative)))
            viewHolder.priceText.setTextColor(Color.parseColor(context.getString(R.string.red_negative)))
        }

        viewHolder.typeText.text = priceAlert.commandName
        viewHolder.dateText.text = priceAlert.dateTime
        viewHolder.goldTypeText.text = priceAlert.assetName

        // Asset 8 shows two decimals and every other asset shows whole numbers. For example,
        // 1234.56 becomes "1,234.56" or "1,235", followed by a space and unitName. The grouping
        // mark follows the default locale.
        if (priceAlert.assetId == 8) {
            viewHolder.priceText.text = String.format("%,.2f", priceAlert.price) + ' ' + priceAlert.unitName
        } else {
            viewHolder.priceText.text = String.format("%,.0f", priceAlert.price) + ' ' + priceAlert.unitName
        }

        // When canDelete is false, setLockDrag receives true; when it is true, setLockDrag
        // receives false.
        viewHolder.swipeLayout.setLockDrag(!priceAlert.canDelete)

        // A fresh Ref wraps this bind's alert, so the listener keeps the alert it was bound with.
        viewHolder.deleteButton.setOnClickListener(HistoryItemClickListener(this, Ref.ObjectRef<PriceAlertHistory>().apply { element = priceAlert }))
    }

    /**
     * Declares the callback that hands a chosen PriceAlertHistory to the owner.
     */
    interface PriceAlertListener {

        fun onAlertSelected(priceAlert: PriceAlertHistory)
    }
}
