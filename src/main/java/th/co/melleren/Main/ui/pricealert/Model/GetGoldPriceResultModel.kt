/*
 * Gson mapping for a gold-price response: a responseStatus plus a result holding marketStatus and
 * priceData. priceData nests one spot quote and three gold-type quotes, and each quote has buy and
 * sell Price values made of a change and a price.
 */
package th.co.melleren.Main.ui.pricealert.Model

import com.google.gson.annotations.SerializedName
import th.co.melleren.Model.ResponseStatus

/**
 * Gson fills these fields without Kotlin's null checks, so a key missing from the JSON leaves null
 * in a property typed as non-null.
 */
data class GetGoldPriceResultModel (
    @SerializedName("responseStatus")
    val responseStatus: ResponseStatus,

    @SerializedName("result")
    val result: Result
){
    data class Result(
        @SerializedName("marketStatus")
        val marketStatus:Int,

        @SerializedName("priceData")
        val priceData:PriceData
    )
    data class PriceData(

        @SerializedName("goldSpot")
        val goldSpot: GoldSpot,

        @SerializedName("melleren9650")
        val melleren9650: GoldType,

        @SerializedName("gta9650")
        val gta9650: GoldType,

        @SerializedName("lbma9999")
        val lbma9999: GoldType
        )
    data class GoldSpot(
        @SerializedName("rate")
        val rate: Double,

        @SerializedName("spot")
        val spot: Double,

        @SerializedName("changeSport")
        val changeSport: Double,

        @SerializedName("changeRate")
        val changeRate: Double,

        @SerializedName("buy")
        val buy: Price,

        @SerializedName("sell")
        val sell: Price
    )
    data class GoldType(
        @SerializedName("buy")
        val buy: Price,

        @SerializedName("sell")
        val sell: Price
    )
    /**
     * Unlike the other classes, Price uses var, so change and price can be reassigned after
     * parsing.
     */
    data class Price(
        @SerializedName("change")
        var change: Double,

        @SerializedName("price")
        var price: Double
    )

}
