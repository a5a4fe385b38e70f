/*
 * Delivers the result of an inbox-notification Retrofit call as a Resource on the supplied
 * MutableLiveData. Responses with a body that pass AppUtils.isResponseSuccessful are sorted by the
 * body's status code. The success code posts SUCCESS with the body; any other code posts ERROR
 * with the body and the status message, or "" when that message is missing. Failed responses post
 * ERROR without data, and transport failures post NETWORK.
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

import th.co.melleren.Model.GetInboxNotificationResultModel;
import th.co.melleren.Model.ResponseStatus;

public final class InboxNotificationCallback implements Callback<GetInboxNotificationResultModel> {

    public final MutableLiveData<Resource<GetInboxNotificationResultModel>> liveData;

    public InboxNotificationCallback(MutableLiveData<Resource<GetInboxNotificationResultModel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<GetInboxNotificationResultModel> call, Response<GetInboxNotificationResultModel> response) {
        ResponseStatus status;
        // A null body sends even an otherwise successful response to the ERROR path at the end.
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {
            GetInboxNotificationResultModel body = response.body();
            // Example: status code "00000" reaches the SUCCESS post; code "10001" or a null status
            // does not.
            String has = (body==null || (status = body.getResponseStatus()) == null)?null:status.getCode();
            // "00000" marks a successful result
            if (Intrinsics.areEqual(has, "00000")) {
                liveData.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
                return;
            }
            MutableLiveData<Resource<GetInboxNotificationResultModel>> target = liveData;
            GetInboxNotificationResultModel body2 = response.body();
            String message = "";
            if (!(body2==null || (status = body2.getResponseStatus()) == null || (has = status.getMessage()) == null)) {
                message = has;
            }
            target.postValue(AppUtils.createRequest(message, "msg", Status.ERROR, response.body(), message));
            return;
        }
        // AppUtils.getResponseMessage supplies the text for this ERROR resource, which carries no
        // body.
        String message = AppUtils.getResponseMessage(response, "response.message()", "msg");
        liveData.postValue(new Resource<>(Status.ERROR, null, message));
    }

    @Override
    public void onFailure(Call<GetInboxNotificationResultModel> call, Throwable t) {
        liveData.postValue(new Resource<>(Status.NETWORK, null, ""));
    }
}
