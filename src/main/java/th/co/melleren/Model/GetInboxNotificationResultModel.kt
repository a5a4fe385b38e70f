/*
 * Gson-mapped inbox response: a status plus date groups, each listing that date's notifications.
 */
package th.co.melleren.Model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class GetInboxNotificationResultModel(

	@SerializedName("responseStatus")
	val responseStatus: ResponseStatus,

	@SerializedName("result")
	val result: ArrayList<Result>
) {
	data class Result(

		@SerializedName("date")
		val date: String,

		@SerializedName("items")
		val items: ArrayList<Item>
	){
		/**
		 * One notification; url, notificationType and notificationId may be null, and isRead is
		 * the only mutable field, so read state can be updated after parsing.
		 */
		data class Item(

			@SerializedName("body")
			val body: String,

			@SerializedName("time")
			val time: String,

			@SerializedName("title")
			val title: String,

			@SerializedName("typeDisplay")
			val typeDisplay: String,

			@SerializedName("url")
			val url: String?,

			@SerializedName("notificationType")
			val notificationType: String?,

			@SerializedName("notificationId")
			val notificationId: Long?,

			@SerializedName("isRead")
			var isRead: Boolean
		)
	}
}
