package th.co.melleren.Model

import com.google.gson.annotations.SerializedName

/**
 * The status block of every reply: code "00000" is the usual success, messageType tells
 * ErrorDialogs how to show message ("INFORMATION" or "FORCE_LOGOUT").
 */
data class ResponseStatus(
    @SerializedName("code") val code: String,
    @SerializedName("message") val message: String,
    @SerializedName("messageType") val messageType: String
)
