/*
 * Gson maps the profit/loss calculation response onto these classes: a response status plus a
 * result that holds two per-grade blocks (amount, buy price, sell price), an overall profit or
 * loss and a total price. Each property is bound to its JSON key through @SerializedName, so
 * Kotlin names can change but the keys must match the response.
 */
package th.co.melleren.Main.ui.buysell.Model

import com.google.gson.annotations.SerializedName

import th.co.melleren.Model.ResponseStatus

data class CalculateProfitLossResultModel(
    @SerializedName("responseStatus")
    val responseStatus: ResponseStatus,
    @SerializedName("result")
    val result: Result
) {
    data class Result(
        @SerializedName("gold9650")
        val gold9650: Gold9650,
        @SerializedName("gold9999")
        val gold9999: Gold9999,
        @SerializedName("profitLoss")
        val profitLoss: Double,
        @SerializedName("totalPrice")
        val totalPrice: Double
    ) {
        /**
         * Same field layout as Gold9999, but a separate type, so the two blocks cannot be swapped
         * without a compile error.
         */
        data class Gold9650(
            @SerializedName("amount")
            val amount: Double,
            @SerializedName("priceBuy")
            val priceBuy: Double,
            @SerializedName("priceSell")
            val priceSell: Double
        )

        data class Gold9999(
            @SerializedName("amount")
            val amount: Double,
            @SerializedName("priceBuy")
            val priceBuy: Double,
            @SerializedName("priceSell")
            val priceSell: Double
        )
    }
}
