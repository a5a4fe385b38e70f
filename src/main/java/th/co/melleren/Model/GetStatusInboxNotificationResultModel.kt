/*
 * Decodes a response whose result is a bare boolean rather than a nested object.
 */
package th.co.melleren.Model

import com.google.gson.annotations.SerializedName

data class GetStatusInboxNotificationResultModel(
    @SerializedName("responseStatus") val responseStatus: ResponseStatus,
    @SerializedName("result") val result: Boolean
)
