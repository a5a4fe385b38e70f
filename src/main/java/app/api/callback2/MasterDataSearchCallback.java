/*
 * Wraps each reply to a master data search request in a Resource and posts it to the LiveData
 * given to the constructor. The body's response status decides between SUCCESS and ERROR: only the
 * success code counts as success, and a null status or a null code counts as an error. HTTP-level
 * problems and a missing body also post ERROR, while onFailure posts NETWORK, so observers get one
 * Resource per callback.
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

import th.co.melleren.Model.GetMasterDataSearchResultModel;
import th.co.melleren.Model.ResponseStatus;

public final class MasterDataSearchCallback implements Callback<GetMasterDataSearchResultModel> {
    /**
     * This LiveData is shared with the caller that enqueued the request, and this class only
     * writes to it through postValue.
     */
    public final MutableLiveData<Resource<GetMasterDataSearchResultModel>> liveData;

    public MasterDataSearchCallback(MutableLiveData<Resource<GetMasterDataSearchResultModel>> liveData) {
        this.liveData = liveData;
    }

    @Override public void onResponse(Call<GetMasterDataSearchResultModel> call, Response<GetMasterDataSearchResultModel> response) {
        Resource<GetMasterDataSearchResultModel> error;
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && Intrinsics.areEqual(response.body(), null) != true) {
            ResponseStatus responseStatus = null;
            GetMasterDataSearchResultModel body = (GetMasterDataSearchResultModel) response.body();
            if (body != null) {
                responseStatus = body.getResponseStatus();
            }

            // "00000" is the status code of a successful request
            if (Intrinsics.areEqual(responseStatus != null ? responseStatus.getCode() : null, "00000")) {
                // SUCCESS carries the whole body and a null message.
                this.liveData.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
                return;
            }

            String message = "";
            GetMasterDataSearchResultModel errorBody = (GetMasterDataSearchResultModel) response.body();
            if (errorBody != null && (responseStatus = errorBody.getResponseStatus()) != null) {
                String statusMessage = responseStatus.getMessage();
                if (statusMessage != null) {
                    message = statusMessage;
                }
            }
            // For example, a body whose status has a code other than the success code and a
            // message M is posted as ERROR holding both the body and M.
            error = AppUtils.createRequest(message, "msg",
                    Status.ERROR,
                    (GetMasterDataSearchResultModel) response.body(),
                    message);
        } else {
            String message = AppUtils.getResponseMessage(response, "response.message()", "msg");
            error = new Resource(Status.ERROR, null, message);
        }

        liveData.postValue(error);
    }

    @Override public void onFailure(Call<GetMasterDataSearchResultModel> call, Throwable t) {
        liveData.postValue(new Resource(Status.NETWORK, null, ""));
    }
}
