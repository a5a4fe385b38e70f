/*
 * Posts the outcome of an inbox-notification status Retrofit call as a Resource on the supplied
 * MutableLiveData. A successful response with a body is judged by the status code in the body. The
 * success code posts SUCCESS with the body. Any other code, or a missing status, posts ERROR with
 * the body and its status message, defaulting to "". Other responses post ERROR without data, and
 * network failures post NETWORK with an empty message.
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

import th.co.melleren.Model.GetStatusInboxNotificationResultModel;
import th.co.melleren.Model.ResponseStatus;

public final class StatusInboxNotificationCallback implements Callback<GetStatusInboxNotificationResultModel> {

    public final MutableLiveData<Resource<GetStatusInboxNotificationResultModel>> liveData;

    public StatusInboxNotificationCallback(MutableLiveData<Resource<GetStatusInboxNotificationResultModel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<GetStatusInboxNotificationResultModel> call, Response<GetStatusInboxNotificationResultModel> response) {
        ResponseStatus status;
        // Both checks are needed before reading the body; a failing check skips straight to the
        // response-message ERROR path.
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {
            GetStatusInboxNotificationResultModel body = response.body();
            // The code is read through a null-safe chain, so a body without a status cannot throw
            // here.
            String has = (body==null || (status = body.getResponseStatus()) == null)?null:status.getCode();
            // "00000" marks a successful result
            if (Intrinsics.areEqual(has, "00000")) {
                liveData.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
                return;
            }
            MutableLiveData<Resource<GetStatusInboxNotificationResultModel>> target = liveData;
            GetStatusInboxNotificationResultModel body2 = response.body();
            String message = "";
            if (!(body2==null || (status = body2.getResponseStatus()) == null || (has = status.getMessage()) == null)) {
                message = has;
            }
            // Built by AppUtils.createRequest from ERROR, the body and the message; the message is
            // passed twice.
            target.postValue(AppUtils.createRequest(message, "msg", Status.ERROR, response.body(), message));
            return;
        }
        String message = AppUtils.getResponseMessage(response, "response.message()", "msg");
        liveData.postValue(new Resource<>(Status.ERROR, null, message));
    }

    @Override
    public void onFailure(Call<GetStatusInboxNotificationResultModel> call, Throwable t) {
        // Each call outcome posts exactly one Resource: SUCCESS, ERROR or NETWORK.
        liveData.postValue(new Resource<>(Status.NETWORK, null, ""));
    }
}
