/*
 * Reports a Retrofit call's result to observers by posting a Resource to the MutableLiveData
 * passed in at construction. Successful responses with a body are classified by the status code
 * inside the body. Only the success code yields SUCCESS; anything else, including a missing
 * status, yields ERROR with the body and its status message. Other responses yield ERROR, and a
 * network-level failure yields NETWORK.
 */
package app.api.callback2;

import app.errors.Resource;
import app.errors.Status;
import app.util.AppUtils;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import th.co.melleren.Model.BaseResultModel;
import th.co.melleren.Model.ResponseStatus;

public final class BaseResultCallbackThree implements Callback<BaseResultModel> {

    public final MutableLiveData<Resource<BaseResultModel>> liveData;

    public BaseResultCallbackThree(MutableLiveData<Resource<BaseResultModel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {
        // Scratch variable shared by both null-safe chains below.
        ResponseStatus status;
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {
            BaseResultModel body = response.body();
            // Example: a body with no status gives has == null, which is not equal to the success
            // code.
            String has = (body==null || (status = body.getResponseStatus()) == null)?null:status.getCode();
            // "00000" marks a successful result
            if (Intrinsics.areEqual(has, "00000")) {
                liveData.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
                return;
            }
            MutableLiveData<Resource<BaseResultModel>> target = liveData;
            BaseResultModel body2 = response.body();
            String message = "";
            if (!(body2==null || (status = body2.getResponseStatus()) == null || (has = status.getMessage()) == null)) {
                message = has;
            }
            // The same message string is passed twice to AppUtils.createRequest, together with
            // ERROR and the body.
            target.postValue(AppUtils.createRequest(message, "msg", Status.ERROR, response.body(), message));
            return;
        }
        String message = AppUtils.getResponseMessage(response, "response.message()", "msg");
        liveData.postValue(new Resource<>(Status.ERROR, null, message));
    }

    @Override
    public void onFailure(Call<BaseResultModel> call, Throwable t) {
        liveData.postValue(new Resource<>(Status.NETWORK, null, ""));
    }
}
