/*
 * Feeds a RecyclerView of place-order history rows, one per
 * GetPlaceOrderListHistoryResultModel.Result. onCreateViewHolder inflates one row layout into
 * PlaceOrderHistoryViewHolder, which looks up all its child views once. onBindViewHolder then
 * fills those views from the Result at that position: text formatting, colours picked by commandId
 * and status, swipe locking, and a collapsed detail section. At the end of each bind it attaches
 * click and swipe listeners that receive the holder, the adapter and, for delete, the bound
 * Result. OnPlaceOrderActionListener is the callback through which a delete request leaves the
 * adapter.
 */
package app.placeorder.history

import android.content.Context
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import net.cachapa.expandablelayout.ExpandableLayout

import th.co.melleren.Main.ui.placeorder.Model.GetPlaceOrderListHistoryResultModel
import th.co.melleren.R
import th.co.melleren.UI.SwipeLayout.SwipeLayoutView

class PlaceOrderHistoryAdapter(
    @JvmField
    val context: Context,
    val items: ArrayList<GetPlaceOrderListHistoryResultModel.Result>,
    @JvmField
    val listener: OnPlaceOrderActionListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * itemType is ignored, so every row uses the same layout and holder, and the cast in
     * onBindViewHolder depends on that.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        return PlaceOrderHistoryViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_placeorder_history, viewGroup, false)
        )
    }

    /**
     * Each child view is found once when the holder is created, so later binds only change
     * contents and never search the view tree again.
     */
    inner class PlaceOrderHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val deleteImage: ImageView =
            itemView.findViewById(R.id.imvDelete_PlaceOrderHistoryItem)
        val typeAlertText: TextView =
            itemView.findViewById(R.id.txvTypeAlert_PlaceOrderHistoryItem)
        val statusText: TextView =
            itemView.findViewById(R.id.txvStatus_PlaceOrderHistoryItem)
        val goldTypeText: TextView =
            itemView.findViewById(R.id.txvGoldType_PlaceOrderHistoryItem)
        val priceText: TextView =
            itemView.findViewById(R.id.txvPrice_PlaceOrderHistoryItem)
        val dateText: TextView =
            itemView.findViewById(R.id.txvDate_PlaceOrderHistoryItem)
        val ticketCodeText: TextView =
            itemView.findViewById(R.id.txvTicketCode_PlaceOrderHistoryItem)
        val qualityText: TextView =
            itemView.findViewById(R.id.txvQuality_PlaceOrderHistoryItem)
        val priceDetailText: TextView =
            itemView.findViewById(R.id.txvPriceDetail_PlaceOrderHistoryItem)
        val priceKgText: TextView =
            itemView.findViewById(R.id.txvPriceKg_PlaceOrderHistoryItem)
        val labelPriceKgText: TextView =
            itemView.findViewById(R.id.txvLabelPriceKg_PlaceOrderHistoryItem)
        val totalPriceText: TextView =
            itemView.findViewById(R.id.txvTotalPrice_PlaceOrderHistoryItem)
        val expPriceText: TextView =
            itemView.findViewById(R.id.txvExp_PricePlaceOrderHistoryItem)
        /**
         * expandLayout, expandText and swipeLayout are exposed as fields, because the listeners
         * built in onBindViewHolder get this holder and work on these views.
         */
        @JvmField
        val expandLayout: ExpandableLayout =
            itemView.findViewById(R.id.expLayout_HistoryBuySellItem)
        @JvmField
        val expandText: TextView =
            itemView.findViewById(R.id.txvExpand_PlaceOrderHistoryItem)
        val mainLayout: ConstraintLayout = itemView.findViewById(R.id.conMainLayout)
        val contentLayout: ConstraintLayout =
            itemView.findViewById(R.id.conLayout)
        @JvmField
        val swipeLayout: SwipeLayoutView =
            itemView.findViewById(R.id.swipeLayout_PlaceOrderHistoryItem)
    }

    /**
     * Every visual property set in one branch is set in the other branches too, so a recycled
     * holder does not keep the colours, lock or layer paint of the row it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PlaceOrderHistoryViewHolder).apply {
            val data = items[position]
            // The bind sets this text again further down from sumPrice, so the later assignment is
            // the one that stays on screen.
            totalPriceText.text = String.format("%.2f", data.price) + ' ' + context.getString(R.string.baht)
            typeAlertText.text = items[position].commandName
            goldTypeText.text = items[position].assetName

            // Red/green text colors are kept as color strings in the string resources
            val iconRes: Int? = when (data.commandId) {
                1 -> {
                    typeAlertText.setBackgroundResource(R.drawable.round_red_bg)
                    totalPriceText.setTextColor(Color.BLACK)
                    typeAlertText.setTextColor(Color.parseColor(context.getString(R.string.red_negative)))
                    when (data.ticketBy) {
                        "call" -> R.mipmap.icn_redicon_v1
                        "online" -> R.mipmap.icn_redicon_v2
                        "mobile" -> R.mipmap.icn_redicon_v3
                        else -> null
                    }
                }
                2 -> {
                    typeAlertText.setBackgroundResource(R.drawable.round_green_bg)
                    totalPriceText.setTextColor(Color.BLACK)
                    typeAlertText.setTextColor(Color.parseColor(context.getString(R.string.green_positive)))
                    when (data.ticketBy) {
                        "call" -> R.mipmap.icn_greenicon_v1
                        "online" -> R.mipmap.icn_greenicon_v2
                        "mobile" -> R.mipmap.icn_greenicon_v3
                        else -> null
                    }
                }
                else -> {
                    typeAlertText.setBackgroundResource(R.drawable.round_gray_bg)
                    typeAlertText.setTextColor(Color.parseColor("#A0A0A0"))
                    when (data.ticketBy) {
                        "call" -> R.mipmap.icn_grayicon_v1
                        "online" -> R.mipmap.icn_grayicon_v2
                        "mobile" -> R.mipmap.icn_grayicon_v3
                        else -> null
                    }
                }
            }

            // A null iconRes passes null as the end drawable, which clears any icon left from an
            // earlier bind instead of leaving it in place.
            typeAlertText.setCompoundDrawablesWithIntrinsicBounds(null, null, iconRes?.let { context.getDrawable(it) }, null)

            statusText.text = data.statusName

            // Status 3 unlocks swiping and draws in full colour. Status 1 draws in full colour but
            // locks swiping. Any other status locks swiping, desaturates the content to gray and
            // halves its alpha.
            when (data.status) {
                3 -> {
                    statusText.setTextColor(Color.parseColor("#FF6600"))

                    swipeLayout.setLockDrag(false)

                    // Saturation 1.0 is the identity colour matrix, and it is still applied so it
                    // replaces a gray paint that an earlier bind of this holder may have set.
                    val colorMatrix = ColorMatrix()
                    colorMatrix.setSaturation(1.0f)

                    val grayscalePaint = Paint()
                    grayscalePaint.colorFilter = ColorMatrixColorFilter(colorMatrix)
                    contentLayout.setLayerType(View.LAYER_TYPE_HARDWARE, grayscalePaint)
                    contentLayout.alpha = 1f
                }
                1 -> {
                    statusText.setTextColor(Color.parseColor("#17C000"))

                    swipeLayout.setLockDrag(true)

                    val colorMatrix = ColorMatrix()
                    colorMatrix.setSaturation(1.0f)

                    val grayscalePaint = Paint()
                    grayscalePaint.colorFilter = ColorMatrixColorFilter(colorMatrix)
                    contentLayout.setLayerType(View.LAYER_TYPE_HARDWARE, grayscalePaint)
                    contentLayout.alpha = 1f
                }
                else -> {
                    totalPriceText.setTextColor(Color.BLACK)
                    statusText.setTextColor(Color.parseColor("#000000"))

                    swipeLayout.setLockDrag(true)

                    // Saturation 0 maps every colour to its gray value, and together with alpha
                    // 0.5 below this marks the row as inactive.
                    val colorMatrix = ColorMatrix()
                    colorMatrix.setSaturation(0f)

                    val grayscalePaint = Paint()
                    grayscalePaint.colorFilter = ColorMatrixColorFilter(colorMatrix)
                    contentLayout.setLayerType(View.LAYER_TYPE_HARDWARE, grayscalePaint)
                    contentLayout.alpha = 0.5f
                }
            }

            // A null or empty dateTime shows "-" rather than a blank field.
            dateText.text = if (data.dateTime.isNullOrEmpty()) "-" else data.dateTime
            ticketCodeText.text = if (data.placeOderCode.isNullOrEmpty()) "-" else data.placeOderCode
            // The format uses the device's default locale, and %.0f rounds half up, so an amount
            // of 2.5 shows as "3" followed by unitName.
            qualityText.text =
                String.format("%.0f", data.amount) + " " + data.unitName
            // %,.0f adds grouping separators and drops decimals, so in an English locale 12345.6
            // becomes "12,346" plus the baht label.
            priceText.text =
                String.format("%,.0f", data.price) + ' ' + context.getString(R.string.baht)

            priceDetailText.text = String.format("%,.2f", data.price) + ' ' + context.getString(R.string.baht)

            // Only assetId 1 shows the per-kilogram price, and for every other asset both its
            // label and value are GONE, so they take up no space.
            if (data.assetId == 1) {
                labelPriceKgText.visibility = View.VISIBLE
                priceKgText.visibility = View.VISIBLE

                priceKgText.text = String.format("%,.2f", data.pricePerKilogram) + ' ' + context.getString(R.string.baht)
            } else {
                labelPriceKgText.visibility = View.GONE
                priceKgText.visibility = View.GONE
            }

            totalPriceText.text = String.format("%,.2f", data.sumPrice) + ' ' + context.getString(R.string.baht)

            expPriceText.text = data.expiredDate

            // A recycled row starts collapsed so it never keeps the open state of an earlier order.
            expandLayout.setExpanded(false, false)
            // The label and arrow icon are reset to match the collapsed state set just above.
            expandText.setText(R.string.show_more_detail)
            expandText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.mipmap.icn_upv2), null)

            // New listener objects are made on each bind, so the listeners always refer to the
            // current holder rather than one from a previous row.
            expandText.setOnClickListener(ExpandDetailClickListener(this, this@PlaceOrderHistoryAdapter))
            swipeLayout.setSwipeListener(SwipeCollapseListener(this, this@PlaceOrderHistoryAdapter))
            // data is captured at bind time, so a delete click acts on the Result that was bound
            // to this row, not on whatever is at the adapter position when the click happens.
            deleteImage.setOnClickListener(CancelOrderClickListener(this@PlaceOrderHistoryAdapter, this, data))
        }
    }

    /**
     * The count comes straight from items, so a change to the list must be followed by a
     * RecyclerView notify call before rows are re-read.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * This is the only outward callback, and it receives the whole Result of the row to delete.
     */
    interface OnPlaceOrderActionListener {
        fun onDeleteOrder(result: GetPlaceOrderListHistoryResultModel.Result)
    }
}
