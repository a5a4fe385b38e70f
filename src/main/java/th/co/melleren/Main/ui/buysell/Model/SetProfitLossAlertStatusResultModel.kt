/*
 * A Gson-mapped response whose result reuses GetGoldTradeHistoryResultModel.TicketItem, so any
 * change to that type also changes how this reply parses.
 */
package th.co.melleren.Main.ui.buysell.Model

import com.google.gson.annotations.SerializedName

import th.co.melleren.Model.ResponseStatus

data class SetProfitLossAlertStatusResultModel(
    @SerializedName("responseStatus")
    val responseStatus: ResponseStatus,
    @SerializedName("result")
    val result: GetGoldTradeHistoryResultModel.TicketItem
) {

}
