/*
 * Maps each Retrofit outcome of a GetPriceAlertListResultModel call to one Resource posted on the
 * supplied LiveData. onResponse first checks HTTP success and whether a body is present, then
 * compares the body's status code to the success code. onFailure handles calls that got no reply.
 * Each callback invocation posts exactly one value.
 */
package app.network.callback2;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import app.errors.Resource;
import app.errors.Status;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import th.co.melleren.Main.ui.pricealert.Model.GetPriceAlertListResultModel;
import th.co.melleren.Model.ResponseStatus;

public final class PriceAlertFeedCallback implements Callback<GetPriceAlertListResultModel> {

    public final MutableLiveData<Resource<GetPriceAlertListResultModel>> liveData;

    public PriceAlertFeedCallback(MutableLiveData<Resource<GetPriceAlertListResultModel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<GetPriceAlertListResultModel> call, Response<GetPriceAlertListResultModel> response) {
        if (!response.isSuccessful() || response.body() == null) {
            var msg = response.message();
            liveData.postValue(new Resource<>(Status.ERROR, null, msg));
        } else {
            GetPriceAlertListResultModel body = response.body();
            // Example: a 200 reply whose body has no status object gives a null code here and ends
            // as ERROR with the body and an empty message.
            ResponseStatus responseStatus = body != null ? body.getResponseStatus() : null;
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
    public void onFailure(Call<GetPriceAlertListResultModel> call, Throwable t) {
        var msg = "";
        // postValue may be called off the main thread; LiveData delivers on the main thread and
        // keeps only the latest of several pending values.
        liveData.postValue(new Resource<>(Status.NETWORK, null, msg));
    }

}
