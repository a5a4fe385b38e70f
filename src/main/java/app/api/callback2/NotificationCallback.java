/*
 * Turns the outcome of a notification Retrofit call into a Resource posted to the injected
 * MutableLiveData. With a body and a response accepted by AppUtils.isResponseSuccessful, the
 * body's status code chooses SUCCESS or ERROR. The ERROR result keeps the body and uses its status
 * message. Responses that are rejected or have no body post ERROR with the response message, and a
 * failed call posts NETWORK.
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

import th.co.melleren.Model.GetNotificationResultModel;
import th.co.melleren.Model.ResponseStatus;

public final class NotificationCallback implements Callback<GetNotificationResultModel> {

    public final MutableLiveData<Resource<GetNotificationResultModel>> liveData;

    public NotificationCallback(MutableLiveData<Resource<GetNotificationResultModel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<GetNotificationResultModel> call, Response<GetNotificationResultModel> response) {
        ResponseStatus status;
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {
            GetNotificationResultModel body = response.body();
            String has = (body==null || (status = body.getResponseStatus()) == null)?null:status.getCode();
            // "00000" marks a successful result
            if (Intrinsics.areEqual(has, "00000")) {
                // The message is null on success; observers should read the data instead.
                liveData.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
                return;
            }
            MutableLiveData<Resource<GetNotificationResultModel>> target = liveData;
            GetNotificationResultModel body2 = response.body();
            String message = "";
            // Example: code "30001" with message "Expired" posts ERROR whose message is "Expired";
            // a null message becomes "".
            if (!(body2==null || (status = body2.getResponseStatus()) == null || (has = status.getMessage()) == null)) {
                message = has;
            }
            target.postValue(AppUtils.createRequest(message, "msg", Status.ERROR, response.body(), message));
            return;
        }
        String message = AppUtils.getResponseMessage(response, "response.message()", "msg");
        liveData.postValue(new Resource<>(Status.ERROR, null, message));
    }

    @Override
    public void onFailure(Call<GetNotificationResultModel> call, Throwable t) {
        // Posted with no data and an empty message whenever the call cannot complete.
        liveData.postValue(new Resource<>(Status.NETWORK, null, ""));
    }
}
