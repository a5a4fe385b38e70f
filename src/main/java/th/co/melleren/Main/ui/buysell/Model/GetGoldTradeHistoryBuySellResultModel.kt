/*
 * Gson parses a status object and the "result" array into an ArrayList of TicketItem, a type
 * nested in GetGoldTradeHistoryResultModel.
 */
package th.co.melleren.Main.ui.buysell.Model

import com.google.gson.annotations.SerializedName

import th.co.melleren.Model.ResponseStatus

data class GetGoldTradeHistoryBuySellResultModel(
    @SerializedName("responseStatus")
    val responseStatus: ResponseStatus,
    @SerializedName("result")
    val result: ArrayList<GetGoldTradeHistoryResultModel.TicketItem>
)
