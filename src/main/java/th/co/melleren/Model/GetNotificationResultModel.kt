/*
 * Holds a decoded JSON reply carrying per-device notification flags. Gson fills each property from
 * the key named in its SerializedName annotation, so properties can be renamed freely, while
 * editing an annotation string changes which key is read.
 */
package th.co.melleren.Model

import com.google.gson.annotations.SerializedName

data class GetNotificationResultModel(
    @SerializedName("responseStatus") val responseStatus: ResponseStatus,
    @SerializedName("result") val result: Result
) {
    data class Result(
        @SerializedName("admin") val admin: Boolean,
        @SerializedName("deviceId") val deviceId: String,
        @SerializedName("duedate") val duedate: Boolean,
        @SerializedName("news") val news: Boolean,
        @SerializedName("placeOrder") val placeOrder: Boolean,
        @SerializedName("priceAlert") val priceAlert: Boolean,
        @SerializedName("profitLoss") val profitLoss: Boolean,
        @SerializedName("review") val review: Boolean
    )
}
