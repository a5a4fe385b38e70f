/*
 * Turns the outcome of a news request into a Resource posted to a LiveData. A transport failure
 * posts NETWORK status. An unsuccessful response, or one without a body, posts ERROR with the
 * response message. A body whose response status code equals the literal compared below posts
 * SUCCESS with the body. Any other code posts a result built by AppUtils.createRequest from ERROR,
 * the body and the server's message. Every branch uses postValue, so posting works from any
 * calling thread.
 */
package app.news.listeners.network;

import androidx.lifecycle.MutableLiveData;

import app.errors.Resource;
import app.errors.Status;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import th.co.melleren.Model.ResponseStatus;
import th.co.melleren.News.Model.NewsContentResultModel;

/**
 * A final class NewsResponseCallback that implements Callback<NewsContentResultModel>.
 *
 * @property liveData The LiveData object that will be updated with the news network response.
 */
public final class NewsResponseCallback implements Callback<NewsContentResultModel> {
    /**
     * NewsCallLiveDataFactory passes in the same LiveData it returns, so that object's observers
     * see every post made here.
     */
    private final MutableLiveData<Resource<NewsContentResultModel>> liveData;

    public NewsResponseCallback(MutableLiveData<Resource<NewsContentResultModel>> liveData) {
        this.liveData = liveData;
    }

    /**
     * Called when the network request fails, updating the LiveData object with a Network status
     */
    @Override
    public void onFailure(Call<NewsContentResultModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // The throwable is not carried along; data is null and the message is empty.
        this.liveData.postValue(new Resource<>(Status.NETWORK, null, ""));
    }

    /**
     * Called when a response arrives, updating the LiveData object with a success or error resource
     */
    @Override
    public void onResponse(Call<NewsContentResultModel> call, Response<NewsContentResultModel> response) {
        if (!AppUtils.isResponseSuccessful(call, "call", response, "response") || ((NewsContentResultModel) response.body()) == null) {
            MutableLiveData<Resource<NewsContentResultModel>> mutableLiveData = this.liveData;
            String responseMessage = AppUtils.getResponseMessage(response, "response.message()", "msg");
            mutableLiveData.postValue(new Resource<>(Status.ERROR, null, responseMessage));
            return;
        }
        NewsContentResultModel newsContentResultModel = (NewsContentResultModel) response.body();
        // code stays null when the body has no response status; areEqual is null-safe, so a null
        // code takes the error branch instead of throwing.
        String code = null;
        ResponseStatus responseStatus = newsContentResultModel != null ? newsContentResultModel.getResponseStatus() : null;
        if (responseStatus != null) {
            code = responseStatus.getCode();
        }
        if (Intrinsics.areEqual(code, "00000")) {
            this.liveData.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
            return;
        }
        MutableLiveData<Resource<NewsContentResultModel>> mutableLiveData2 = this.liveData;
        NewsContentResultModel responseBody = (NewsContentResultModel) response.body();
        // Falls back to an empty message when the status or its message is missing.
        String str = "";
        if (responseBody != null) {
            ResponseStatus responseStatus2 = responseBody.getResponseStatus();
            if (responseStatus2 != null) {
                String message = responseStatus2.getMessage();
                if (message != null) {
                    str = message;
                }
            }
        }
        mutableLiveData2.postValue(AppUtils.createRequest(str, "msg", Status.ERROR, (NewsContentResultModel) response.body(), str));
    }
}
