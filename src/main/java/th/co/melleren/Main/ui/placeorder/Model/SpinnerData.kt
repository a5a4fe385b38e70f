/*
 * Holds one id and name pair, read by Gson from the dataId and dataName keys.
 */
package th.co.melleren.Main.ui.placeorder.Model

import com.google.gson.annotations.SerializedName

data class SpinnerData(
    @SerializedName("dataId")
    val dataId: Int,
    @SerializedName("dataName")
    val dataName: String
)
