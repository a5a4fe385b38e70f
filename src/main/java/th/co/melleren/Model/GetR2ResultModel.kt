/*
 * Pairs a response status with a result holding one string, read from the JSON key r2.
 */
package th.co.melleren.Model

import com.google.gson.annotations.SerializedName

data class GetR2ResultModel(
    @SerializedName("responseStatus") val responseStatus: ResponseStatus,
    @SerializedName("result") val result: Result
) {
    data class Result(
        @SerializedName("r2") val r2: String
    )
}
