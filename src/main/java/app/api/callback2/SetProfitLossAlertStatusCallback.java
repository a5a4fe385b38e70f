/*
 * Reports the result of the Retrofit call that sets a profit/loss alert status by posting a
 * Resource to the MutableLiveData given at construction. A response that passes
 * AppUtils.isResponseSuccessful and has a body is checked against the success status code. A match
 * posts SUCCESS with the body; a mismatch posts ERROR with the body and the status message.
 * Rejected or bodiless responses post ERROR with AppUtils.getResponseMessage text, and onFailure
 * posts NETWORK.
 */
package app.api.callback2;

import app.errors.Resource;
import app.errors.Status;
import app.util.AppUtils;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import th.co.melleren.Main.ui.buysell.Model.SetProfitLossAlertStatusResultModel;
import th.co.melleren.Model.ResponseStatus;

public final class SetProfitLossAlertStatusCallback implements Callback<SetProfitLossAlertStatusResultModel> {

    public final MutableLiveData<Resource<SetProfitLossAlertStatusResultModel>> liveData;

    public SetProfitLossAlertStatusCallback(MutableLiveData<Resource<SetProfitLossAlertStatusResultModel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<SetProfitLossAlertStatusResultModel> call, Response<SetProfitLossAlertStatusResultModel> response) {
        ResponseStatus status;
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {
            SetProfitLossAlertStatusResultModel body = response.body();
            // When no status is present, has is null, the comparison fails and the branch below
            // runs.
            String has = (body==null || (status = body.getResponseStatus()) == null)?null:status.getCode();
            // "00000" marks a successful result
            if (Intrinsics.areEqual(has, "00000")) {
                liveData.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
                return;
            }
            // Local alias of liveData; it receives the same single post as the other paths.
            MutableLiveData<Resource<SetProfitLossAlertStatusResultModel>> target = liveData;
            SetProfitLossAlertStatusResultModel body2 = response.body();
            String message = "";
            // Example: a status with code "40000" and message null gives message "", so ERROR
            // carries the body and an empty message.
            if (!(body2==null || (status = body2.getResponseStatus()) == null || (has = status.getMessage()) == null)) {
                message = has;
            }
            target.postValue(AppUtils.createRequest(message, "msg", Status.ERROR, response.body(), message));
            return;
        }
        String message = AppUtils.getResponseMessage(response, "response.message()", "msg");
        liveData.postValue(new Resource<>(Status.ERROR, null, message));
    }

    @Override
    public void onFailure(Call<SetProfitLossAlertStatusResultModel> call, Throwable t) {
        liveData.postValue(new Resource<>(Status.NETWORK, null, ""));
    }
}
