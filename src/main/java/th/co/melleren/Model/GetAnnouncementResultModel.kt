/*
 * Gson reads an announcement response into a status plus a Result holding one text string.
 */
package th.co.melleren.Model

import com.google.gson.annotations.SerializedName

data class GetAnnouncementResultModel(
        @SerializedName("responseStatus") val responseStatus: ResponseStatus,
        @SerializedName("result") val result: Result
) {

    data class Result(
            @SerializedName("text") val text: String
    )
}
