/*
 * Delivers the gold price trade response to its observer as a Resource on the supplied LiveData.
 * SUCCESS needs three things together: AppUtils accepting the call, a non-null body and a status
 * code of exactly "00000". A body with a different or missing code still reaches observers, but
 * tagged ERROR with the server message. When the body is absent or the response is rejected, ERROR
 * carries only AppUtils' message. Network failures post NETWORK with an empty message.
 */
package app.network.callback;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.errors.Resource;
import app.errors.Status;
import app.util.AppUtils;

import th.co.melleren.Main.ui.buysell.Model.GoldPriceTradeResultModel;
import th.co.melleren.Model.ResponseStatus;
import kotlin.jvm.internal.Intrinsics;

public final class GoldPriceTradeCallback implements Callback<GoldPriceTradeResultModel> {

    /**
     * Posted to once per callback; the caller keeps the reference to observe results.
     */
    public final MutableLiveData<Resource<GoldPriceTradeResultModel>> liveData;

    public GoldPriceTradeCallback(MutableLiveData<Resource<GoldPriceTradeResultModel>> target) {
        this.liveData = target;
    }

    @Override
    public void onResponse(Call<GoldPriceTradeResultModel> call, Response<GoldPriceTradeResultModel> response) {
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {
            ResponseStatus responseStatus = response.body().getResponseStatus();
            String responseCode = responseStatus != null ? responseStatus.getCode() : null;

            // Intrinsics.areEqual is null-safe, so a body without a status lands in the error
            // branch instead of throwing.
            if (Intrinsics.areEqual(responseCode, "00000"))
                liveData.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
            else {
                ResponseStatus errorStatus = response.body() == null ? null : response.body().getResponseStatus();
                String message = errorStatus != null ? errorStatus.getMessage() : null;
                // An empty string stands in when the server sent no message.
                if (message == null) message = "";
                liveData.postValue(AppUtils.createRequest(
                        message,
                        "msg",
                        Status.ERROR, response.body(),
                        message
                ));
            }
        } else {
            // Data is null here, so observers must not expect a body on this path.
            liveData.postValue(new Resource<>(Status.ERROR, null, AppUtils.getResponseMessage(response, "response.message()", "msg")));
        }
    }

    @Override
    public void onFailure(Call<GoldPriceTradeResultModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        liveData.postValue(new Resource<>(Status.NETWORK, null, ""));
    }
}
