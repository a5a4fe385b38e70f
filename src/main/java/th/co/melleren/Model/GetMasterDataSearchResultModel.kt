/*
 * Gson-mapped master data search response whose result carries two SpinnerData lists, assets and
 * commands, read from the JSON keys named in the annotations.
 */
package th.co.melleren.Model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import th.co.melleren.Main.ui.placeorder.Model.SpinnerData

data class GetMasterDataSearchResultModel(

	@SerializedName("responseStatus")
	val responseStatus: ResponseStatus,

	@SerializedName("result")
	val result: Result
) {
	data class Result(
		@SerializedName("assets")
		val assets: ArrayList<SpinnerData>,

		@SerializedName("commands")
		val commands: ArrayList<SpinnerData>
	)
}
