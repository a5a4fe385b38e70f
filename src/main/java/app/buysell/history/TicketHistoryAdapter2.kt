/*
 * Binds a list of trade ticket records into rows of a RecyclerView, where each row is a swipeable
 * card with a collapsible detail section. onCreateViewHolder inflates one layout and wraps it in
 * TicketViewHolder, which looks up every child view once. onBindViewHolder then fills those views
 * from the item at the given position, choosing colours and icons from commandId and ticketBy.
 * Each bind resets the row to collapsed and attaches fresh click and swipe listeners built around
 * the holder and this adapter, so a row's state comes from its item rather than from a reused
 * view. The constructor's TicketActionListener declares the callbacks the owner supplies for
 * notification, setting and selection events.
 */
package app.buysell.history

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import net.cachapa.expandablelayout.ExpandableLayout

import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel
import th.co.melleren.R
import th.co.melleren.UI.SwipeLayout.SwipeLayoutView

/**
 * items is read on every bind and count call, so changes to the list need a notify call before
 * rows update. swipeEnabled is read only during bind, so toggling it reaches rows only as they are
 * rebound.
 */
class TicketHistoryAdapter2
(
    @JvmField
    val context: Context,
    var swipeEnabled: Boolean,
    val items: ArrayList<GetGoldTradeHistoryResultModel.TicketItem>,
    @JvmField
    val listener: TicketActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        // The cast holds because onCreateViewHolder returns only TicketViewHolder and there is a
        // single view type.
        val viewHolder = holder as TicketViewHolder
        val item = items.get(position)
        // Both branches set the visibility because the holder may be reused from another ticket
        // and would otherwise keep that ticket's visibility.
        if (item.fromPlaceOrder)
            viewHolder.fromPlaceOrderText.visibility = View.VISIBLE
        else
            viewHolder.fromPlaceOrderText.visibility = View.GONE

        viewHolder.typeText.text = item.commandName
        // commandId 1 gets red styling on the badge and the total, 2 gets green, and any other
        // value gets gray. Color.parseColor throws if the red_negative or green_positive string is
        // not a valid colour string.
        when(item.commandId) {
            1 -> {
                viewHolder.typeText.setBackgroundResource(R.drawable.round_red_bg)
                viewHolder.typeText.setTextColor(Color.parseColor(context.getString(R.string.red_negative)))

                viewHolder.totalValueText.setTextColor(Color.parseColor(context.getString(R.string.red_negative)))
            }

            2 -> {
                viewHolder.typeText.setBackgroundResource(R.drawable.round_green_bg)
                viewHolder.typeText.setTextColor(Color.parseColor(context.getString(R.string.green_positive)))

                viewHolder.totalValueText.setTextColor(Color.parseColor(context.getString(R.string.green_positive)))
            }

            else -> {
                viewHolder.typeText.setBackgroundResource(R.drawable.round_gray_bg)
                viewHolder.typeText.setTextColor(Color.parseColor("#A0A0A0"))
                viewHolder.totalValueText.setTextColor(Color.parseColor("#A0A0A0"))
            }
        }

        // Starts null so that an unknown ticketBy value clears any icon left on a recycled row
        // instead of keeping it. The icon's suffix follows ticketBy, and its colour follows
        // commandId as above.
        var drawableIcon: Drawable? = null
        when(item.ticketBy) {
            "mobile" -> drawableIcon = when(item.commandId) {
                1 -> context.getDrawable(R.mipmap.icn_redicon_v3)
                2 -> context.getDrawable(R.mipmap.icn_greenicon_v3)
                else -> context.getDrawable(R.mipmap.icn_grayicon_v3)
            }
            "online" -> drawableIcon = when(item.commandId) {
                1 -> context.getDrawable(R.mipmap.icn_redicon_v2)
                2 -> context.getDrawable(R.mipmap.icn_greenicon_v2)
                else -> context.getDrawable(R.mipmap.icn_grayicon_v2)
            }
            "call" -> drawableIcon = when(item.commandId) {
                1 -> context.getDrawable(R.mipmap.icn_redicon_v1)
                2 -> context.getDrawable(R.mipmap.icn_greenicon_v1)
                else -> context.getDrawable(R.mipmap.icn_grayicon_v1)
            }
        }
        viewHolder.typeText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableIcon, null)
        // With an English default locale, a price of 1234.5 shows as "1,234.50" followed by the
        // baht string. The grouping and decimal marks follow the default locale.
        viewHolder.totalValueText.text = String.format("%,.2f", item.price) + " " + context.getString(R.string.baht)

        viewHolder.nameText.text = item.assetName
        // %.0f rounds the amount to a whole number, so an amount of 1.4 shows as "1" here.
        viewHolder.qualityTopText.text = context.getString(R.string.quality) + " " + String.format("%.0f", item.amount) + " " + item.unitName
        viewHolder.quantityText.text = item.amount.toString() + " " + item.unitName
        viewHolder.dateText.text = item.createDate

        // Show extra data
        viewHolder.dueDateText.text = item.dueDate
        viewHolder.ticketCodeText.text = item.ticketCode
        viewHolder.quantityText.text = String.format("%.0f", item.amount) + " " + item.unitName
        viewHolder.pricePerBahtText.text = String.format("%,.2f", item.price) + " " + context.getString(R.string.baht)

        // Show price per Kg only for asset 1
        if (item.assetId == 1) {
            viewHolder.pricePerKgLabel.visibility = View.VISIBLE
            viewHolder.pricePerKgText.visibility = View.VISIBLE
            viewHolder.pricePerKgText.text = String.format("%,.2f", item.pricePerKilogram) + " " + context.getString(R.string.baht)
        }
        else {
            viewHolder.pricePerKgLabel.visibility = View.GONE
            viewHolder.pricePerKgText.visibility = View.GONE
        }

        viewHolder.totalGoldPriceText.text = String.format("%,.2f", item.totalPrice) + " " + context.getString(R.string.baht)
        viewHolder.lateFeeText.text = String.format("%,.2f", item.fine) + " " + context.getString(R.string.baht)
        viewHolder.sumAndFeeText.text = String.format("%,.2f", item.finalPrice) + " " + context.getString(R.string.baht)
        viewHolder.profitText.text = String.format("%,.2f", item.unrealize) + " " + context.getString(R.string.baht)

        // Zero is shown black, positive values green and negative values red. A NaN value fails
        // both tests and is shown red. The same rule colours the label below.
        viewHolder.profitText.setTextColor(Color.parseColor(
            if (item.unrealize == 0.0)
                "#000000"
            else
                if (item.unrealize > 0.0)
                    context.getString(R.string.green_positive)
                else
                    context.getString(R.string.red_negative)
        ))
        viewHolder.profitLabelText.setTextColor(Color.parseColor(
            if (item.unrealize == 0.0)
                "#000000"
            else
                if (item.unrealize > 0.0)
                    context.getString(R.string.green_positive)
                else
                    context.getString(R.string.red_negative)
        ))

        // New listener objects are created on every bind and replace the previous ones, so they
        // refer to this holder and this adapter's current state.
        viewHolder.expandedText.setOnClickListener(SwipeExpandClickListener(viewHolder, this))
        viewHolder.swipeLayout.setSwipeListener(SwipeLayoutListener(viewHolder, this))
        // A recycled row starts collapsed so it never keeps the open state of an earlier ticket.
        viewHolder.expandLayout.setExpanded(false, false)
        viewHolder.expandedText.setText(R.string.show_more_detail)
        viewHolder.expandedText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.mipmap.icn_upv2), null)

        // Selectable rows show the checkbox, hide the expand toggle and always lock dragging.
        // Other rows can be swiped only while swipeEnabled is true.
        if(item.selectable) {
            viewHolder.selectCheckBox.visibility = View.VISIBLE
            viewHolder.swipeLayout.setLockDrag(true)
            viewHolder.expandedText.visibility = View.GONE
        }
        else {
            viewHolder.selectCheckBox.visibility = View.GONE
            viewHolder.expandedText.visibility = View.VISIBLE
            viewHolder.swipeLayout.setLockDrag(!swipeEnabled)
        }

        viewHolder.notiImage.setImageResource(if (item.notificationEnable) R.mipmap.icn_tool_icon2 else R.mipmap.icn_tool_icon3)

        // The checkbox state is restored from item.checked on each bind, so the item, not the
        // view, has to hold the selection.
        viewHolder.selectCheckBox.isChecked = item.checked
        viewHolder.selectCheckBox.setOnClickListener(CheckBoxClickListener(item, viewHolder, this))
        // The item and its position at bind time are captured in these listeners.
        viewHolder.notiImage.setOnClickListener(TicketItemActionListener(this, item, position))
        viewHolder.settingImage.setOnClickListener(TicketItemClickListener(this, item, position))
    }

    override fun getItemCount(): Int
    {
        return items.size
    }

    // Inflated with attachToRoot false because RecyclerView adds the view to the parent itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_buysell_history_select, parent, false)
        return TicketViewHolder(view)
    }

    // Declared inner, so each holder keeps a reference to the adapter. All child views are found
    // once here and reused on every bind. The @JvmField fields are exposed to Java callers as
    // plain fields.
    inner class TicketViewHolder(val view: View) : RecyclerView.ViewHolder(view)
    {
        val fromPlaceOrderText = itemView.findViewById<TextView>(R.id.txvFromPlaceOrder_HistoryBuySellItem)
        @JvmField
        val selectCheckBox = itemView.findViewById<CheckBox>(R.id.chkSelect_HistoryBuySellItem)
        @JvmField
        val swipeLayout = itemView.findViewById<SwipeLayoutView>(R.id.swipeLayout_HistoryBuySellItem)

        val typeText = itemView.findViewById<TextView>(R.id.txvType_HistoryBuySellItem)
        val nameText = itemView.findViewById<TextView>(R.id.txvName_HistoryBuySellItem)
        val qualityTopText = itemView.findViewById<TextView>(R.id.txvQualityTop_HistoryBuySellItem)
        val dateText = itemView.findViewById<TextView>(R.id.txvDate_HistoryBuySellItem)
        val totalValueText = itemView.findViewById<TextView>(R.id.txvTotalValue_HistoryBuySellItem)

        @JvmField
        val expandLayout = itemView.findViewById<ExpandableLayout>(R.id.expLayout_HistoryBuySellItem)
        @JvmField
        val expandedText = itemView.findViewById<TextView>(R.id.txvExpanded_HistoryBuySellItem)

        val ticketCodeText = itemView.findViewById<TextView>(R.id.txvTicketCode_HistoryBuySellItem)
        val quantityText = itemView.findViewById<TextView>(R.id.txvQuanlity_HistoryBuySellItem)
        val pricePerBahtText = itemView.findViewById<TextView>(R.id.txvPricePerBaht_HistoryBuySellItem)
        val pricePerKgText = itemView.findViewById<TextView>(R.id.txvPricePerKg_HistoryBuySellItem)
        val pricePerKgLabel = itemView.findViewById<TextView>(R.id.txvLabelPriceKg_HistoryBuySellItem)
        val totalGoldPriceText = itemView.findViewById<TextView>(R.id.txvTotalGoldPrice_HistoryBuySellItem)
        val dueDateText = itemView.findViewById<TextView>(R.id.txvDueDate_HistoryBuySellItem)
        val lateFeeText = itemView.findViewById<TextView>(R.id.txvLateFee_HistoryBuySellItem)
        val sumAndFeeText = itemView.findViewById<TextView>(R.id.txvSumAndFee_HistoryBuySellItem)
        val profitLabelText = itemView.findViewById<TextView>(R.id.txvProfitLabel_HistoryBuySellItem)
        val profitText = itemView.findViewById<TextView>(R.id.txvProfit_HistoryBuySellItem)

        val settingImage = itemView.findViewById<ImageView>(R.id.imvSetting_HistoryBuySellItem)
        val notiImage = itemView.findViewById<ImageView>(R.id.imvNoti_HistoryBuySellItem)
    }

    // Implemented by the owner and passed in as listener. It carries the item and its position for
    // notification and setting events, and a bare signal when the selection changes.
    interface TicketActionListener {
        fun onNotificationClick(item: GetGoldTradeHistoryResultModel.TicketItem, position: Int)
        fun onSettingClick(item: GetGoldTradeHistoryResultModel.TicketItem, position: Int)
        fun onSelectionChanged()
    }
}
