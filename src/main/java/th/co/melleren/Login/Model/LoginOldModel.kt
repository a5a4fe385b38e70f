/*
 * Gson fills this response from JSON by its serialized names, using the same status code and
 * message envelope as GetAgreementModel around a result of account fields.
 */
package th.co.melleren.Login.Model

import com.google.gson.annotations.SerializedName

data class LoginOldModel(
    @SerializedName("Result")
    val result: Result,
    @SerializedName("StatusCode")
    val statusCode: Int,
    @SerializedName("StatusMessage")
    val statusMessage: String
) {
    /**
     * Carries an agreementVersion integer alongside identity fields and a token string, each read
     * from the JSON key named in its annotation.
     */
    data class Result(
        @SerializedName("agreementVersion")
        val agreementVersion: Int,
        @SerializedName("customerId")
        val customerId: Int,
        @SerializedName("customerLv")
        val customerLv: Int,
        @SerializedName("firstname")
        val firstname: String,
        @SerializedName("isTradeLimit")
        val isTradeLimit: Boolean,
        @SerializedName("lastname")
        val lastname: String,
        @SerializedName("token")
        val token: String,
        @SerializedName("username")
        val username: String
    )
}
