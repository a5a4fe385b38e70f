/*
 * Turns the Retrofit reply to the send-OTP call that OtpRequester enqueues into a Resource posted
 * on the shared live data. A transport failure becomes NETWORK. Response codes 00001 and 00002
 * both become SUCCESS carrying the body. Any other code becomes ERROR with the server message.
 */
package app.otp.network;

import androidx.lifecycle.MutableLiveData;

import app.errors.Resource;
import app.errors.Status;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import th.co.melleren.Model.BaseResultModel;
import th.co.melleren.Model.ResponseStatus;

/** Checks if OTP was sent to the user's mobile phone */
public final class OtpSendCallback implements Callback<BaseResultModel> {
    public final MutableLiveData<Resource<BaseResultModel>> liveData;

    @Override
    public void onFailure(Call<BaseResultModel> call, Throwable t) {
        // postValue lets this run off the main thread; observers receive the value later on the
        // main thread.
        liveData.postValue(new Resource<>(Status.NETWORK, null, "Cannot connect Server"));
    }

    @Override
    public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {
        if (response.isSuccessful() && response.body() != null) {
            BaseResultModel body = response.body();
            ResponseStatus responseStatus = body == null ? null : body.getResponseStatus();
            String code = responseStatus == null ? null : responseStatus.getCode();
            // Objects.equals tolerates a null code when the body has no status, sending it to the
            // error branch.
            if (Objects.equals(code, "00001")) {
                liveData.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
            } else if (Objects.equals(code, "00002")) {
                liveData.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
            } else {
                BaseResultModel model = response.body();
                ResponseStatus status = model == null ? null : model.getResponseStatus();
                String message = status == null ? null : status.getMessage();
                // A missing message becomes an empty string, so observers never get null here.
                liveData.postValue(new Resource<>(Status.ERROR, null, message == null ? "" : message));
            }
        } else {
            liveData.postValue(new Resource<>(Status.ERROR, null, response.message()));
        }
    }

    public OtpSendCallback(MutableLiveData<Resource<BaseResultModel>> liveData) {
        this.liveData = liveData;
    }
}
