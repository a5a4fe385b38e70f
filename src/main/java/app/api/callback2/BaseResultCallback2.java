/*
 * Maps the outcome of a Retrofit call onto a Resource posted to the caller's MutableLiveData. A
 * response with a body that passes AppUtils.isResponseSuccessful becomes SUCCESS or ERROR,
 * depending on the body's status code. Any other response becomes ERROR carrying
 * AppUtils.getResponseMessage text, and a call that fails outright becomes NETWORK.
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

public final class BaseResultCallback2 implements Callback<BaseResultModel> {

    /**
     * Written only via postValue, which LiveData accepts from any thread.
     */
    public final MutableLiveData<Resource<BaseResultModel>> liveData;

    public BaseResultCallback2(MutableLiveData<Resource<BaseResultModel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {
        ResponseStatus status;
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {
            BaseResultModel body = response.body();
            // A missing status yields null, and Intrinsics.areEqual treats null as unequal to the
            // success code, so such bodies take the error branch.
            String has = (body==null || (status = body.getResponseStatus()) == null)?null:status.getCode();
            // "00000" marks a successful result
            if (Intrinsics.areEqual(has, "00000")) {
                liveData.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
                return;
            }
            MutableLiveData<Resource<BaseResultModel>> target = liveData;
            BaseResultModel body2 = response.body();
            String message = "";
            // Example: code "10001" with a null message leaves message as "", so ERROR is posted
            // with the body attached.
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
    public void onFailure(Call<BaseResultModel> call, Throwable t) {
        liveData.postValue(new Resource<>(Status.NETWORK, null, ""));
    }
}
