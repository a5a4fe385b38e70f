/*
 * Holds one price update as Gson decodes it: buy and sell prices and their changes for the 96 and
 * 99 fields, plus update date and time strings and an integer market status.
 */
package th.co.melleren.SignalRClient.SignalRModel

import com.google.gson.annotations.SerializedName

/**
 * Gson maps keys by the SerializedName values, which equal the property names here, so renaming a
 * property keeps its JSON key.
 */
data class MelleRenPriceSignalRModel(
    @SerializedName("gold96Buy")
    val gold96Buy: Double,

    @SerializedName("gold96BuyChange")
    val gold96BuyChange: Double,

    @SerializedName("gold96Sell")
    val gold96Sell: Double,

    @SerializedName("gold96SellChange")
    val gold96SellChange: Double,

    @SerializedName("gold99Buy")
    val gold99Buy: Double,

    @SerializedName("gold99BuyChange")
    val gold99BuyChange: Double,

    @SerializedName("gold99Sell")
    val gold99Sell: Double,

    @SerializedName("gold99SellChange")
    val gold99SellChange: Double,

    @SerializedName("updatedDate")
    val updatedDate: String,

    @SerializedName("updatedTime")
    val updatedTime: String,

    @SerializedName("marketStatus")
    val marketStatus: Int
)
