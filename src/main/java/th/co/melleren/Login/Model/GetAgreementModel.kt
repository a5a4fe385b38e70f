/*
 * Gson fills this response from JSON by its serialized names: a status code and message wrapping a
 * result of agreement text and an integer version.
 */
package th.co.melleren.Login.Model

import com.google.gson.annotations.SerializedName

data class GetAgreementModel(
    @SerializedName("Result")
    val result: Result,
    @SerializedName("StatusCode")
    val statusCode: Int,
    @SerializedName("StatusMessage")
    val statusMessage: String
) {
    data class Result(
        @SerializedName("agreementText")
        val agreementText: String,
        @SerializedName("agreementVersion")
        val agreementVersion: Int
    )
}
