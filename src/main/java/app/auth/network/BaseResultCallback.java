/*
 * Turns the outcome of a Retrofit call for BaseResultModel into a Resource posted on a
 * caller-supplied MutableLiveData. Retrofit calls onFailure when no reply arrives and onResponse
 * otherwise, and each path posts exactly one Resource. SUCCESS needs three things:
 * AppUtils.isResponseSuccessful accepts the reply, the body is non-null, and its status code is
 * "00000". Any other body becomes an ERROR built by AppUtils.createRequest from the server
 * message, and a rejected reply becomes an ERROR whose text comes from
 * AppUtils.getResponseMessage.
 */
package app.auth.network;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.errors.Resource;
import app.errors.Status;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import th.co.melleren.Model.BaseResultModel;
import th.co.melleren.Model.ResponseStatus;

public final class BaseResultCallback implements Callback<BaseResultModel> {
    /**
     * The caller observes this. postValue hands each update to the main thread, so observers run
     * there whichever thread delivers the callback.
     */
    public final MutableLiveData<Resource<BaseResultModel>> result;

    public BaseResultCallback(final MutableLiveData<Resource<BaseResultModel>> result) {
        this.result = result;
    }

    @Override
    public void onFailure(final Call<BaseResultModel> call, final Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // No reply means no body, so data is null. NETWORK rather than ERROR lets observers tell a
        // lost connection from a server refusal.
        this.result.postValue(new Resource<BaseResultModel>(Status.NETWORK, null, "Cannot connect Server"));
    }

    @Override
    public void onResponse(final Call<BaseResultModel> call, final Response<BaseResultModel> response) {
        Resource resource;
        MutableLiveData<Resource<BaseResultModel>> target;
        // A null body fails this test and falls through to the generic ERROR branch below.
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {
            final BaseResultModel baseResultModel = (BaseResultModel)response.body();
            String code = null;
            if (baseResultModel != null) {
                final ResponseStatus responseStatus = baseResultModel.getResponseStatus();
                if (responseStatus != null) {
                    code = responseStatus.getCode();
                }
            }
            // code stays null when the body has no responseStatus, so a reply with code "00001" or
            // with no code takes the ERROR path. Success returns early, which skips the shared
            // post at the end.
            if (Intrinsics.areEqual(code, "00000")) {
                this.result.postValue(new Resource<BaseResultModel>(Status.SUCCESS, response.body(), null));
                return;
            }
            final Status error = Status.ERROR;
            final String s = "msg";
            target = this.result;
            final BaseResultModel baseResultModel2 = (BaseResultModel)response.body();
            String message2;
            if (baseResultModel2 != null) {
                final ResponseStatus responseStatus2 = baseResultModel2.getResponseStatus();
                if (responseStatus2 == null) {
                    message2 = null;
                }
                else {
                    message2 = responseStatus2.getMessage();
                }
            }
            else {
                message2 = null;
            }
            String message;
            // A missing server message becomes an empty string, so createRequest never receives
            // null for it.
            if ((message = message2) == null) {
                message = "";
            }
            resource = AppUtils.createRequest(message, s, error, response.body(), message);
        }
        else {
            // Reached when the reply is rejected or has no body. No data is attached, and the text
            // comes from the reply itself rather than from a status block.
            resource = new Resource<BaseResultModel>(Status.ERROR, null, AppUtils.getResponseMessage(response, "response.message()", "msg"));
            target = this.result;
        }
        target.postValue(resource);
    }
}
