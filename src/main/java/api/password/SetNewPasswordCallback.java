/*
 * Converts the set-new-password call's outcome into a Resource of BaseResultModel, posted on a
 * LiveData owned by the caller. Retrofit invokes onFailure when the call cannot complete and
 * onResponse otherwise, and each path posts one value. Success needs an HTTP success, a non-null
 * body and a status code equal to one fixed string, which differs from the forgot-password one.
 */
package api.password;

import androidx.lifecycle.MutableLiveData;

import app.errors.Resource;
import app.errors.Status;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import th.co.melleren.Model.BaseResultModel;
import th.co.melleren.Model.ResponseStatus;

public final class SetNewPasswordCallback implements Callback<BaseResultModel> {
    public final MutableLiveData<Resource<BaseResultModel>> resultLiveData;

    @Override // retrofit2.Callback
    public void onFailure(Call<BaseResultModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Intrinsics.checkNotNullParameter("Cannot connect Server", "msg");
        // Network failures are reported as NETWORK with a fixed message, never the throwable's
        // text.
        this.resultLiveData.postValue(new Resource<>(Status.NETWORK, null, "Cannot connect Server"));
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {
        String str;
        String code;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Non-2xx or bodiless responses post ERROR with null data and the HTTP reason phrase.
        if (!response.isSuccessful() || response.body() == null) {
            String responseMessage = response.message();
            Intrinsics.checkNotNullExpressionValue(responseMessage, "response.message()");
            Intrinsics.checkNotNullParameter(responseMessage, "msg");
            this.resultLiveData.postValue(new Resource<>(Status.ERROR, null, responseMessage));
            return;
        }
        BaseResultModel body = response.body();
        ResponseStatus responseStatus = body == null ? null : body.getResponseStatus();
        if (responseStatus == null || (code = responseStatus.getCode()) == null) {
            str = null;
        } else {
            str = code;
        }
        // A null status or code never matches, so such bodies go to the error branch.
        if (Intrinsics.areEqual(str, "00005")) {
            this.resultLiveData.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
            return;
        }
        MutableLiveData<Resource<BaseResultModel>> mutableLiveData = this.resultLiveData;
        BaseResultModel body2 = response.body();
        ResponseStatus responseStatus2 = body2 == null ? null : body2.getResponseStatus();
        String message = responseStatus2 == null ? null : responseStatus2.getMessage();
        if (message == null) {
            message = "";
        }
        Intrinsics.checkNotNullParameter(message, "msg");
        // Server-side errors keep the body attached so observers can inspect its status; a missing
        // message becomes an empty string.
        mutableLiveData.postValue(new Resource<>(Status.ERROR, body2, message));
    }

    public SetNewPasswordCallback(MutableLiveData<Resource<BaseResultModel>> resultLiveData) {
        this.resultLiveData = resultLiveData;
    }
}
