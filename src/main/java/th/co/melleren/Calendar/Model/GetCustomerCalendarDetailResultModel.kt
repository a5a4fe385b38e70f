/*
 * Holds one calendar day's detail reply, decoded from JSON by Gson into a response status plus a
 * Result. The Result carries the date string and a list of Item entries. Each @SerializedName
 * annotation ties a property to its JSON key, so a Kotlin property can be renamed without changing
 * the wire format, while editing a key string stops that field from being filled.
 */
package th.co.melleren.Calendar.Model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import th.co.melleren.Model.ResponseStatus

/**
 * Gson builds this class by reflection, not through the constructor, so a key missing from the
 * JSON leaves its property null or zero even though the Kotlin type is non-null.
 */
data class GetCustomerCalendarDetailResultModel(
        @SerializedName("responseStatus")
        val responseStatus: ResponseStatus,
        @SerializedName("result")
        val result: Result
) {
    /**
     * date stays the raw JSON string, and this model does no parsing or format check on it.
     */
    data class Result(
            @SerializedName("date")
            val date: String,
            @SerializedName("item")
            val item: ArrayList<Item>
    )

    /**
     * One entry of the day, with money values as Double and identifiers as Int, exactly as Gson
     * reads the JSON numbers; nothing here ties price, fine and totalPrice to each other.
     */
    data class Item(
            @SerializedName("amount")
            val amount: Double,
            @SerializedName("assetId")
            val assetId: Int,
            @SerializedName("assetName")
            val assetName: String,
            @SerializedName("commandId")
            val commandId: Int,
            @SerializedName("commandName")
            val commandName: String,
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("dueDate")
            val dueDate: String,
            @SerializedName("finalPrice")
            val finalPrice: Double,
            @SerializedName("fine")
            val fine: Double,
            @SerializedName("fromPlaceOrder")
            val fromPlaceOrder: Boolean,
            @SerializedName("inTime")
            val inTime: Boolean,
            @SerializedName("notificationEnable")
            val notificationEnable: Boolean,
            @SerializedName("paymentName")
            val paymentName: String,
            @SerializedName("paymentType")
            val paymentType: Int,
            @SerializedName("price")
            val price: Double,
            @SerializedName("pricePerKilogram")
            val pricePerKilogram: Double,
            @SerializedName("ticketBy")
            val ticketBy: String,
            @SerializedName("ticketCode")
            val ticketCode: String,
            @SerializedName("ticketId")
            val ticketId: Int,
            @SerializedName("totalPrice")
            val totalPrice: Double,
            @SerializedName("tradeDay")
            val tradeDay: String,
            @SerializedName("transactionDate")
            val transactionDate: String,
            @SerializedName("transactionName")
            val transactionName: String,
            @SerializedName("transactionId")
            val transactionId: Int,
            @SerializedName("unitName")
            val unitName: String,
            @SerializedName("unrealize")
            val unrealize: Double
    )
}
