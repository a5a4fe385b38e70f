/*
 * Gson maps the JSON key named in each annotation onto its field, producing a status object
 * alongside one nested Result that carries a single trade's asset, command, customer, unit, price
 * figures and reference id.
 */
package th.co.melleren.Main.ui.buysell.Model

import com.google.gson.annotations.SerializedName

import th.co.melleren.Model.ResponseStatus

data class GetConfirmBuySellResultModel(
    @SerializedName("responseStatus")
    val responseStatus: ResponseStatus,
    @SerializedName("result")
    val result: Result
) {
    /**
     * The JSON object under "result" becomes this one value; amount and all three price fields are
     * Doubles, assetId and commandId are Ints, and refId is kept as a String.
     */
    data class Result(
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
        @SerializedName("customerCode")
        val customerCode: String,
        @SerializedName("customerName")
        val customerName: String,
        @SerializedName("price")
        val price: Double,
        @SerializedName("pricePerKilogram")
        val pricePerKilogram: Double,
        @SerializedName("totalPrice")
        val totalPrice: Double,
        @SerializedName("unitName")
        val unitName: String,
        @SerializedName("refId")
        val refId: String
    )
}
