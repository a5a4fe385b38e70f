/*
 * Maps each result of a CalculateProfitLossResultModel request onto a Resource for observers of a
 * shared LiveData. onFailure covers transport errors with a NETWORK status. onResponse first asks
 * AppUtils whether the response is acceptable and has a body. It then reads the status code inside
 * the body to choose SUCCESS or ERROR. Otherwise it reports ERROR with no data.
 */
package app.api.callback2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.errors.Resource;
import app.errors.Status;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.buysell.Model.CalculateProfitLossResultModel;
import androidx.lifecycle.MutableLiveData;

public final class CalculateProfitLossCallback implements Callback<CalculateProfitLossResultModel> {

    /**
     * Supplied by the constructor and never replaced. Whoever created this callback reads results
     * from it.
     */
    public final MutableLiveData<Resource<CalculateProfitLossResultModel>> liveData;

    public CalculateProfitLossCallback(MutableLiveData<Resource<CalculateProfitLossResultModel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<CalculateProfitLossResultModel> call, Throwable t) {
        // The failure's cause is not kept, so an observer cannot tell a timeout from any other
        // transport error.
        String msg = "";
        liveData.postValue(new Resource<CalculateProfitLossResultModel>(Status.NETWORK, null, msg));
    }

    @Override
    public void onResponse(Call<CalculateProfitLossResultModel> call, Response<CalculateProfitLossResultModel> response) {

        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {

            CalculateProfitLossResultModel baseModel = response.body();
            Resource resource;

            // response status code "00000" means success
            if (Intrinsics.areEqual(baseModel != null && baseModel.getResponseStatus() != null ? baseModel.getResponseStatus().getCode() : null, "00000")) {
                resource = new Resource<CalculateProfitLossResultModel>(Status.SUCCESS, response.body(), null);
                liveData.postValue(resource);
                return;
            } else {
                // The body's own message is preferred, with "" when any link in the chain is null.
                // The body still goes into the ERROR resource, so observers can read its other
                // fields.
                String msg = baseModel != null && baseModel.getResponseStatus() != null && baseModel.getResponseStatus().getMessage() != null
                        ? baseModel.getResponseStatus().getMessage()
                        : "";
                resource = AppUtils.createRequest(msg, "msg", Status.ERROR, response.body(), msg);
                liveData.postValue(resource);
            }
        } else {
            // A rejected response or a missing body lands here with null data.
            String msgSystemError = AppUtils.getResponseMessage(response, "response.message()", "msg");
            Resource resource = new Resource<CalculateProfitLossResultModel>(Status.ERROR, null, msgSystemError);
            liveData.postValue(resource);
        }
    }
}
