/*
 * Converts the reply to a trade-history buy/sell request into a Resource on a LiveData supplied at
 * construction. The transport error path posts NETWORK. The response path relies on AppUtils to
 * judge the HTTP response. It then inspects the body's status code, so a well-formed reply can
 * still surface as ERROR. Each path posts once and keeps no other state.
 */
package app.api.callback2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.errors.Resource;
import app.errors.Status;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.buysell.Model.GetGoldTradeHistoryBuySellResultModel;
import androidx.lifecycle.MutableLiveData;

public final class GetGoldTradeHistoryBuySellCallback implements Callback<GetGoldTradeHistoryBuySellResultModel> {

    /**
     * Final and public. The owner observes it and reacts to each Resource's Status.
     */
    public final MutableLiveData<Resource<GetGoldTradeHistoryBuySellResultModel>> liveData;

    public GetGoldTradeHistoryBuySellCallback(MutableLiveData<Resource<GetGoldTradeHistoryBuySellResultModel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<GetGoldTradeHistoryBuySellResultModel> call, Throwable t) {
        // Nothing about the cause of the failure reaches observers.
        String msg = "";
        liveData.postValue(new Resource<GetGoldTradeHistoryBuySellResultModel>(Status.NETWORK, null, msg));
    }

    @Override
    public void onResponse(Call<GetGoldTradeHistoryBuySellResultModel> call, Response<GetGoldTradeHistoryBuySellResultModel> response) {

        // Both conditions must hold. An accepted response with an empty body is treated like a
        // rejected one and handled by the outer else.
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {

            GetGoldTradeHistoryBuySellResultModel responseModel = response.body();
            Resource resource;

            // response status code "00000" means success
            if (Intrinsics.areEqual(responseModel != null && responseModel.getResponseStatus() != null ? responseModel.getResponseStatus().getCode() : null, "00000")) {
                resource = new Resource<GetGoldTradeHistoryBuySellResultModel>(Status.SUCCESS, response.body(), null);
                liveData.postValue(resource);
                return;
            } else {
                // The body-level message is used, with "" as the fallback. Both the message and
                // the body are handed to AppUtils.createRequest, which builds the ERROR resource.
                String msg = responseModel != null && responseModel.getResponseStatus() != null && responseModel.getResponseStatus().getMessage() != null
                        ? responseModel.getResponseStatus().getMessage()
                        : "";
                resource = AppUtils.createRequest(msg, "msg", Status.ERROR, response.body(), msg);
                liveData.postValue(resource);
            }
        } else {
            // No body is available or usable here, so the Resource carries null data and AppUtils'
            // message.
            String msgSystemError = AppUtils.getResponseMessage(response, "response.message()", "msg");
            Resource resource = new Resource<GetGoldTradeHistoryBuySellResultModel>(Status.ERROR, null, msgSystemError);
            liveData.postValue(resource);
        }
    }
}
