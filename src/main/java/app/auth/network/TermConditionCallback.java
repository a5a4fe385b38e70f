/*
 * Converts the reply to a terms-and-conditions request into a Resource of
 * GetTermConditionResultModel posted on a shared MutableLiveData. Retrofit reaches onFailure when
 * the call fails outright, which posts NETWORK with "Cannot connect Server". Otherwise it reaches
 * onResponse, which checks acceptance by AppUtils.isResponseSuccessful, a non-null body and a
 * status code of "00000" in that order. Passing all checks posts SUCCESS with the body. An
 * accepted body with another code posts an ERROR built from the server message, and anything else
 * posts an ERROR from AppUtils.getResponseMessage.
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

import th.co.melleren.Model.GetTermConditionResultModel;
import th.co.melleren.Model.ResponseStatus;

public final class TermConditionCallback implements Callback<GetTermConditionResultModel> {
    /**
     * Supplied and observed by the caller. postValue lets the update reach the main thread from
     * any thread.
     */
    public final MutableLiveData<Resource<GetTermConditionResultModel>> result;

    public TermConditionCallback(final MutableLiveData<Resource<GetTermConditionResultModel>> result) {
        this.result = result;
    }

    @Override
    public void onFailure(final Call<GetTermConditionResultModel> call, final Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Data is null because no reply exists.
        this.result.postValue(new Resource<GetTermConditionResultModel>(Status.NETWORK, null, "Cannot connect Server"));
    }

    @Override
    public void onResponse(final Call<GetTermConditionResultModel> call, final Response<GetTermConditionResultModel> response) {
        Resource resource;
        MutableLiveData<Resource<GetTermConditionResultModel>> target;
        // A null body skips the status checks and is reported through the generic ERROR branch.
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {
            final GetTermConditionResultModel getTermConditionResultModel = (GetTermConditionResultModel)response.body();
            String code = null;
            if (getTermConditionResultModel != null) {
                final ResponseStatus responseStatus = getTermConditionResultModel.getResponseStatus();
                if (responseStatus != null) {
                    code = responseStatus.getCode();
                }
            }
            // A body without responseStatus or code leaves code null and so fails here. Only an
            // exact "00000" counts as success, and it returns early so the final post is not
            // reached.
            if (Intrinsics.areEqual(code, "00000")) {
                this.result.postValue(new Resource<GetTermConditionResultModel>(Status.SUCCESS, response.body(), null));
                return;
            }
            final Status error = Status.ERROR;
            final String s = "msg";
            // Both error branches assign target so one postValue at the end covers them.
            target = this.result;
            final GetTermConditionResultModel getTermConditionResultModel2 = (GetTermConditionResultModel)response.body();
            String message2;
            if (getTermConditionResultModel2 != null) {
                final ResponseStatus responseStatus2 = getTermConditionResultModel2.getResponseStatus();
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
            // A null server message is turned into "", so the ERROR still carries a non-null text.
            if ((message = message2) == null) {
                message = "";
            }
            resource = AppUtils.createRequest(message, s, error, response.body(), message);
        }
        else {
            // Rejected replies carry no data, only the reply-level message.
            resource = new Resource<GetTermConditionResultModel>(Status.ERROR, null, AppUtils.getResponseMessage(response, "response.message()", "msg"));
            target = this.result;
        }
        target.postValue(resource);
    }
}
