/*
 * Converts a Retrofit result for a BaseResultModel into a Resource posted to the caller's
 * LiveData, like BaseResultCallback but without a FORCE_UPDATE case. Only status code "00000"
 * gives SUCCESS; every other code, including "30004", as well as a null status or code, gives
 * ERROR with the body and the status message. Rejected responses or null bodies give ERROR with a
 * message from AppUtils.getResponseMessage, and failures give NETWORK.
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

public final class SimpleBaseResultCallback implements Callback<BaseResultModel> {

    public final MutableLiveData<Resource<BaseResultModel>> result;

    public SimpleBaseResultCallback(final MutableLiveData<Resource<BaseResultModel>> result) {
        super();
        this.result = result;
    }

    @Override
    public void onResponse(final Call<BaseResultModel> call, final Response<BaseResultModel> response) {
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {
            BaseResultModel model = response.body();
            // The null check on model repeats the body check above; the guards that matter here
            // are for a missing status or code.
            ResponseStatus responseStatus = model != null ? model.getResponseStatus() : null;
            String code = responseStatus != null ? responseStatus.getCode() : null;
            if (Objects.equals(code, "00000")) {
                this.result.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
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
