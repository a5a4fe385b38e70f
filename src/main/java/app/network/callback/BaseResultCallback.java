/*
 * Turns the outcome of a Retrofit call for a BaseResultModel into a Resource posted to a
 * caller-supplied LiveData. A response counts as success only when AppUtils accepts it, the body
 * is present and the body's status code is exactly "00000". Any other code posts ERROR with the
 * body and its message. An unaccepted response or a missing body posts ERROR with no data. A
 * transport failure posts NETWORK.
 */
package app.network.callback;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.errors.Resource;
import app.errors.Status;
import app.util.AppUtils;

import th.co.melleren.Model.BaseResultModel;
import th.co.melleren.Model.ResponseStatus;
import kotlin.jvm.internal.Intrinsics;

public final class BaseResultCallback implements Callback<BaseResultModel> {

    /**
     * Owned by the caller, who observes it; postValue lets callbacks deliver from any thread.
     */
    public final MutableLiveData<Resource<BaseResultModel>> liveData;

    public BaseResultCallback(MutableLiveData<Resource<BaseResultModel>> target) {
        this.liveData = target;
    }

    @Override
    public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {
            ResponseStatus responseStatus = response.body().getResponseStatus();
            String responseCode = responseStatus != null ? responseStatus.getCode() : null;

            if (Intrinsics.areEqual(responseCode, "00000"))
                liveData.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
            else {
                ResponseStatus errorStatus = response.body() == null ? null : response.body().getResponseStatus();
                String message = errorStatus != null ? errorStatus.getMessage() : null;
                // A missing server message becomes "" so createRequest always gets a string.
                if (message == null) message = "";
                liveData.postValue(AppUtils.createRequest(
                        message,
                        "msg",
                        Status.ERROR, response.body(),
                        message
                ));
            }
        } else {
            // No body reaches observers here; only the message AppUtils extracts from the raw
            // response.
            liveData.postValue(new Resource<>(Status.ERROR, null, AppUtils.getResponseMessage(response, "response.message()", "msg")));
        }
    }

    @Override
    public void onFailure(Call<BaseResultModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        // The throwable is checked but not forwarded, so observers see only the NETWORK status and
        // an empty message.
        liveData.postValue(new Resource<>(Status.NETWORK, null, ""));
    }
}
