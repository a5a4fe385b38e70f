/*
 * Gson model for a chart response: a response status plus a result whose only field is a URL
 * string.
 */
package th.co.melleren.Main.ui.home.Model

import com.google.gson.annotations.SerializedName

import th.co.melleren.Model.ResponseStatus

data class GoldChartModelResult(
    @SerializedName("responseStatus")
    val responseStatus: ResponseStatus,
    @SerializedName("result")
    val result: Result
){
    data class Result(
        @SerializedName("url")
        val url: String
    )
}
