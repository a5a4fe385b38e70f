/*
 * Turns the outcome of a Retrofit request for a BaseResultModel into one Resource posted on the
 * caller's live data. If AppUtils.isResponseSuccessful accepts the response, the body is non-null
 * and its status code equals the fixed success code, the body is posted as SUCCESS. A body with
 * any other code is posted as ERROR, built by AppUtils.createRequest from the body's status
 * message. Anything else is posted as ERROR with a message from AppUtils.getResponseMessage, and a
 * transport failure is posted as NETWORK.
 */
package app.network.callback;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.errors.Resource;
import app.errors.Status;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Model.BaseResultModel;

/**
 * Posts the result of a request that returns a {@link BaseResultModel} to the given live data.
 */
public final class BaseResultCallback2 implements Callback<BaseResultModel> {
    /**
     * Each outcome reaches this live data through postValue, which may be called from any thread;
     * if several values are posted before the main thread runs, only the last is delivered.
     */
    public final MutableLiveData<Resource<BaseResultModel>> observer;

    public BaseResultCallback2(MutableLiveData<Resource<BaseResultModel>> observer) {
        this.observer = observer;
    }

    @Override
    public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {
        MutableLiveData<Resource<BaseResultModel>> observer = this.observer;
        Status status;
        Resource<BaseResultModel> resource;
        String msg;
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {
            // A missing response status gives a null code, which areEqual treats as unequal to the
            // constant, so such a body takes the error branch below.
            if (Intrinsics.areEqual(response.body().getResponseStatus() != null ? response.body().getResponseStatus().getCode() : null, "00000")) {
                // SUCCESS
                status = Status.SUCCESS;
                resource = new Resource<>(status, response.body(), null);
                observer.postValue(resource);
                return;
            }

            // ERROR
            status = Status.ERROR;
            // Starts empty and is only replaced by a non-null message, so the error resource never
            // carries a null message string.
            String msg1 = "";
            if (response.body() != null) {
                if (response.body().getResponseStatus() != null) {
                    if (response.body().getResponseStatus().getMessage() != null) {
                        msg1 = response.body().getResponseStatus().getMessage();
                    }
                }
            }
            msg = msg1;
            resource = AppUtils.createRequest(msg, "msg", status, response.body(), msg1);
            observer.postValue(resource);
            return;
        }

        // ERROR
        status = Status.ERROR;
        msg = AppUtils.getResponseMessage(response, "response.message()", "msg");
        resource = new Resource<>(status, null, msg);
        observer.postValue(resource);
    }

    @Override
    public void onFailure(Call<BaseResultModel> call, Throwable t) {
        // Posted with an empty message; the Throwable is dropped, so observers cannot tell one
        // failure cause from another.
        this.observer.postValue(new Resource<>(Status.NETWORK, null, ""));
    }
}
