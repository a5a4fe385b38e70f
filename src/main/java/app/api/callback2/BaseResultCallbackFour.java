/*
 * Feeds a MutableLiveData with one Resource per Retrofit call outcome. When
 * AppUtils.isResponseSuccessful holds and a body exists, the body's status code decides the
 * result. "00000" posts SUCCESS; any other code posts ERROR with the server's status message and
 * the body. Other responses post ERROR without data, and onFailure posts NETWORK with an empty
 * message.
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

public final class BaseResultCallbackFour implements Callback<BaseResultModel> {

    public final MutableLiveData<Resource<BaseResultModel>> liveData;

    public BaseResultCallbackFour(MutableLiveData<Resource<BaseResultModel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {
        ResponseStatus status;
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {
            BaseResultModel body = response.body();
            // Holds the status code for now; the same variable is later reused to receive the
            // status message.
            String has = (body==null || (status = body.getResponseStatus()) == null)?null:status.getCode();
            // "00000" marks a successful result
            if (Intrinsics.areEqual(has, "00000")) {
                liveData.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
                return;
            }
            MutableLiveData<Resource<BaseResultModel>> target = liveData;
            BaseResultModel body2 = response.body();
            String message = "";
            // Example: a body whose status has code "20000" and message "Denied" posts ERROR with
            // message "Denied".
            if (!(body2==null || (status = body2.getResponseStatus()) == null || (has = status.getMessage()) == null)) {
                message = has;
            }
            target.postValue(AppUtils.createRequest(message, "msg", Status.ERROR, response.body(), message));
            return;
        }
        // Reached for a non-successful response or a null body, so no data is attached.
        String message = AppUtils.getResponseMessage(response, "response.message()", "msg");
        liveData.postValue(new Resource<>(Status.ERROR, null, message));
    }

    @Override
    public void onFailure(Call<BaseResultModel> call, Throwable t) {
        liveData.postValue(new Resource<>(Status.NETWORK, null, ""));
    }
}
