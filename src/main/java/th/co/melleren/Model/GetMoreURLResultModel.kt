/*
 * Gson-mapped response whose result holds five strings, one each for about us, contact us, opening
 * an account, opening a demo account, and products and services.
 */
package th.co.melleren.Model

import com.google.gson.annotations.SerializedName

data class GetMoreURLResultModel(

	@SerializedName("responseStatus")
	val responseStatus: ResponseStatus,

	@SerializedName("result")
	val result: Result
) {
	data class Result(

		@SerializedName("aboutUs")
		val aboutUs: String,

		@SerializedName("contactUs")
		val contactUs: String,

		@SerializedName("openAccount")
		val openAccount: String,

		@SerializedName("openDemoAccount")
		val openDemoAccount: String,

		@SerializedName("productAndService")
		val productAndService: String
	)
}
