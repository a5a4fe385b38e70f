/*
 * Holds the reply for a customer's calendar overview, decoded by Gson: a response status and a
 * list of Result entries, each carrying a date string and three Boolean flags for deposit, saving
 * and ticket.
 */
package th.co.melleren.Calendar.Model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import th.co.melleren.Model.ResponseStatus

data class GetCustomerCalendarResultModel(
        @SerializedName("responseStatus")
        val responseStatus: ResponseStatus,
        @SerializedName("result")
        val result: ArrayList<Result>
) {
    data class Result(
            @SerializedName("date")
            val date: String,
            @SerializedName("depositStatus")
            val depositStatus: Boolean,
            @SerializedName("savingStatus")
            val savingStatus: Boolean,
            @SerializedName("ticketStatus")
            val ticketStatus: Boolean
    )
}
