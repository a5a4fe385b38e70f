/*
 * A Gson-parsed gold price response whose result holds a marketStatus code and a PriceData.
 * PriceData splits into the melleren9650 and melleren9999 entries, and each entry has a buy Price
 * and a sell Price.
 */
package th.co.melleren.Main.ui.buysell.Model

import com.google.gson.annotations.SerializedName

import th.co.melleren.Model.ResponseStatus

data class GoldPriceTradeResultModel(
    @SerializedName("responseStatus")
    val responseStatus: ResponseStatus,
    @SerializedName("result")
    val result: Result
) {
    data class Result(
        @SerializedName("marketStatus")
        val marketStatus: Int,
        @SerializedName("priceData")
        val priceData: PriceData
        ) {

    }

    data class PriceData(
        @SerializedName("melleren9650")
        val melleren9650: PriceTradeData,
        @SerializedName("melleren9999")
        val melleren9999: PriceTradeData
    )

    data class PriceTradeData(
        @SerializedName("buy")
        val buy: Price,
        @SerializedName("sell")
        val sell: Price,
    ) {

    }

    /**
     * Because change and price are var, code holding a parsed Price can update them in place,
     * while limit stays as parsed.
     */
    data class Price(
        @SerializedName("change")
        var change: Double,
        @SerializedName("limit")
        val limit: Double,
        @SerializedName("price")
        var price: Double
    ) {

    }
}
