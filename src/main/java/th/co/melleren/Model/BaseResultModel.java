/*
 * Base response model holding the responseStatus object, read from the JSON key of the same name
 * and rejected as null in its constructor.
 */
package th.co.melleren.Model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public class BaseResultModel {
    @SerializedName("responseStatus")
    private final ResponseStatus responseStatus;

    public ResponseStatus getResponseStatus() {
        return this.responseStatus;
    }

    public BaseResultModel(ResponseStatus responseStatus) {
        Intrinsics.checkParameterIsNotNull(responseStatus, "responseStatus");
        this.responseStatus = responseStatus;
    }
}
