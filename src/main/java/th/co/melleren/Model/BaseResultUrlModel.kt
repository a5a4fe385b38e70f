/*
 * Models a response whose result carries a single URL; the class and its properties are open so
 * subclasses can override them.
 */
package th.co.melleren.Model

import com.google.gson.annotations.SerializedName

open class BaseResultUrlModel(
        @SerializedName("responseStatus") open val responseStatus: ResponseStatus,
        @SerializedName("result") open val result: Result
) {
    data class Result(
            @SerializedName("url") val url: String
    )
}
