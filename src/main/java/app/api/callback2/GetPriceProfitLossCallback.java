/*
 * Handles a GetPriceProfitLossResultModel response by publishing a Resource to the LiveData held
 * in its field. onFailure reports NETWORK. onResponse checks acceptance and body presence through
 * AppUtils and a null test. It then compares the body's status code with "00000" to choose SUCCESS
 * or ERROR. Anything not accepted becomes ERROR with a message from AppUtils.
 */
package app.api.callback2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.errors.Resource;
import app.errors.Status;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.buysell.Model.GetPriceProfitLossResultModel;
import androidx.lifecycle.MutableLiveData;

public final class GetPriceProfitLossCallback implements Callback<GetPriceProfitLossResultModel> {

    /**
     * The caller's LiveData. Exactly one Resource is posted on each path below.
     */
    public final MutableLiveData<Resource<GetPriceProfitLossResultModel>> liveData;

    public GetPriceProfitLossCallback(MutableLiveData<Resource<GetPriceProfitLossResultModel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<GetPriceProfitLossResultModel> call, Throwable t) {
        // No detail of the failure is forwarded; the message is always empty.
        String msg = "";
        liveData.postValue(new Resource<GetPriceProfitLossResultModel>(Status.NETWORK, null, msg));
    }

    @Override
    public void onResponse(Call<GetPriceProfitLossResultModel> call, Response<GetPriceProfitLossResultModel> response) {

        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {

            GetPriceProfitLossResultModel baseModel = response.body();
            Resource resource;

            // response status code "00000" means success
            if (Intrinsics.areEqual(baseModel != null && baseModel.getResponseStatus() != null ? baseModel.getResponseStatus().getCode() : null, "00000")) {
                resource = new Resource<GetPriceProfitLossResultModel>(Status.SUCCESS, response.body(), null);
                liveData.postValue(resource);
                return;
            } else {
                // The message falls back to "" so ERROR never carries a null message from this
                // branch. The body is kept alongside it.
                String msg = baseModel != null && baseModel.getResponseStatus() != null && baseModel.getResponseStatus().getMessage() != null
                        ? baseModel.getResponseStatus().getMessage()
                        : "";
                resource = AppUtils.createRequest(msg, "msg", Status.ERROR, response.body(), msg);
                liveData.postValue(resource);
            }
        } else {
            // Here the data is null and the message comes from the response itself.
            String msgSystemError = AppUtils.getResponseMessage(response, "response.message()", "msg");
            Resource resource = new Resource<GetPriceProfitLossResultModel>(Status.ERROR, null, msgSystemError);
            liveData.postValue(resource);
        }
    }
}
