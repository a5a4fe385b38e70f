package th.co.melleren.OTP.Model

import com.google.gson.annotations.SerializedName
import th.co.melleren.Model.ResponseStatus

/**
 * Reply of Utility/requestOTP; the reference code is shown beside the OTP entry.
 */
data class RequestOTPResult(
    @SerializedName("responseStatus") val responseStatus: ResponseStatus,
    @SerializedName("result") val result: Result
) {
    data class Result(
        @SerializedName("refCode") val refCode: String
    )
}
