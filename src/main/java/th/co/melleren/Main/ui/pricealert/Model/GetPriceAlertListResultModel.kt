/*
 * Gson maps the price alert list response onto these nested classes: the outer model pairs a
 * ResponseStatus with a Result, and that Result holds the alert list along with the
 * lastMobilePriceAlertId value.
 */
package th.co.melleren.Main.ui.pricealert.Model

import com.google.gson.annotations.SerializedName
import th.co.melleren.Model.ResponseStatus
import java.util.ArrayList

data class GetPriceAlertListResultModel(
        @SerializedName("responseStatus") val responseStatus: ResponseStatus,
        @SerializedName("result") val result: Result
) {

    /**
     * The priceAlertHistory list holds one PriceAlertHistory object per JSON array element, in the
     * order the server sends them.
     */
    data class Result(
            @SerializedName("lastMobilePriceAlertId") val lastMobilePriceAlertId: Int,
            @SerializedName("priceAlertHistory") val priceAlertHistory: ArrayList<PriceAlertHistory>
    )

    /**
     * Gson matches each field by its SerializedName key. Renaming a property is harmless, but
     * changing a key string stops that field from being filled.
     */
    data class PriceAlertHistory(
            @SerializedName("assetId") val assetId: Int,
            @SerializedName("assetName") val assetName: String,
            @SerializedName("canDelete") val canDelete: Boolean,
            @SerializedName("commandId") val commandId: Int,
            @SerializedName("commandName") val commandName: String,
            @SerializedName("dateTime") val dateTime: String,
            @SerializedName("mobilePriceAlertId") val mobilePriceAlertId: Int,
            @SerializedName("price") val price: Double,
            @SerializedName("unitName") val unitName: String
    )
}
