/*
 * Decodes a response whose result carries terms text together with its termVersion, both strings
 * read from same-named JSON keys.
 */
package th.co.melleren.Model

import com.google.gson.annotations.SerializedName

data class GetTermConditionResultModel(
    @SerializedName("responseStatus") val responseStatus: ResponseStatus,
    @SerializedName("result") val result: Result
) {
    data class Result(
        @SerializedName("text") val text: String,
        @SerializedName("termVersion") val termVersion: String
    )
}
