/*
 * Gson-mapped data class holding four numbers, a buy and a sell value each with its change, read
 * from snake_case JSON keys.
 */
package th.co.melleren.SignalRClient.SignalRModel

import com.google.gson.annotations.SerializedName

data class GoldGTASignalRModel(
    @SerializedName("gta_gold96_buy")
    val gtaGold96Buy: Double,
    @SerializedName("gta_gold96_buy_change")
    val gtaGold96BuyChange: Double,
    @SerializedName("gta_gold96_sell")
    val gtaGold96Sell: Double,
    @SerializedName("gta_gold96_sell_change")
    val gtaGold96SellChange: Double
)
