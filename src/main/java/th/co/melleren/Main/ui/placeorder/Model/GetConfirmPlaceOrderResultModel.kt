/*
 * Gson maps a place-order confirmation response onto these nested classes: a status plus a result
 * holding the selectable expiry dates and the order's details. Gson matches fields by the
 * @SerializedName keys, so changing a key string stops that field from being filled.
 */
package th.co.melleren.Main.ui.placeorder.Model

import com.google.gson.annotations.SerializedName
import th.co.melleren.Model.ResponseStatus

data class GetConfirmPlaceOrderResultModel(

    @SerializedName("responseStatus")
    val responseStatus: ResponseStatus,
    @SerializedName("result")
    val result: Result,

    ) {

    data class Result(
        @SerializedName("expireDate")
        val expireDate: ExpireDate,
        @SerializedName("info")
        val info: Info
    )

    /**
     * Nothing here checks defaultExpireDateIndex against the size of expiredDate, so code that
     * indexes the list with it must check the bounds itself.
     */
    data class ExpireDate(
        @SerializedName("defaultExpireDateIndex")
        val defaultExpireDateIndex: Int,
        @SerializedName("expiredDate")
        val expiredDate: ArrayList<ExpiredDate>
    )

    /**
     * Both values stay raw strings, and no date parsing happens here.
     */
    data class ExpiredDate(
        @SerializedName("expiredDate")
        val expiredDate: String,
        @SerializedName("value")
        val value: String
    )

    /**
     * Gson does not enforce Kotlin non-null types, so a missing key leaves a String null or a
     * number at 0.
     */
    data class Info(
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
        val unitName: String
    )
}
