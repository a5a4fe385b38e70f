/*
 * Decodes a login reply whose result bundles an auth token, a term version string, an integer user
 * level and flags for showing terms or an announcement.
 */
package th.co.melleren.Model

import com.google.gson.annotations.SerializedName

data class LoginResultModel(
    @SerializedName("responseStatus") val responseStatus: ResponseStatus,
    @SerializedName("result") val result: Result
) {
    data class Result(
        @SerializedName("authToken") val authToken: String,
        @SerializedName("isShowTerm") val isShowTerm: Boolean,
        @SerializedName("termVersion") val termVersion: String,
        @SerializedName("userLevel") val userLevel: Int,
        @SerializedName("isShowAnnouncement") val isShowAnnouncement: Boolean
    )
}
