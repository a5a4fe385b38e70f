/*
 * Decodes a response whose result carries a single url string beside the shared response status.
 */
package th.co.melleren.Model

import com.google.gson.annotations.SerializedName

data class GetStatementResultModel(
    @SerializedName("responseStatus") val responseStatus: ResponseStatus,
    @SerializedName("result") val result: Result
) {
    data class Result(
        @SerializedName("url") val url: String
    )
}
