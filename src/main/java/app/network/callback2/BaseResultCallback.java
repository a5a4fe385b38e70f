/*
 * Turns a Retrofit reply for a BaseResultModel request into a Resource posted to the LiveData
 * given at construction. onResponse sorts replies three ways. An HTTP failure or an empty body
 * gives ERROR with no data. A body whose status code is the success code gives SUCCESS. Any other
 * body gives ERROR carrying that body. onFailure posts NETWORK when no reply arrives.
 */
package app.network.callback2;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import app.errors.Resource;
import app.errors.Status;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import th.co.melleren.Model.BaseResultModel;
import th.co.melleren.Model.ResponseStatus;

public final class BaseResultCallback implements Callback<BaseResultModel> {

    public final MutableLiveData<Resource<BaseResultModel>> liveData;

    public BaseResultCallback(MutableLiveData<Resource<BaseResultModel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {
        if (!response.isSuccessful() || response.body() == null) {
            var msg = response.message();
            liveData.postValue(new Resource<>(Status.ERROR, null, msg));
        } else {
            BaseResultModel body = response.body();
            ResponseStatus responseStatus = body != null ? body.getResponseStatus() : null;
            // A missing status object leaves the code null, which Objects.equals never matches to
            // the success code, so such a body is posted as ERROR.
            var responseCode = responseStatus != null ? responseStatus.getCode() : null;
            // The server reports success with code "00000".
            if (Objects.equals(responseCode, "00000")) {
                liveData.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
            } else {
                var message = responseStatus != null ? responseStatus.getMessage() : null;
                var msg = message != null ? message : "";
                liveData.postValue(new Resource<>(Status.ERROR, response.body(), msg));
            }
        }
    }

    @Override
    public void onFailure(Call<BaseResultModel> call, Throwable t) {
        var msg = "";
        liveData.postValue(new Resource<>(Status.NETWORK, null, msg));
    }

}
