/*
 * Feeds the result of a GetConfirmBuySellResultModel request into a LiveData as a Resource. There
 * are three outcomes. A call that never completes gives NETWORK. A response AppUtils accepts, with
 * a body whose status code is "00000", gives SUCCESS with that body. Any other status code gives
 * ERROR, still carrying the body. Responses AppUtils rejects, or responses with no body, give
 * ERROR without data.
 */
package app.api.callback2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.errors.Resource;
import app.errors.Status;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.buysell.Model.GetConfirmBuySellResultModel;
import androidx.lifecycle.MutableLiveData;

public final class GetConfirmBuySellCallback implements Callback<GetConfirmBuySellResultModel> {

    /**
     * Each callback invocation posts one value here. If two posts land before the main thread
     * runs, LiveData delivers only the later one.
     */
    public final MutableLiveData<Resource<GetConfirmBuySellResultModel>> liveData;

    public GetConfirmBuySellCallback(MutableLiveData<Resource<GetConfirmBuySellResultModel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<GetConfirmBuySellResultModel> call, Throwable t) {
        // NETWORK is always sent with an empty message; the Throwable is ignored.
        String msg = "";
        liveData.postValue(new Resource<GetConfirmBuySellResultModel>(Status.NETWORK, null, msg));
    }

    @Override
    public void onResponse(Call<GetConfirmBuySellResultModel> call, Response<GetConfirmBuySellResultModel> response) {

        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {

            GetConfirmBuySellResultModel baseModel = response.body();
            Resource resource;

            // response status code "00000" means success
            if (Intrinsics.areEqual(baseModel != null && baseModel.getResponseStatus() != null ? baseModel.getResponseStatus().getCode() : null, "00000")) {
                resource = new Resource<GetConfirmBuySellResultModel>(Status.SUCCESS, response.body(), null);
                liveData.postValue(resource);
                return;
            } else {
                // A status code of "99" with message "x" would post ERROR holding "x" and the
                // body. If the message is missing, "" is used instead.
                String msg = baseModel != null && baseModel.getResponseStatus() != null && baseModel.getResponseStatus().getMessage() != null
                        ? baseModel.getResponseStatus().getMessage()
                        : "";
                resource = AppUtils.createRequest(msg, "msg", Status.ERROR, response.body(), msg);
                liveData.postValue(resource);
            }
        } else {
            // Covers both an unaccepted response and an accepted one with a null body. The message
            // comes from AppUtils, not from any body.
            String msgSystemError = AppUtils.getResponseMessage(response, "response.message()", "msg");
            Resource resource = new Resource<GetConfirmBuySellResultModel>(Status.ERROR, null, msgSystemError);
            liveData.postValue(resource);
        }
    }
}
