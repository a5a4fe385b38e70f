/*
 * Binds a list of gold trade tickets into expandable RecyclerView rows. onCreateViewHolder
 * inflates one row layout, and TicketViewHolder looks up its views once. onBindViewHolder then
 * fills each view from the ticket at that position: commandId and ticketBy choose colors and
 * icons, and the adapter-wide cleared flag chooses between the clear date and the unrealized
 * profit. Each optional view gets both its shown and hidden state on every bind, and the row
 * restarts collapsed, because RecyclerView reuses holders across positions. Money amounts go
 * through the private Double.format extension.
 */
package app.buysell.history

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.cachapa.expandablelayout.ExpandableLayout
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel
import th.co.melleren.R

/**
 * The adapter stores the passed list itself rather than a copy, and getItemCount reads its size on
 * each call. Changes to tickets therefore show up only after the usual RecyclerView notify calls.
 * cleared is fixed for the adapter's lifetime, so every row uses the same profit-column mode.
 */
class TicketHistoryAdapter(
    @JvmField
    val context: Context,
    val tickets: ArrayList<GetGoldTradeHistoryResultModel.TicketItem>,
    val cleared: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType is ignored, so every row is built from the same item_buysell_history layout. It is
     * inflated with attachToRoot false so RecyclerView can attach it itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TicketViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_buysell_history, viewGroup, false)
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // The cast cannot fail here, because onCreateViewHolder only ever creates
        // TicketViewHolder.
        val holder = viewHolder as TicketViewHolder
        val item = tickets[position]
        // Both branches set visibility, so a reused holder never keeps the badge state of an
        // earlier ticket.
        if (item.fromPlaceOrder) {
            holder.fromPlaceOrderView.visibility = View.VISIBLE
        } else {
            holder.fromPlaceOrderView.visibility = View.GONE
        }

        holder.typeView.text = item.commandName

        // The text is reset to empty when there is no due date, so a reused row does not keep an
        // earlier ticket's date in its hidden view.
        var dueDateText = ""
        if (item.dueDate == null) {
            holder.dueDateLabelView.visibility = View.GONE
            holder.dueDateView.visibility = View.GONE
        } else {
            holder.dueDateLabelView.visibility = View.VISIBLE
            holder.dueDateView.visibility = View.VISIBLE

            dueDateText = item.dueDate!!
        }
        holder.dueDateView.text = dueDateText

        // Colors are parsed from string resources, which must therefore hold color strings such as
        // "#RRGGBB", or Color.parseColor throws. Any commandId other than 1 or 2 gets the gray
        // style.
        when (item.commandId) {
            1 -> {
                holder.typeView.setBackgroundResource(R.drawable.round_red_bg)
                holder.typeView.setTextColor(Color.parseColor(context.getString(R.string.red_negative)))
                holder.totalValueView.setTextColor(Color.parseColor(context.getString(R.string.red_negative)))
            }
            2 -> {
                holder.typeView.setBackgroundResource(R.drawable.round_green_bg)
                holder.typeView.setTextColor(Color.parseColor(context.getString(R.string.green_positive)))
                holder.totalValueView.setTextColor(Color.parseColor(context.getString(R.string.green_positive)))
            }
            else -> {
                holder.typeView.setBackgroundResource(R.drawable.round_gray_bg)
                holder.typeView.setTextColor(Color.parseColor("#A0A0A0"))
                holder.totalValueView.setTextColor(Color.parseColor("#A0A0A0"))
            }
        }
        // Icon picked by order channel, tinted by command type
        val drawableIcon: Drawable? = when (item.ticketBy) {
            "mobile" -> when (item.commandId) {
                1 -> {
                    context.getDrawable(R.mipmap.icn_redicon_v3)
                }
                2 -> {
                    context.getDrawable(R.mipmap.icn_greenicon_v3)
                }
                else -> {
                    context.getDrawable(R.mipmap.icn_grayicon_v3)
                }
            }
            "online" -> when (item.commandId) {
                1 -> {
                    context.getDrawable(R.mipmap.icn_redicon_v2)
                }
                2 -> {
                    context.getDrawable(R.mipmap.icn_greenicon_v2)
                }
                else -> {
                    context.getDrawable(R.mipmap.icn_grayicon_v2)
                }
            }
            "call" -> when (item.commandId) {
                1 -> {
                    context.getDrawable(R.mipmap.icn_redicon_v1)
                }
                2 -> {
                    context.getDrawable(R.mipmap.icn_greenicon_v1)
                }
                else -> {
                    context.getDrawable(R.mipmap.icn_grayicon_v1)
                }
            }
            else -> {
                // An unrecognized ticketBy value yields null, which clears any icon left on a
                // reused row when it is passed to setCompoundDrawablesWithIntrinsicBounds.
                null
            }
        }

        holder.typeView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableIcon, null)
        // The header value shows item.price, not totalPrice; for example, 30250.0 becomes
        // "30,250.00" followed by the baht string.
        holder.totalValueView.text =
            "${item.price.format()} ${context.getString(R.string.baht)}"

        holder.nameView.text = item.assetName
        // The amount is rounded to a whole number by "%.0f", so an amount of 1.4 shows as "1".
        holder.qualityTopView.text =
            "${context.getString(R.string.quality)} ${String.format(
                "%.0f", item.amount)} ${item.unitName}"
        holder.quantityView.text = "${item.amount} ${item.unitName}"
        holder.dateView.text = item.createDate

        holder.ticketCodeView.text = item.ticketCode
        // This assignment runs after the earlier one on the same view, so the whole-number form is
        // what the row shows.
        holder.quantityView.text = "${String.format("%.0f", item.amount)} ${item.unitName}"
        holder.pricePerBahtView.text = "${item.price.format()} ${context.getString(R.string.baht)}"
        // Only assetId 1 shows the per-kilogram row. Both the label and the value are toggled
        // together on every bind.
        if (item.assetId == 1) {
            holder.priceKgLabelView.visibility = View.VISIBLE
            holder.pricePerKgView.visibility = View.VISIBLE
            holder.pricePerKgView.text =
                "${item.pricePerKilogram.format()} ${context.getString(R.string.baht)}"
        } else {
            holder.priceKgLabelView.visibility = View.GONE
            holder.pricePerKgView.visibility = View.GONE
        }
        holder.totalGoldPriceView.text =
            "${item.totalPrice.format()} ${context.getString(R.string.baht)}"
        holder.lateFeeView.text =
            "${item.fine.format()} ${context.getString(R.string.baht)}"

        holder.sumAndFeeView.text =
            "${item.finalPrice.format()} ${context.getString(R.string.baht)}"

        // In cleared mode, the profit pair is reused to show the clear date in neutral colors.
        if (cleared) {
            holder.profitLabelView.setText(R.string.cleared_date)
            holder.profitLabelView.setTextColor(context.getColor(android.R.color.darker_gray))
            holder.profitView.text = item.clearDate
            holder.profitView.setTextColor(Color.parseColor("#000000"))
        } else {
            holder.profitLabelView.setText(R.string.profit_estimation)
            // The label and the value use the same three-way color rule. Exactly 0.0 gives black,
            // positive gives green, and anything else gives red, including NaN, because NaN fails
            // both comparisons.
            holder.profitLabelView.setTextColor(
                Color.parseColor(
                    if (item.unrealize == 0.0) {
                        "#000000"
                    } else if (item.unrealize > 0) {
                        context.getString(R.string.green_positive)
                    } else {
                        context.getString(R.string.red_negative)
                    }
                )
            )
            holder.profitView.text =
                "${item.unrealize.format()} ${context.getString(R.string.baht)}"
            holder.profitView.setTextColor(
                Color.parseColor(
                    if (item.unrealize == 0.0) {
                        "#000000"
                    } else if (item.unrealize > 0) {
                        context.getString(R.string.green_positive)
                    } else {
                        context.getString(R.string.red_negative)
                    }
                )
            )
        }

        // A recycled row starts collapsed so it never keeps the open state of an earlier ticket.
        holder.expandLayout.setExpanded(false, false)
        // The label and arrow icon are reset together with the collapsed state, so all three agree
        // on a freshly bound row.
        holder.expandedView.setText(R.string.show_more_detail)
        holder.expandedView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.mipmap.icn_upv2), null)
        // A new listener is set on every bind, replacing the one from the holder's previous
        // position. It is given this holder and this adapter.
        holder.expandedView.setOnClickListener(ExpandToggleClickListener(holder, this))
    }

    override fun getItemCount(): Int {
        return tickets.size
    }

    /**
     * Being an inner class, each holder keeps a reference to the adapter. The view lookups run
     * once per inflated row rather than on every bind.
     */
    inner class TicketViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        var fromPlaceOrderView = view.findViewById<TextView>(R.id.txvFromPlaceOrder_HistoryBuySellItem)
        var dueDateLabelView = view.findViewById<TextView>(R.id.txvLabelDueDate_HistoryBuySellItem)
        var typeView = view.findViewById<TextView>(R.id.txvType_HistoryBuySellItem)
        var nameView = view.findViewById<TextView>(R.id.txvName_HistoryBuySellItem)
        var qualityTopView = view.findViewById<TextView>(R.id.txvQualityTop_HistoryBuySellItem)
        var dateView = view.findViewById<TextView>(R.id.txvDate_HistoryBuySellItem)
        var totalValueView = view.findViewById<TextView>(R.id.txvTotalValue_HistoryBuySellItem)

        @JvmField
        var expandLayout = view.findViewById<ExpandableLayout>(R.id.expLayout_HistoryBuySellItem)
        @JvmField
        var expandedView = view.findViewById<TextView>(R.id.txvExpanded_HistoryBuySellItem)

        var ticketCodeView = view.findViewById<TextView>(R.id.txvTicketCode_HistoryBuySellItem)
        var quantityView = view.findViewById<TextView>(R.id.txvQuanlity_HistoryBuySellItem)
        var pricePerBahtView = view.findViewById<TextView>(R.id.txvPricePerBaht_HistoryBuySellItem)
        var pricePerKgView = view.findViewById<TextView>(R.id.txvPricePerKg_HistoryBuySellItem)

        var priceKgLabelView = view.findViewById<TextView>(R.id.txvLabelPriceKg_HistoryBuySellItem)
        var totalGoldPriceView = view.findViewById<TextView>(R.id.txvTotalGoldPrice_HistoryBuySellItem)
        var dueDateView = view.findViewById<TextView>(R.id.txvDueDate_HistoryBuySellItem)
        var lateFeeView = view.findViewById<TextView>(R.id.txvLateFee_HistoryBuySellItem)
        var sumAndFeeView = view.findViewById<TextView>(R.id.txvSumAndFee_HistoryBuySellItem)
        var profitLabelView = view.findViewById<TextView>(R.id.txvProfitLabel_HistoryBuySellItem)
        var profitView = view.findViewById<TextView>(R.id.txvProfit_HistoryBuySellItem)
    }

    // Money amount with thousands separators and two decimals
    private fun Double.format(): String {
        // The pattern uses the default locale. For example, 1234567.891 formats as "1,234,567.89"
        // in an English locale.
        val format = "%,.2f"
        return String.format(format, this)
    }

}
