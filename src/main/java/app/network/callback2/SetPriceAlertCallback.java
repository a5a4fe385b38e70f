/*
 * Feeds the result of a SetPriceAlertResultModel request into a LiveData the caller holds, as a
 * Resource. A successful HTTP reply with a body is judged by the body's own status code. The
 * success code yields SUCCESS. Any other code or a missing status yields ERROR that still carries
 * the body, so its fields stay readable. Failed HTTP replies and empty bodies give ERROR with no
 * data, and onFailure gives NETWORK.
 */
package app.network.callback2;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import app.errors.Resource;
import app.errors.Status;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import th.co.melleren.Main.ui.pricealert.Model.SetPriceAlertResultModel;
import th.co.melleren.Model.ResponseStatus;

public final class SetPriceAlertCallback implements Callback<SetPriceAlertResultModel> {

    public final MutableLiveData<Resource<SetPriceAlertResultModel>> liveData;

    public SetPriceAlertCallback(MutableLiveData<Resource<SetPriceAlertResultModel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<SetPriceAlertResultModel> call, Response<SetPriceAlertResultModel> response) {
        // An HTTP 500, for example, posts ERROR with null data and the reason phrase from the
        // status line.
        if (!response.isSuccessful() || response.body() == null) {
            var msg = response.message();
            liveData.postValue(new Resource<>(Status.ERROR, null, msg));
        } else {
            SetPriceAlertResultModel body = response.body();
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
    public void onFailure(Call<SetPriceAlertResultModel> call, Throwable t) {
        var msg = "";
        liveData.postValue(new Resource<>(Status.NETWORK, null, msg));
    }

}
