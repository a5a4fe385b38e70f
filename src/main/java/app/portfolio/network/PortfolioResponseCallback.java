/*
 * A Retrofit callback that turns the outcome of the portfolio call into a Resource posted on the
 * LiveData given to the constructor. A successful response whose body status code is "00000" posts
 * SUCCESS. Other codes post ERROR with the server's message. An unsuccessful or bodiless response
 * posts ERROR with the HTTP message, and a transport failure posts NETWORK. postValue lets these
 * callbacks run off the main thread.
 */
package app.portfolio.network;

import androidx.lifecycle.MutableLiveData;

import app.errors.Resource;
import app.errors.Status;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import th.co.melleren.Model.ResponseStatus;
import th.co.melleren.Portfolio.Model.GetCustomerPortfolioResultModel;

public final class PortfolioResponseCallback implements Callback<GetCustomerPortfolioResultModel> {
    public final MutableLiveData<Resource<GetCustomerPortfolioResultModel>> liveData;

    public PortfolioResponseCallback(MutableLiveData<Resource<GetCustomerPortfolioResultModel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<GetCustomerPortfolioResultModel> call, Response<GetCustomerPortfolioResultModel> response) {
        // Both HTTP success and a non-null body are needed; an empty success reply goes to the
        // final else branch.
        if(AppUtils.isResponseSuccessful(call, "call", response, "response")
                && response.body() != null) {

            GetCustomerPortfolioResultModel body = response.body();
            String responseCode = body != null &&
                    body.getResponseStatus() != null ?
                    body.getResponseStatus().getCode() : null;

            // Only the exact code "00000" counts as success. A missing status yields null, which
            // fails the comparison and leads to the error branch.
            if(Intrinsics.areEqual(responseCode, "00000")){
                liveData.postValue(new Resource<GetCustomerPortfolioResultModel>(Status.SUCCESS, response.body(), null));
            }
            else {
                // Falls back to an empty message when the server sent none
                GetCustomerPortfolioResultModel errorBody = response.body();
                String message = "";
                if (errorBody != null) {
                    ResponseStatus responseStatus = errorBody.getResponseStatus();
                    if (responseStatus != null && responseStatus.getMessage() != null) {
                        message = responseStatus.getMessage();
                    }
                }
                // The body stays attached so observers can still read its ResponseStatus.
                liveData.postValue(AppUtils.createRequest(message, "msg", Status.ERROR, response.body(), message));
            }
        }
        else {
            liveData.postValue(new Resource<GetCustomerPortfolioResultModel>(Status.ERROR, null,
                    AppUtils.getResponseMessage(response, "response.message()", "msg")));
        }
    }

    @Override
    public void onFailure(Call<GetCustomerPortfolioResultModel> call, Throwable t) {
        // NETWORK carries an empty message and no data.
        liveData.postValue(new Resource<>(Status.NETWORK, null, ""));
    }
}
