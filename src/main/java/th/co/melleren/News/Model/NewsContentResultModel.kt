package th.co.melleren.News.Model

import com.google.gson.annotations.SerializedName
import th.co.melleren.Model.ResponseStatus
import java.util.ArrayList

/**
 * Reply of the five Contents feeds. lastContentId and nextPage are what the next page request
 * sends; the screens copy them into the result they keep.
 */
data class NewsContentResultModel(
    @SerializedName("responseStatus") val responseStatus: ResponseStatus,
    @SerializedName("result") val result: Result
) {
    data class Result(
        @SerializedName("contentList") val contentList: ArrayList<ContentList>,
        @SerializedName("lastContentId") var lastContentId: Int,
        @SerializedName("nextPage") var nextPage: Int
    )

    data class ContentList(
        @SerializedName("title") val title: String,
        @SerializedName("date") val date: String,
        @SerializedName("image") val image: String,
        @SerializedName("link") val link: String
    )
}
