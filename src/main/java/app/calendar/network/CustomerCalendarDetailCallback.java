/*
 * Converts the outcome of a Retrofit customer-calendar-detail call into a Resource posted to the
 * LiveData given to the constructor. A transport failure yields NETWORK, a reply whose response
 * status code is the success code yields SUCCESS with the body, and anything else yields ERROR
 * with a message, so observers see exactly one posted value per call.
 */
package app.calendar.network;

import androidx.lifecycle.MutableLiveData;

import app.errors.Resource;
import app.errors.Status;
import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import th.co.melleren.Calendar.Model.GetCustomerCalendarDetailResultModel;
import th.co.melleren.Model.ResponseStatus;

public final class CustomerCalendarDetailCallback implements Callback<GetCustomerCalendarDetailResultModel> {
    public final MutableLiveData<Resource<GetCustomerCalendarDetailResultModel>> liveData;

    @Override
    public void onFailure(Call<GetCustomerCalendarDetailResultModel> call, Throwable t) {
        // There is no response to read, so data is null and the message is empty.
        liveData.postValue(new Resource<>(Status.NETWORK, null, ""));
    }

    @Override
    public void onResponse(Call<GetCustomerCalendarDetailResultModel> call,
            Response<GetCustomerCalendarDetailResultModel> response) {
        Status error = Status.ERROR;
        MutableLiveData<Resource<GetCustomerCalendarDetailResultModel>> target;
        Resource result;
        // The status code is inspected only when the AppUtils success check passes and a body
        // exists.
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {
            GetCustomerCalendarDetailResultModel body = response.body();
            ResponseStatus responseStatus;
            String code;
            if (body != null && (responseStatus = body.getResponseStatus()) != null) {
                code = responseStatus.getCode();
            } else {
                // A null code, as from a body lacking a response status, fails the success match
                // below and ends as ERROR.
                code = null;
            }
            // "00000" is the server's success code
            if ("00000".equals(code)) {
                liveData.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
                return;
            }
            target = liveData;
            GetCustomerCalendarDetailResultModel errorBody = response.body();
            // Falls back to "" when the body, its status or the status message is null.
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
            // Without a usable body the error carries only the HTTP-level message and no data.
            String message = AppUtils.getResponseMessage(response, "response.message()", "msg");
            result = new Resource<>(error, null, message);
        }
        target.postValue(result);
    }

    public CustomerCalendarDetailCallback(MutableLiveData<Resource<GetCustomerCalendarDetailResultModel>> liveData) {
        this.liveData = liveData;
    }
}
