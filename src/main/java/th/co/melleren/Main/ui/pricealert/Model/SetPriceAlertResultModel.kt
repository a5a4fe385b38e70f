/*
 * Wraps one price alert result, reusing the PriceAlertHistory shape from the list response so both
 * responses share one type.
 */
package th.co.melleren.Main.ui.pricealert.Model

import com.google.gson.annotations.SerializedName
import th.co.melleren.Model.ResponseStatus

data class SetPriceAlertResultModel(
        @SerializedName("responseStatus") val responseStatus: ResponseStatus,
        @SerializedName("result") val result: GetPriceAlertListResultModel.PriceAlertHistory
)
