/*
 * Gson-mapped data class carrying spot, buy and sell values and a rate, each paired with its
 * change, plus update date and time.
 */
package th.co.melleren.SignalRClient.SignalRModel

import com.google.gson.annotations.SerializedName

data class GoldSpotSignalRModel(
    @SerializedName("goldSpot")
    val goldSpot: Double,
    @SerializedName("goldSpotChange")
    val goldSpotChange: Double,
    @SerializedName("goldSpotBuy")
    val goldSpotBuy: Double,
    @SerializedName("goldSpotBuyChange")
    val goldSpotBuyChange: Double,
    @SerializedName("goldSpotSell")
    val goldSpotSell: Double,
    @SerializedName("goldSpotSellChange")
    val goldSpotSellChange: Double,
    @SerializedName("rate")
    val rate: Double,
    @SerializedName("rateChange")
    val rateChange: Double,
    @SerializedName("updatedDate")
    val updatedDate: String,
    @SerializedName("updatedTime")
    val updatedTime: String
)
