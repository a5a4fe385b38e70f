/*
 * A Gson-mapped response that pairs a responseStatus with one nested Result carrying priceLoss,
 * priceProfit and ticketId.
 */
package th.co.melleren.Main.ui.buysell.Model

import com.google.gson.annotations.SerializedName

import th.co.melleren.Model.ResponseStatus

data class GetPriceProfitLossResultModel(
    @SerializedName("responseStatus")
    val responseStatus: ResponseStatus,
    @SerializedName("result")
    val result: Result
) {
    /**
     * If a numeric field is absent from the JSON, Gson leaves it at zero rather than null, because
     * these non-null Kotlin numbers compile to primitives.
     */
    data class Result(
        @SerializedName("priceLoss")
        val priceLoss: Double,
        @SerializedName("priceProfit")
        val priceProfit: Double,
        @SerializedName("ticketId")
        val ticketId: Int
    )
}
