/*
 * Reports GetPriceAlertListResultModel call outcomes through the LiveData passed in, wrapping each
 * as a Resource with a status, optional data and a message. HTTP-level failures and empty bodies
 * give ERROR without data. A parsed body gives SUCCESS when its status code is the success code,
 * and ERROR with that body otherwise. Calls with no reply give NETWORK.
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

public final class PriceAlertListCallback implements Callback<GetPriceAlertListResultModel> {

    public final MutableLiveData<Resource<GetPriceAlertListResultModel>> liveData;

    public PriceAlertListCallback(MutableLiveData<Resource<GetPriceAlertListResultModel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<GetPriceAlertListResultModel> call, Response<GetPriceAlertListResultModel> response) {
        if (!response.isSuccessful() || response.body() == null) {
            var msg = response.message();
            liveData.postValue(new Resource<>(Status.ERROR, null, msg));
        } else {
            GetPriceAlertListResultModel body = response.body();
            ResponseStatus responseStatus = body != null ? body.getResponseStatus() : null;
            var responseCode = responseStatus != null ? responseStatus.getCode() : null;
            // The server reports success with code "00000".
            if (Objects.equals(responseCode, "00000")) {
                // SUCCESS posts a null message, while both ERROR paths and NETWORK post a message
                // string, possibly empty.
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
        // NETWORK is posted with no data and an empty message whatever the Throwable was.
        var msg = "";
        liveData.postValue(new Resource<>(Status.NETWORK, null, msg));
    }

}
