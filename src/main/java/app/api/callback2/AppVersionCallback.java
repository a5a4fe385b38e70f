/*
 * Turns the outcome of a Retrofit request for GetAppVersionResultModel into a Resource and posts
 * it to the LiveData supplied at construction. onResponse posts SUCCESS with the body only when
 * AppUtils.isResponseSuccessful accepts the exchange, the body is non-null, and the body's status
 * code matches the success code. Every other response becomes ERROR, and onFailure posts NETWORK.
 * Each callback invocation posts exactly one value.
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

import th.co.melleren.Model.GetAppVersionResultModel;
import th.co.melleren.Model.ResponseStatus;

public final class AppVersionCallback implements Callback<GetAppVersionResultModel> {
    /**
     * The caller creates and observes this LiveData. postValue may be called from any thread, and
     * several quick posts can collapse so that observers see only the last one.
     */
    public final MutableLiveData<Resource<GetAppVersionResultModel>> liveData;

    public AppVersionCallback(MutableLiveData<Resource<GetAppVersionResultModel>> liveData) {
        this.liveData = liveData;
    }

    @Override public void onResponse(Call<GetAppVersionResultModel> call, Response<GetAppVersionResultModel> response) {
        Resource<GetAppVersionResultModel> error;
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && Intrinsics.areEqual(response.body(), null) != true) {
            ResponseStatus responseStatus = null;
            GetAppVersionResultModel body = (GetAppVersionResultModel) response.body();
            if (body != null) {
                responseStatus = body.getResponseStatus();
            }

            // "00000" is the status code of a successful request
            if (Intrinsics.areEqual(responseStatus != null ? responseStatus.getCode() : null, "00000")) {
                this.liveData.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
                return;
            }

            // Reached for a null status, a null code or any other code. The message stays empty
            // unless the body's status carries one.
            String message = "";
            GetAppVersionResultModel errorBody = (GetAppVersionResultModel) response.body();
            if (errorBody != null && (responseStatus = errorBody.getResponseStatus()) != null) {
                String statusMessage = responseStatus.getMessage();
                if (statusMessage != null) {
                    message = statusMessage;
                }
            }
            error = AppUtils.createRequest(message, "msg",
                    Status.ERROR,
                    (GetAppVersionResultModel) response.body(),
                    message);
        } else {
            // Reached for an unsuccessful HTTP response or an empty body. No data is attached,
            // only the message that AppUtils.getResponseMessage extracts.
            String message = AppUtils.getResponseMessage(response, "response.message()", "msg");
            error = new Resource(Status.ERROR, null, message);
        }

        liveData.postValue(error);
    }

    @Override public void onFailure(Call<GetAppVersionResultModel> call, Throwable t) {
        // Reached on a transport failure. The Throwable is not examined, and the message is empty.
        liveData.postValue(new Resource(Status.NETWORK, null, ""));
    }
}
