/*
 * Maps the result of a login request onto a Resource posted to the caller's LiveData, branching
 * the same way as the announcement callback. It posts NETWORK on transport failure and ERROR when
 * the HTTP call or body fails. Otherwise it posts SUCCESS or ERROR according to the body's status
 * code. LoginRepository creates one for each login call it enqueues.
 */
package app.auth.network;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import app.errors.Resource;
import app.errors.Status;
import app.util.AppUtils;

import th.co.melleren.Model.LoginResultModel;
import th.co.melleren.Model.ResponseStatus;

public final class LoginCallback implements Callback<LoginResultModel> {
    @NotNull
    public final MutableLiveData<Resource<LoginResultModel>> liveData;

    public LoginCallback(@NotNull MutableLiveData<Resource<LoginResultModel>> liveData) {
        super();
        this.liveData = liveData;
    }

    @Override
    public void onFailure(@NotNull Call<LoginResultModel> call, @NotNull Throwable t) {
        liveData.postValue(new Resource<>(Status.NETWORK, null, ""));
    }

    @Override
    public void onResponse(@NotNull Call<LoginResultModel> call, @NotNull Response<LoginResultModel> response) {
        // Both checks must pass; a successful HTTP status with no body is handled like an HTTP
        // failure in the else branch.
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {
            LoginResultModel body = response.body();
            ResponseStatus responseStatus = body != null ? body.getResponseStatus() : null;
            String code = responseStatus != null ? responseStatus.getCode() : null;
            if (Intrinsics.areEqual(code, "00000")) {
                liveData.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
            } else {
                String message = responseStatus != null ? responseStatus.getMessage() : null;
                // A null message becomes an empty string, so the error Resource carries a non-null
                // message.
                if (message == null) {
                    message = "";
                }
                liveData.postValue(AppUtils.createRequest(message, "msg", Status.ERROR, response.body(), message));
            }
        } else {
            // The data slot is null here, so observers of an ERROR cannot assume a body is
            // present.
            liveData.postValue(new Resource<>(Status.ERROR, null, AppUtils.getResponseMessage(response, "response.message()", "msg")));
        }
    }
}
