/*
 * Delivers the outcome of a GetGoldPriceResultModel call as a Resource on a LiveData the caller
 * owns. A reply counts as SUCCESS only when HTTP succeeded, a body was parsed and the body's
 * status code equals the success code. Otherwise ERROR is posted, with the body attached only when
 * one was parsed. Transport failures reported to onFailure become NETWORK with an empty message.
 */
package app.network.callback2;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import app.errors.Resource;
import app.errors.Status;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import th.co.melleren.Main.ui.pricealert.Model.GetGoldPriceResultModel;
import th.co.melleren.Model.ResponseStatus;

public final class GoldPriceCallback implements Callback<GetGoldPriceResultModel> {

    public final MutableLiveData<Resource<GetGoldPriceResultModel>> liveData;

    public GoldPriceCallback(MutableLiveData<Resource<GetGoldPriceResultModel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<GetGoldPriceResultModel> call, Response<GetGoldPriceResultModel> response) {
        if (!response.isSuccessful() || response.body() == null) {
            // The message here is the HTTP reason phrase rather than the server's own status
            // message, and the data is null.
            var msg = response.message();
            liveData.postValue(new Resource<>(Status.ERROR, null, msg));
        } else {
            GetGoldPriceResultModel body = response.body();
            ResponseStatus responseStatus = body != null ? body.getResponseStatus() : null;
            var responseCode = responseStatus != null ? responseStatus.getCode() : null;
            // The server reports success with code "00000".
            if (Objects.equals(responseCode, "00000")) {
                liveData.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
            } else {
                var message = responseStatus != null ? responseStatus.getMessage() : null;
                // A null server message becomes an empty string, so ERROR results built from a
                // body hold a non-null message.
                var msg = message != null ? message : "";
                liveData.postValue(new Resource<>(Status.ERROR, response.body(), msg));
            }
        }
    }

    @Override
    public void onFailure(Call<GetGoldPriceResultModel> call, Throwable t) {
        var msg = "";
        liveData.postValue(new Resource<>(Status.NETWORK, null, msg));
    }

}
