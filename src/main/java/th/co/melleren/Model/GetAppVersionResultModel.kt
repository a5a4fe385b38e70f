/*
 * Gson reads the app version response into a status and a Result, whose items list holds one Item
 * per version entry, in the order received.
 */
package th.co.melleren.Model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class GetAppVersionResultModel(
        @SerializedName("responseStatus") val responseStatus: ResponseStatus,
        @SerializedName("result") val result: Result
) {

    data class Result(
            @SerializedName("items") val items: ArrayList<Item>
    ) {

        /**
         * The date and version fields stay raw strings; nothing here parses, sorts or compares
         * them.
         */
        data class Item(
                @SerializedName("date") val date: String,
                @SerializedName("description") val description: String,
                @SerializedName("version") val version: String
        )
    }
}
