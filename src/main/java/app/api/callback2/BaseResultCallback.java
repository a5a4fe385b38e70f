/*
 * Turns the outcome of a Retrofit call returning BaseResultModel into a Resource posted on the
 * caller's LiveData, one value per call. A transport failure becomes NETWORK. An accepted response
 * with a body is split on its response status code into SUCCESS or ERROR. Any other response
 * becomes ERROR, with a message taken from AppUtils.
 */
package app.api.callback2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.errors.Resource;
import app.errors.Status;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Model.BaseResultModel;
import androidx.lifecycle.MutableLiveData;

public final class BaseResultCallback implements Callback<BaseResultModel> {

    /**
     * The caller owns this and observes it. Every branch below posts exactly one Resource, through
     * postValue, so the value reaches observers on the main thread whichever thread runs the
     * callback.
     */
    public final MutableLiveData<Resource<BaseResultModel>> liveData;

    public BaseResultCallback(MutableLiveData<Resource<BaseResultModel>> liveData_){
        liveData = liveData_;
    }

    @Override
    public void onFailure(Call<BaseResultModel> call, Throwable t) {
        // The Throwable is dropped: observers see only NETWORK, null data and an empty message.
        String msg = "";
        liveData.postValue(new Resource<BaseResultModel>(Status.NETWORK, null, msg));
    }

    @Override
    public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {

        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {

            BaseResultModel baseModel = response.body();
            Resource resource;

            // response status code "00000" means success
            if (Intrinsics.areEqual(baseModel != null && baseModel.getResponseStatus() != null ? baseModel.getResponseStatus().getCode() : null, "00000")) {
                resource = new Resource<BaseResultModel>(Status.SUCCESS, response.body(), null);
                liveData.postValue(resource);
                return;
            } else {
                // For example, code "E1" with no message posts ERROR carrying the body and "".
                String msg = baseModel != null && baseModel.getResponseStatus() != null && baseModel.getResponseStatus().getMessage() != null
                        ? baseModel.getResponseStatus().getMessage()
                        : "";
                resource = AppUtils.createRequest(msg,"msg",Status.ERROR,response.body(), msg);
                liveData.postValue(resource);
            }

        } else {
            // Reached when AppUtils.isResponseSuccessful rejects the call and response, or the
            // body is null. No data is passed on, only the message AppUtils derives from the
            // response.
            String msgSystemError = AppUtils.getResponseMessage(response,"response.message()","msg");
            Resource resource = new Resource<BaseResultModel>(Status.ERROR, null, msgSystemError);
            liveData.postValue(resource);
        }
    }
}
