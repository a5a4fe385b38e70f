/*
 * Turns a Retrofit result for a BaseResultModel into a Resource posted to the LiveData given at
 * construction. onResponse needs both AppUtils.isResponseSuccessful to pass and a non-null body,
 * then branches on the response-status code: "00000" posts SUCCESS, "30004" posts FORCE_UPDATE,
 * and anything else posts an ERROR built by AppUtils.createRequest. onFailure posts NETWORK. Every
 * outcome goes through postValue, which may be called from a background thread.
 */
package app.api.callback;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import app.errors.Resource;
import app.errors.Status;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import th.co.melleren.Model.BaseResultModel;
import th.co.melleren.Model.ResponseStatus;

import app.util.AppUtils;

public final class BaseResultCallback implements Callback<BaseResultModel> {

    /**
     * Shared with the caller, who observes it; if several values are posted before the main thread
     * runs, observers see only the last one.
     */
    public final MutableLiveData<Resource<BaseResultModel>> result;

    public BaseResultCallback(final MutableLiveData<Resource<BaseResultModel>> result) {
        super();
        this.result = result;
    }

    @Override
    public void onResponse(final Call<BaseResultModel> call, final Response<BaseResultModel> response) {
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {
            BaseResultModel model = response.body();
            ResponseStatus responseStatus = model != null ? model.getResponseStatus() : null;
            // A missing status or code stays null, and Objects.equals never matches null to either
            // literal, so such a body ends in the ERROR branch.
            String code = responseStatus != null ? responseStatus.getCode() : null;
            if (Objects.equals(code, "00000")) {
                this.result.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
            } else if (Objects.equals(code, "30004")) {
                result.postValue(new Resource<>(Status.FORCE_UPDATE, response.body(), null));
            } else {
                String message = responseStatus != null ? responseStatus.getMessage() : null;
                if (message == null) {
                    message = "";
                }
                this.result.postValue(AppUtils.createRequest(
                        message,
                        "msg",
                        Status.ERROR,
                        response.body(),
                        message
                ));
            }
        } else {
            this.result.postValue(new Resource<>(Status.ERROR, null,
                    AppUtils.getResponseMessage(response, "response.message()", "msg")));
        }
    }

    @Override
    public void onFailure(final Call<BaseResultModel> call, final Throwable t) {
        result.postValue(new Resource<>(Status.NETWORK, null, ""));
    }
}
