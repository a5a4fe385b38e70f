/*
 * Feeds a RecyclerView with calendar detail entries and picks one of two row layouts for each
 * entry by its paymentType. getItemViewType passes paymentType through as the view type.
 * onCreateViewHolder inflates the due-date card for type 3 and the plain detail row for every
 * other value. onBindViewHolder repeats the same type-3 test to cast the holder and fill it. The
 * two inner holder classes look up their TextViews once, when created, so binding only sets text,
 * colours and visibility.
 */
package app.calendar.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.cachapa.expandablelayout.ExpandableLayout
import th.co.melleren.Calendar.Model.GetCustomerCalendarDetailResultModel
import th.co.melleren.R

class CalendarDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @JvmField val context: Context
    /**
     * Read by index on every count and bind; the caller's list reference is stored as is, so later
     * changes to it need a RecyclerView notify call before they show.
     */
    val items: ArrayList<GetCustomerCalendarDetailResultModel.Item>

    constructor(context: Context, items: ArrayList<GetCustomerCalendarDetailResultModel.Item>) : super() {
        this.context = context
        this.items = items
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // paymentType doubles as the view type, so RecyclerView only recycles holders between
        // entries with equal paymentType; for example, types 1 and 2 get separate pools even
        // though both use the plain row.
        return items[position].paymentType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 3) { //Due Date Card
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_calendar_duedate_item, parent, false)
            return DueDateViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_calendar_detail_item, parent, false)
            return CalendarItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items[position]
        // Must stay in step with the type-3 test in onCreateViewHolder: the holder was built from
        // this item's paymentType, so the cast below holds only while both tests match.
        if (model.paymentType == 3) { //Due Date Card
            val data = holder as DueDateViewHolder
            data.typeText.text = model.paymentName
            // The format follows the device's default locale; under an English locale, a price of
            // 1234.5 prints as 1,234.50 followed by the baht string.
            data.priceText.text = "${"%,.2f".format(model.price)} ${context.getString(R.string.baht)}"
            data.actionText.text = model.commandName
            data.assetText.text = model.assetName
            // %.0f rounds the amount to a whole number, so 1.6 shows as 2.
            data.amountText.text = "${context.getString(R.string.quality)} ${"%.0f".format(model.amount)} ${model.unitName}"
            data.dateText.text = model.createDate
            data.ticketCodeText.text = model.ticketCode
            data.dueDateText.text = model.dueDate
            data.ticketCodeText.text = model.ticketCode
            data.quantityText.text = "${"%.0f".format(model.amount)} ${model.unitName}"
            data.pricePerBahtText.text = "${"%,.2f".format(model.price)} ${context.getString(R.string.baht)}"
            data.totalGoldPriceText.text = "${"%,.2f".format(model.totalPrice)} ${context.getString(R.string.baht)}"
            data.lateFeeText.text = "${"%,.2f".format(model.fine)} ${context.getString(R.string.baht)}"
            data.sumAndFeeText.text = "${"%,.2f".format(model.finalPrice)} ${context.getString(R.string.baht)}"
            data.profitText.text = "${"%,.2f".format(model.unrealize)} ${context.getString(R.string.baht)}"
            // Zero shows black, a value above zero shows the green colour resource, and anything
            // else, including NaN, shows the red one; the resources must hold strings
            // Color.parseColor can read, or it throws.
            data.profitText.setTextColor(
                when {
                    model.unrealize == 0.0 -> Color.parseColor("#000000")
                    model.unrealize > 0 -> Color.parseColor(context.getString(R.string.green_positive))
                    else -> Color.parseColor(context.getString(R.string.red_negative))
                }
            )
            data.profitLabelText.setTextColor(
                when {
                    model.unrealize == 0.0 -> Color.parseColor("#000000")
                    model.unrealize > 0 -> Color.parseColor(context.getString(R.string.green_positive))
                    else -> Color.parseColor(context.getString(R.string.red_negative))
                }
            )
            // price per kilogram is shown only for asset 1
            if (model.assetId == 1) {
                data.labelPriceKgPerBahtText.visibility = View.VISIBLE
                data.priceKgPerBahtText.visibility = View.VISIBLE
                data.priceKgPerBahtText.text = "${"%,.2f".format(model.pricePerKilogram)} ${context.getString(R.string.baht)}"
            } else {
                // Hiding the fields again here matters because a recycled holder may still show
                // them from an earlier asset-1 item.
                data.labelPriceKgPerBahtText.visibility = View.GONE
                data.priceKgPerBahtText.visibility = View.GONE
            }

            // A new listener is set on every bind, replacing the one left by the previous item
            // bound to this recycled holder.
            data.expandedText.setOnClickListener(DetailToggleListener(data, this))
        } else {
            val data = holder as CalendarItemViewHolder
            data.typeText.text = model.paymentName
            data.timeText.text = model.transactionDate
            data.actionText.text = model.transactionName
            // asset 3 uses grouping separators
            val amount = when (model.assetId) {
                // For example, 1234.5 becomes 1,234.50 here and 1234.50 in the else branch.
                3 -> "%,.2f".format(model.amount)
                else -> "%.2f".format(model.amount)
            }
            data.amountText.text = StringBuilder().append(amount).append(" ").append(model.unitName).toString()
        }
    }



    /**
     * Plain detail row used for every paymentType other than 3; each lookup runs once per holder
     * and throws if the inflated layout lacks the id, because the result is stored in a non-null
     * TextView.
     */
    inner class CalendarItemViewHolder(view:View) : RecyclerView.ViewHolder(view){
        val rootView = view
        val typeText: TextView = itemView.findViewById(R.id.txvType_CalendarItem)
        val timeText: TextView = itemView.findViewById(R.id.txvTime_CalendarItem)
        val actionText: TextView = itemView.findViewById(R.id.txvAction_CalendarItem)
        val assetText: TextView = itemView.findViewById(R.id.txvUnitType_CalendarItem)
        val amountText: TextView = itemView.findViewById(R.id.txvAmount_CalendarItem)
    }

    /**
     * Card for paymentType 3; the same lookup rule applies, so item_calendar_duedate_item must
     * contain every id listed here.
     */
    inner class DueDateViewHolder(view:View) : RecyclerView.ViewHolder(view){
        val rootView = view
        val typeText: TextView = itemView.findViewById(R.id.txvType_CalendarDueDateItem)
        val priceText: TextView = itemView.findViewById(R.id.txvPrice_CalendarDueDateItem)
        val actionText: TextView = itemView.findViewById(R.id.txvAction_CalendarDueDateItem)
        val assetText: TextView = itemView.findViewById(R.id.txvAsset_CalendarDueDateItem)
        val amountText: TextView = itemView.findViewById(R.id.txvAmount_CalendarDueDateItem)
        val dateText: TextView = itemView.findViewById(R.id.txvDate_CalendarDueDateItem)
        val ticketCodeText: TextView = itemView.findViewById(R.id.txvTicketCode_CalendarDueDateItem)
        val quantityText: TextView = itemView.findViewById(R.id.txvQuanlity_CalendarDueDateItem)
        val pricePerBahtText: TextView = itemView.findViewById(R.id.txvPricePerBaht_CalendarDueDateItem)
        val labelPriceKgPerBahtText: TextView = itemView.findViewById(R.id.txvLabelPriceKGPerBaht_CalendarDueDateItem)
        val priceKgPerBahtText: TextView = itemView.findViewById(R.id.txvPriceKGPerBaht_CalendarDueDateItem)
        val totalGoldPriceText: TextView = itemView.findViewById(R.id.txvTotalGoldPrice_CalendarDueDateItem)
        val dueDateText: TextView = itemView.findViewById(R.id.txvDueDate_CalendarDueDateItem)
        val lateFeeText: TextView = itemView.findViewById(R.id.txvLateFee_CalendarDueDateItem)
        val sumAndFeeText: TextView = itemView.findViewById(R.id.txvSumAndFee_CalendarDueDateItem)
        val profitLabelText: TextView = itemView.findViewById(R.id.txvProfitLabel_CalendarDueDateItem)
        val profitText: TextView = itemView.findViewById(R.id.txvProfit_CalendarDueDateItem)
        /**
         * Exposed as plain Java fields rather than getters, so non-Kotlin code can read them
         * directly.
         */
        @JvmField val expandLayout: ExpandableLayout  = itemView.findViewById(R.id.expLayout_CalendarDueDateItem)
        @JvmField val expandedText: TextView  = itemView.findViewById(R.id.txvExpanded_CalendarDueDateItem)

    }
}
