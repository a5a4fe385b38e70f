/*
 * Uses the same model type as GetGoldTradeHistoryCallback and handles it the same way. A failed
 * call posts NETWORK. An accepted response with a body posts SUCCESS when its status code is
 * exactly "00000", and otherwise ERROR with the body. A rejected or empty response posts ERROR
 * with no data. The LiveData given to the constructor is the only channel to callers.
 */
package app.api.callback2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.errors.Resource;
import app.errors.Status;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel;
import androidx.lifecycle.MutableLiveData;

public final class GetGoldTradeHistoryResultCallback implements Callback<GetGoldTradeHistoryResultModel> {

    /**
     * Posts go through postValue, so this callback may run off the main thread without breaking
     * LiveData's threading rule.
     */
    public final MutableLiveData<Resource<GetGoldTradeHistoryResultModel>> liveData;

    public GetGoldTradeHistoryResultCallback(MutableLiveData<Resource<GetGoldTradeHistoryResultModel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<GetGoldTradeHistoryResultModel> call, Throwable t) {
        // The Throwable is discarded, leaving NETWORK with null data and "".
        String msg = "";
        liveData.postValue(new Resource<GetGoldTradeHistoryResultModel>(Status.NETWORK, null, msg));
    }

    @Override
    public void onResponse(Call<GetGoldTradeHistoryResultModel> call, Response<GetGoldTradeHistoryResultModel> response) {

        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {

            GetGoldTradeHistoryResultModel baseModel = response.body();
            Resource resource;

            // response status code "00000" means success
            if (Intrinsics.areEqual(baseModel != null && baseModel.getResponseStatus() != null ? baseModel.getResponseStatus().getCode() : null, "00000")) {
                resource = new Resource<GetGoldTradeHistoryResultModel>(Status.SUCCESS, response.body(), null);
                liveData.postValue(resource);
                return;
            } else {
                // Missing pieces collapse to "". For example, a status with code "E2" and message
                // "denied" posts ERROR with "denied" and the body.
                String msg = baseModel != null && baseModel.getResponseStatus() != null && baseModel.getResponseStatus().getMessage() != null
                        ? baseModel.getResponseStatus().getMessage()
                        : "";
                resource = AppUtils.createRequest(msg, "msg", Status.ERROR, response.body(), msg);
                liveData.postValue(resource);
            }
        } else {
            // This covers both a response AppUtils rejects and a null body.
            String msgSystemError = AppUtils.getResponseMessage(response, "response.message()", "msg");
            Resource resource = new Resource<GetGoldTradeHistoryResultModel>(Status.ERROR, null, msgSystemError);
            liveData.postValue(resource);
        }
    }
}
