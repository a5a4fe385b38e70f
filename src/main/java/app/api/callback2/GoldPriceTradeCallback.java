/*
 * Publishes the result of a GoldPriceTradeResultModel request as a Resource on a LiveData provided
 * by the caller. There are three routes. Transport failure gives NETWORK. An accepted response
 * with a body is split by whether its status code equals "00000". Any other response gives ERROR
 * with null data. Every route posts once, so observers get one value per call.
 */
package app.api.callback2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.errors.Resource;
import app.errors.Status;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.buysell.Model.GoldPriceTradeResultModel;
import androidx.lifecycle.MutableLiveData;

public final class GoldPriceTradeCallback implements Callback<GoldPriceTradeResultModel> {

    /**
     * Held for the callback's lifetime; only postValue writes to it.
     */
    public final MutableLiveData<Resource<GoldPriceTradeResultModel>> liveData;

    public GoldPriceTradeCallback(MutableLiveData<Resource<GoldPriceTradeResultModel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<GoldPriceTradeResultModel> call, Throwable t) {
        // The exception is not passed on; NETWORK carries an empty message.
        String msg = "";
        liveData.postValue(new Resource<GoldPriceTradeResultModel>(Status.NETWORK, null, msg));
    }

    @Override
    public void onResponse(Call<GoldPriceTradeResultModel> call, Response<GoldPriceTradeResultModel> response) {

        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {

            GoldPriceTradeResultModel baseModel = response.body();
            Resource resource;

            // response status code "00000" means success
            if (Intrinsics.areEqual(baseModel != null && baseModel.getResponseStatus() != null ? baseModel.getResponseStatus().getCode() : null, "00000")) {
                resource = new Resource<GoldPriceTradeResultModel>(Status.SUCCESS, response.body(), null);
                liveData.postValue(resource);
                return;
            } else {
                // The body's message is used if present, otherwise "". Both the body and the
                // message go into the ERROR resource.
                String msg = baseModel != null && baseModel.getResponseStatus() != null && baseModel.getResponseStatus().getMessage() != null
                        ? baseModel.getResponseStatus().getMessage()
                        : "";
                resource = AppUtils.createRequest(msg, "msg", Status.ERROR, response.body(), msg);
                liveData.postValue(resource);
            }
        } else {
            // Used when AppUtils rejects the response or the body is null; no data is attached.
            String msgSystemError = AppUtils.getResponseMessage(response, "response.message()", "msg");
            Resource resource = new Resource<GoldPriceTradeResultModel>(Status.ERROR, null, msgSystemError);
            liveData.postValue(resource);
        }
    }
}
