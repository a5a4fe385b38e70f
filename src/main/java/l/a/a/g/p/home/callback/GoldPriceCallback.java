/*
 * Maps a Retrofit gold price response to a Resource on the LiveData passed in. A body whose status
 * code is "00000" gives SUCCESS with that body. Any other code gives ERROR with the body and the
 * server's message, or "" when that message is absent. A failed HTTP check or a null body gives
 * ERROR with no data and the HTTP message, and a transport failure gives NETWORK with an empty
 * message. The checks and states match those of GoldChartCallback.
 */
package l.a.a.g.p.home.callback;

import androidx.lifecycle.MutableLiveData;

import app.errors.Resource;
import app.errors.Status;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;

import th.co.melleren.Main.ui.pricealert.Model.GetGoldPriceResultModel;
import th.co.melleren.Model.ResponseStatus;

/**
 * Callback for the gold price API response
 */
public final class GoldPriceCallback implements Callback<GetGoldPriceResultModel> {

    /**
     * Receives one posted value for each response or failure.
     */
    public final MutableLiveData<Resource<GetGoldPriceResultModel>> liveData;

    public GoldPriceCallback(MutableLiveData<Resource<GetGoldPriceResultModel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<GetGoldPriceResultModel> call, Response<GetGoldPriceResultModel> response) {
        // A response that passes the HTTP check but has a null body takes the else branch.
        if(AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {
            GetGoldPriceResultModel result = (GetGoldPriceResultModel) response.body();
            String resultCode = null;
            if (result != null) {
                ResponseStatus status = result.getResponseStatus();
                if (status != null) {
                    resultCode = status.getCode();
                }
            }

            String successCode = "00000";
            // A null status or code is not equal to the success code, so it leads to an error.
            if (Intrinsics.areEqual(resultCode, successCode)) {
                liveData.postValue(
                        new Resource(Status.SUCCESS, response.body(), null)
                );
                return;
            }

            MutableLiveData<Resource<GetGoldPriceResultModel>> data = liveData;
            
            // retrieving the message
            String msg = "";
            // Each link in the chain is checked, so a missing status or message leaves msg as "".
            if (response.body() != null) {
                if (((GetGoldPriceResultModel) response.body()).getResponseStatus() != null) {
                    if (((GetGoldPriceResultModel) response.body()).getResponseStatus().getMessage() != null) {
                        msg = ((GetGoldPriceResultModel) response.body()).getResponseStatus().getMessage();
                    }
                }
            }
            // The error Resource keeps the body, so observers can inspect the failed status.
            Resource request = AppUtils.createRequest(msg, "msg", Status.ERROR, response.body(), msg);
            // live data updating
            data.postValue(request);
        } else {

            MutableLiveData<Resource<GetGoldPriceResultModel>> data = liveData;
            // The text comes from response.message(), because no usable body exists here.
            String msg = AppUtils.getResponseMessage(response, "response.message()", "msg");
            Resource request = new Resource(Status.ERROR, null, msg);
            // updating live data
            data.postValue(request);
        }
    }

    @Override
    public void onFailure(Call<GetGoldPriceResultModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // The cause is dropped and only the NETWORK state is posted.
        liveData.postValue(new Resource(Status.NETWORK, null, ""));
    }
}
