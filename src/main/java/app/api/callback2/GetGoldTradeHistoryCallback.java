/*
 * Reports the outcome of a request returning GetGoldTradeHistoryResultModel by posting a Resource
 * to a LiveData supplied at construction. A transport failure maps to NETWORK. A response that
 * AppUtils accepts and that has a body is judged by its status code: "00000" maps to SUCCESS, and
 * anything else, null included, maps to ERROR with the body attached. Every other response maps to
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
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryResultModel;
import androidx.lifecycle.MutableLiveData;

public final class GetGoldTradeHistoryCallback implements Callback<GetGoldTradeHistoryResultModel> {

    /**
     * The only state held. Observers of this LiveData receive the single Resource each call
     * produces.
     */
    public final MutableLiveData<Resource<GetGoldTradeHistoryResultModel>> liveData;

    public GetGoldTradeHistoryCallback(MutableLiveData<Resource<GetGoldTradeHistoryResultModel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<GetGoldTradeHistoryResultModel> call, Throwable t) {
        // The empty message means an observer must rely on the NETWORK status alone.
        String msg = "";
        liveData.postValue(new Resource<GetGoldTradeHistoryResultModel>(Status.NETWORK, null, msg));
    }

    @Override
    public void onResponse(Call<GetGoldTradeHistoryResultModel> call, Response<GetGoldTradeHistoryResultModel> response) {

        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {

            GetGoldTradeHistoryResultModel responseModel = response.body();
            Resource resource;

            // response status code "00000" means success
            if (Intrinsics.areEqual(responseModel != null && responseModel.getResponseStatus() != null ? responseModel.getResponseStatus().getCode() : null, "00000")) {
                resource = new Resource<GetGoldTradeHistoryResultModel>(Status.SUCCESS, response.body(), null);
                liveData.postValue(resource);
                return;
            } else {
                // With status code "01" and a null message, this yields "", and ERROR is posted
                // with the body.
                String msg = responseModel != null && responseModel.getResponseStatus() != null && responseModel.getResponseStatus().getMessage() != null
                        ? responseModel.getResponseStatus().getMessage()
                        : "";
                resource = AppUtils.createRequest(msg, "msg", Status.ERROR, response.body(), msg);
                liveData.postValue(resource);
            }
        } else {
            // The message comes from AppUtils.getResponseMessage for the raw response; the data
            // slot is null.
            String msgSystemError = AppUtils.getResponseMessage(response, "response.message()", "msg");
            Resource resource = new Resource<GetGoldTradeHistoryResultModel>(Status.ERROR, null, msgSystemError);
            liveData.postValue(resource);
        }
    }
}
