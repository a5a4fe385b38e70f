/*
 * Turns a Retrofit gold chart response into a Resource posted on the LiveData given at
 * construction. The result is SUCCESS with the body when the HTTP check passes, a body exists and
 * its status code is "00000". If a body exists with any other code, the result is ERROR with the
 * body and the server message. If the HTTP check fails or the body is null, the result is ERROR
 * with null data and the HTTP message. A transport failure gives NETWORK with an empty message.
 * postValue lets these run off the main thread.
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

import th.co.melleren.Main.ui.home.Model.GoldChartModelResult;
import th.co.melleren.Model.ResponseStatus;

/**
 * Callback for gold chart API response
 */
public final class GoldChartCallback implements Callback<GoldChartModelResult> {

    /**
     * Every path through this callback posts exactly one value here.
     */
    public final MutableLiveData<Resource<GoldChartModelResult>> liveData;

    public GoldChartCallback(MutableLiveData<Resource<GoldChartModelResult>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<GoldChartModelResult> call, Response<GoldChartModelResult> response) {
        // Because the body is also checked here, a response that passes the HTTP check but has an
        // empty body falls to the else branch.
        if(AppUtils.isResponseSuccessful(call, "call", response, "response")
                && response.body() != null) {
            GoldChartModelResult result = response.body();
            String code = null;
            if (result != null) {
                ResponseStatus status = result.getResponseStatus();
                if (status != null) {
                    code = status.getCode();
                }
            }
            // areEqual compares null-safely, so a missing status gives a null code, which counts
            // as an error.
            final String successCode = "00000";
            if (Intrinsics.areEqual(code, successCode)) {
                // store and update live data
                liveData.postValue(new Resource(Status.SUCCESS, response.body(), null));
                return;
            }
            else {
                MutableLiveData<Resource<GoldChartModelResult>> data = liveData;
                // The message stays "" when the status or its message is absent.
                String respMsg = "";
                GoldChartModelResult respResult1 = response.body();
                if (respResult1 != null && respResult1.getResponseStatus() != null) {
                    // hold response message
                    if (respResult1.getResponseStatus().getMessage() != null) {
                        respMsg = respResult1.getResponseStatus().getMessage();
                    }
                }
                // set live data with request
                Resource result3 = AppUtils.createRequest(respMsg, "msg", Status.ERROR, response.body(), respMsg);
                data.postValue(result3);
            }
        } else {
            MutableLiveData<Resource<GoldChartModelResult>> data = liveData;
            // retrieving error message
            String msg = AppUtils.getResponseMessage(response, "response.message()", "msg");
            Resource result2 = new Resource(Status.ERROR, null, msg);
            data.postValue(result2);
        }
    }

    @Override
    public void onFailure(Call<GoldChartModelResult> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // The Throwable is not forwarded; observers see only NETWORK with an empty message.
        liveData.postValue(new Resource(Status.NETWORK, null, ""));
    }
}
