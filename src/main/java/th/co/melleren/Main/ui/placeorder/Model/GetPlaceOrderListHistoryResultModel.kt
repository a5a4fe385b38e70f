/*
 * Describes the JSON body of a place-order history response for Gson to parse. It holds a response
 * status and a list of order records. Each record carries asset, command, price, status and date
 * data.
 */
package th.co.melleren.Main.ui.placeorder.Model

import com.google.gson.annotations.SerializedName
import th.co.melleren.Model.ResponseStatus

/**
 * Gson matches each field by its SerializedName key, and the result list comes back as a mutable
 * ArrayList.
 */
data class GetPlaceOrderListHistoryResultModel(
    @SerializedName("responseStatus")
    val responseStatus: ResponseStatus,
    @SerializedName("result")
    val result: ArrayList<Result>
) {
    /**
     * The JSON keys placeOrderCode and placeOrderId reach the properties placeOderCode and
     * placeOderId, because the annotation sets the key and the property name does not. The date
     * fields are kept as raw strings and are not parsed here.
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
        @SerializedName("dateTime")
        val dateTime: String,
        @SerializedName("expiredDate")
        val expiredDate: String,
        @SerializedName("placeOrderCode")
        val placeOderCode: String,
        @SerializedName("placeOrderId")
        val placeOderId: Int,
        @SerializedName("price")
        val price: Double,
        @SerializedName("pricePerKilogram")
        val pricePerKilogram: Double,
        @SerializedName("status")
        val status: Int,
        @SerializedName("statusName")
        val statusName: String,
        @SerializedName("sumPrice")
        val sumPrice: Double,
        @SerializedName("ticketBy")
        val ticketBy: String,
        @SerializedName("unitName")
        val unitName: String
    )

}
