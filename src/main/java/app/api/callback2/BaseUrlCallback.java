/*
 * Delivers the outcome of the BaseResultUrlModel request to the caller's LiveData as a Resource. A
 * parsed body whose status code equals the success code is posted as SUCCESS. A body with another
 * or missing code is posted as ERROR with the body and its status message. An unsuccessful or
 * bodiless response is posted as ERROR with no data, and network-level failures arrive through
 * onFailure as NETWORK.
 */
package app.api.callback2;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.errors.Resource;
import app.errors.Status;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import th.co.melleren.Model.BaseResultUrlModel;
import th.co.melleren.Model.ResponseStatus;

public final class BaseUrlCallback implements Callback<BaseResultUrlModel> {
    public final MutableLiveData<Resource<BaseResultUrlModel>> liveData;

    public BaseUrlCallback(MutableLiveData<Resource<BaseResultUrlModel>> liveData) {
        this.liveData = liveData;
    }

    @Override public void onResponse(Call<BaseResultUrlModel> call, Response<BaseResultUrlModel> response) {
        Resource<BaseResultUrlModel> error;
        // Both checks must pass before the body is read. A successful HTTP response with a null
        // body goes to the else branch instead.
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && Intrinsics.areEqual(response.body(), null) != true) {
            ResponseStatus responseStatus = null;
            BaseResultUrlModel body = (BaseResultUrlModel) response.body();
            if (body != null) {
                responseStatus = body.getResponseStatus();
            }

            // "00000" is the status code of a successful request
            if (Intrinsics.areEqual(responseStatus != null ? responseStatus.getCode() : null, "00000")) {
                this.liveData.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
                return;
            }

            String message = "";
            BaseResultUrlModel errorBody = (BaseResultUrlModel) response.body();
            // The body is read again so the status message can be pulled even after the code check
            // failed. A null message leaves the text empty.
            if (errorBody != null && (responseStatus = errorBody.getResponseStatus()) != null) {
                String statusMessage = responseStatus.getMessage();
                if (statusMessage != null) {
                    message = statusMessage;
                }
            }
            error = AppUtils.createRequest(message, "msg",
                    Status.ERROR, (BaseResultUrlModel) response.body(),
                    message);
        } else {
            String message = AppUtils.getResponseMessage(response, "response.message()", "msg");
            error = new Resource(Status.ERROR, null, message);
        }

        liveData.postValue(error);
    }

    @Override public void onFailure(Call<BaseResultUrlModel> call, Throwable t) {
        // No data or message is passed for network failures, so observers can only react to the
        // status.
        liveData.postValue(new Resource(Status.NETWORK, null, ""));
    }
}
