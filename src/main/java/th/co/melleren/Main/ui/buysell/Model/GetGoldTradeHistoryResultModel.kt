/*
 * Gson-mapped data classes for a gold trade history response, nested as a status plus a Result,
 * whose ticketHistory list holds one TicketHistory per tradeDate, each carrying its own TicketItem
 * list. Gson matches each JSON key to a field through its SerializedName annotation. The classes
 * only hold data, so any ordering, grouping or validation happens in the code that reads them.
 */
package th.co.melleren.Main.ui.buysell.Model

import com.google.gson.annotations.SerializedName
import th.co.melleren.Model.ResponseStatus

data class GetGoldTradeHistoryResultModel(
    @SerializedName("responseStatus")
    val responseStatus: ResponseStatus,
    @SerializedName("result")
    val result: Result
) {
    /**
     * Payload of the response, pairing the grouped history with lastTicketCode and the
     * profitConfigEnable flag.
     */
    data class Result(
        @SerializedName("lastTicketCode")
        val lastTicketCode: String,
        @SerializedName("ticketHistory")
        val ticketHistory: ArrayList<TicketHistory>,
        @SerializedName("profitConfigEnable")
        val profitConfigEnable: Boolean
    )

    /**
     * One trade date with its tickets, which arrive already grouped under that date.
     */
    data class TicketHistory(
        @SerializedName("ticketItem")
        val ticketItem: ArrayList<TicketItem>,
        @SerializedName("tradeDate")
        val tradeDate: String,
    )

    /**
     * A single ticket row; dates and tradeDay stay raw strings with no parsing here. The var
     * fields notificationEnable, selectable, checked and clearDate can be changed after parsing,
     * while every other field is fixed once built.
     */
    data class TicketItem(
        @SerializedName("amount")
        val amount: Double,
        @SerializedName("assetId")
        val assetId: Int,
        @SerializedName("assetName")
        val assetName: String,
        @SerializedName("commandId")
        val commandId: Int,
        @SerializedName("commandName")
        val commandName: String,
        @SerializedName("createDate")
        val createDate: String,
        @SerializedName("dueDate")
        val dueDate: String,
        @SerializedName("finalPrice")
        val finalPrice: Double,
        @SerializedName("fine")
        val fine: Double,
        @SerializedName("fromPlaceOrder")
        val fromPlaceOrder: Boolean,
        @SerializedName("inTime")
        val inTime: Boolean,
        @SerializedName("price")
        val price: Double,
        @SerializedName("pricePerKilogram")
        val pricePerKilogram: Double,
        @SerializedName("ticketBy")
        val ticketBy: String,
        @SerializedName("ticketCode")
        val ticketCode: String,
        @SerializedName("ticketId")
        val ticketId: Int,
        @SerializedName("totalPrice")
        val totalPrice: Double,
        @SerializedName("tradeDay")
        val tradeDay: String,
        @SerializedName("unitName")
        val unitName: String,
        @SerializedName("unrealize")
        val unrealize: Double,
        @SerializedName("notificationEnable")
        var notificationEnable: Boolean,
        @SerializedName("selectable")
        var selectable: Boolean = false,
        @SerializedName("checked")
        var checked: Boolean = false,
        @SerializedName("clearDate")
        var clearDate: String,
    )
}
