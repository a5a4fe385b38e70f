/*
 * Maps the response of a Retrofit call returning GetMoreURLResultModel onto a Resource for the
 * LiveData handed in by the caller. Success requires three things in order:
 * AppUtils.isResponseSuccessful accepting the call, a non-null body, and a status code equal to
 * the success code. Failing the last check keeps the body in an ERROR result, while failing either
 * earlier check drops it. onFailure posts NETWORK.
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

import th.co.melleren.Model.GetMoreURLResultModel;
import th.co.melleren.Model.ResponseStatus;

public final class MoreUrlCallback implements Callback<GetMoreURLResultModel> {
    public final MutableLiveData<Resource<GetMoreURLResultModel>> liveData;

    public MoreUrlCallback(MutableLiveData<Resource<GetMoreURLResultModel>> liveData) {
        this.liveData = liveData;
    }

    @Override public void onResponse(Call<GetMoreURLResultModel> call, Response<GetMoreURLResultModel> response) {
        Resource<GetMoreURLResultModel> error;
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && Intrinsics.areEqual(response.body(), null) != true) {
            ResponseStatus responseStatus = null;
            GetMoreURLResultModel body = (GetMoreURLResultModel) response.body();
            if (body != null) {
                responseStatus = body.getResponseStatus();
            }

            // "00000" is the status code of a successful request
            if (Intrinsics.areEqual(responseStatus != null ? responseStatus.getCode() : null, "00000")) {
                // The early return stops the shared postValue at the end from running, so a
                // success is posted only once.
                this.liveData.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
                return;
            }

            // This empty default is used when the body lacks a status or the status lacks a
            // message.
            String message = "";
            GetMoreURLResultModel errorBody = (GetMoreURLResultModel) response.body();
            if (errorBody != null && (responseStatus = errorBody.getResponseStatus()) != null) {
                String statusMessage = responseStatus.getMessage();
                if (statusMessage != null) {
                    message = statusMessage;
                }
            }
            error = AppUtils.createRequest(message, "msg",
                    Status.ERROR, (GetMoreURLResultModel) response.body(),
                    message);
        } else {
            String message = AppUtils.getResponseMessage(response, "response.message()", "msg");
            // The raw Resource constructor is used here with null data, so observers cannot read a
            // response status from this result.
            error = new Resource(Status.ERROR, null, message);
        }

        liveData.postValue(error);
    }

    @Override public void onFailure(Call<GetMoreURLResultModel> call, Throwable t) {
        liveData.postValue(new Resource(Status.NETWORK, null, ""));
    }
}
