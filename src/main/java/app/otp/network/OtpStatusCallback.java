/*
 * Maps the Retrofit reply to an OTP request into a Resource on the given live data. On code 00000
 * it unwraps and posts only the inner Result. Code 30008 gets its own OTP_NOPHONE status, and
 * other codes post ERROR. An unsuccessful HTTP reply or an empty body also posts ERROR, and a
 * transport failure posts NETWORK.
 */
package app.otp.network;

import androidx.lifecycle.MutableLiveData;

import app.errors.Resource;
import app.errors.Status;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import th.co.melleren.Model.ResponseStatus;
import th.co.melleren.OTP.Model.RequestOTPResult;

/** Posts the result of an OTP request to the given live data */
public final class OtpStatusCallback implements Callback<RequestOTPResult> {
    /**
     * Holds only the inner Result type, not the whole RequestOTPResult.
     */
    public final MutableLiveData<Resource<RequestOTPResult.Result>> liveData;

    @Override
    public void onFailure(Call<RequestOTPResult> call, Throwable t) {
        liveData.postValue(new Resource<>(Status.NETWORK, null, "Cannot connect Server"));
    }

    @Override
    public void onResponse(Call<RequestOTPResult> call, Response<RequestOTPResult> response) {
        if (response.isSuccessful() && response.body() != null) {
            RequestOTPResult body = response.body();
            ResponseStatus responseStatus = body == null ? null : body.getResponseStatus();
            String code = responseStatus == null ? null : responseStatus.getCode();
            if (Objects.equals(code, "00000")) {
                RequestOTPResult result = response.body();
                liveData.postValue(new Resource<>(Status.SUCCESS, result == null ? null : result.getResult(), null));
            } else {
                RequestOTPResult result = response.body();
                ResponseStatus status = result == null ? null : result.getResponseStatus();
                String message = status == null ? null : status.getMessage();
                if (message == null) {
                    // Defaulting to an empty string keeps coded error replies from posting a null
                    // message.
                    message = "";
                }
                // This runs after the message is built, so OTP_NOPHONE carries the server message
                // too.
                if (Objects.equals(code, "30008")) {
                    liveData.postValue(new Resource<>(Status.OTP_NOPHONE, null, message));
                } else {
                    liveData.postValue(new Resource<>(Status.ERROR, null, message));
                }
            }
        } else {
            // An unsuccessful HTTP reply or a null body carries the HTTP reason text instead of a
            // server message.
            liveData.postValue(new Resource<>(Status.ERROR, null, response.message()));
        }
    }

    public OtpStatusCallback(MutableLiveData<Resource<RequestOTPResult.Result>> liveData) {
        this.liveData = liveData;
    }
}
