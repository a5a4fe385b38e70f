/*
 * Turns the outcome of an announcement request into a Resource posted on a LiveData the caller
 * supplies. Transport failures become NETWORK. HTTP or body failures become ERROR with the
 * response message. A parsed body becomes SUCCESS or ERROR depending on its status code. The
 * callback keeps no state beyond that LiveData.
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

import th.co.melleren.Model.GetAnnouncementResultModel;
import th.co.melleren.Model.ResponseStatus;

public final class AnnouncementCallback implements Callback<GetAnnouncementResultModel> {
    @NotNull
    public final MutableLiveData<Resource<GetAnnouncementResultModel>> liveData;

    public AnnouncementCallback(@NotNull MutableLiveData<Resource<GetAnnouncementResultModel>> liveData) {
        super();
        this.liveData = liveData;
    }

    @Override
    public void onFailure(@NotNull Call<GetAnnouncementResultModel> call, @NotNull Throwable t) {
        // Every thrown failure maps to the same value, with null data and an empty message, so
        // observers cannot tell which error occurred.
        liveData.postValue(new Resource<>(Status.NETWORK, null, ""));
    }

    @Override
    public void onResponse(@NotNull Call<GetAnnouncementResultModel> call, @NotNull Response<GetAnnouncementResultModel> response) {
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {
            GetAnnouncementResultModel body = response.body();
            ResponseStatus responseStatus = body != null ? body.getResponseStatus() : null;
            String code = responseStatus != null ? responseStatus.getCode() : null;
            // areEqual is null-safe, so a missing status or code falls into the error branch
            // instead of throwing.
            if (Intrinsics.areEqual(code, "00000")) {
                liveData.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
            } else {
                String message = responseStatus != null ? responseStatus.getMessage() : null;
                if (message == null) {
                    message = "";
                }
                // Unlike the HTTP failure branch, the body is still passed along, so observers can
                // read fields of a rejected response.
                liveData.postValue(AppUtils.createRequest(message, "msg", Status.ERROR, response.body(), message));
            }
        } else {
            liveData.postValue(new Resource<>(Status.ERROR, null, AppUtils.getResponseMessage(response, "response.message()", "msg")));
        }
    }
}
