/*
 * Converts the outcome of a Retrofit customer-calendar call into a Resource posted to the LiveData
 * passed in. A transport failure becomes NETWORK, a reply whose status code is the success code
 * becomes SUCCESS with the body, and any other reply becomes ERROR with a message; each outcome
 * posts once.
 */
package app.calendar.network;

import androidx.lifecycle.MutableLiveData;

import app.errors.Resource;
import app.errors.Status;
import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import th.co.melleren.Calendar.Model.GetCustomerCalendarResultModel;
import th.co.melleren.Model.ResponseStatus;

public final class CustomerCalendarCallback implements Callback<GetCustomerCalendarResultModel> {
    public final MutableLiveData<Resource<GetCustomerCalendarResultModel>> liveData;

    @Override
    public void onFailure(Call<GetCustomerCalendarResultModel> call, Throwable t) {
        // No response exists, so the resource carries no data and an empty message.
        liveData.postValue(new Resource<>(Status.NETWORK, null, ""));
    }

    @Override
    public void onResponse(Call<GetCustomerCalendarResultModel> call, Response<GetCustomerCalendarResultModel> response) {
        Status error = Status.ERROR;
        MutableLiveData<Resource<GetCustomerCalendarResultModel>> target;
        Resource result;
        // A failed HTTP check or a missing body skips the status-code test and goes to the plain
        // error branch.
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {
            GetCustomerCalendarResultModel body = response.body();
            ResponseStatus responseStatus;
            String code;
            if (body != null && (responseStatus = body.getResponseStatus()) != null) {
                code = responseStatus.getCode();
            } else {
                // A body without a response status leaves code null; the literal is the receiver
                // of equals below, so null just fails the match and the reply ends as ERROR.
                code = null;
            }
            // "00000" is the server's success code
            if ("00000".equals(code)) {
                liveData.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
                return;
            }
            target = liveData;
            GetCustomerCalendarResultModel errorBody = response.body();
            // Stays empty unless the body, its status and the status message are all non-null.
            String message = "";
            if (errorBody != null) {
                ResponseStatus errorStatus = errorBody.getResponseStatus();
                if (errorStatus != null) {
                    String statusMessage = errorStatus.getMessage();
                    if (statusMessage != null) {
                        message = statusMessage;
                    }
                }
            }
            result = AppUtils.createRequest(message, "msg", error, response.body(), message);
        } else {
            target = liveData;
            // No body is attached here; the message comes from the HTTP response through AppUtils.
            String message = AppUtils.getResponseMessage(response, "response.message()", "msg");
            result = new Resource<>(error, null, message);
        }
        target.postValue(result);
    }

    public CustomerCalendarCallback(MutableLiveData<Resource<GetCustomerCalendarResultModel>> liveData) {
        this.liveData = liveData;
    }
}
