/*
 * Delivers the outcome of the place order history request to a live data as a single Resource,
 * following the same rules as BaseResultCallback2 for GetPlaceOrderListHistoryResultModel. The
 * body must pass AppUtils.isResponseSuccessful, be non-null and carry the fixed success code to be
 * posted as SUCCESS with the body. Any other code is posted as ERROR with the body's status
 * message, or with an empty string when there is none. A rejected or bodiless response is posted
 * as ERROR with a message from AppUtils.getResponseMessage, and a transport failure as NETWORK
 * with an empty message.
 */
package app.network.callback;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.errors.Resource;
import app.errors.Status;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.ui.placeorder.Model.GetPlaceOrderListHistoryResultModel;

/**
 * Posts the result of the place order history request to the given live data.
 */
public final class PlaceOrderHistoryCallback implements Callback<GetPlaceOrderListHistoryResultModel> {

    /**
     * Shared with the caller; every outcome is posted here, and the latest value wins if several
     * arrive before the main thread runs.
     */
    public final MutableLiveData<Resource<GetPlaceOrderListHistoryResultModel>> observer;

    public PlaceOrderHistoryCallback(MutableLiveData<Resource<GetPlaceOrderListHistoryResultModel>> observer) {
        this.observer = observer;
    }

    @Override
    public void onResponse(Call<GetPlaceOrderListHistoryResultModel> call, Response<GetPlaceOrderListHistoryResultModel> response) {
        MutableLiveData<Resource<GetPlaceOrderListHistoryResultModel>> observer = this.observer;
        Status status;
        Resource<GetPlaceOrderListHistoryResultModel> resource;
        String msg;
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {
            // A null response status yields a null code, and areEqual treats null as unequal to
            // the constant, so such a body is handled as an error.
            if (Intrinsics.areEqual(response.body().getResponseStatus() != null ? response.body().getResponseStatus().getCode() : null, "00000")) {
                // SUCCESS
                status = Status.SUCCESS;
                resource = new Resource<>(status, response.body(), null);
                observer.postValue(resource);
                return;
            }

            // ERROR
            status = Status.ERROR;
            // Stays empty unless the status and its message are both present.
            String msg1 = "";
            if (response.body() != null) {
                if (response.body().getResponseStatus() != null) {
                    if (response.body().getResponseStatus().getMessage() != null) {
                        msg1 = response.body().getResponseStatus().getMessage();
                    }
                }
            }
            msg = msg1;
            resource = AppUtils.createRequest(msg, "msg", status, response.body(), msg1);
            observer.postValue(resource);
            return;
        }

        // ERROR
        status = Status.ERROR;
        msg = AppUtils.getResponseMessage(response, "response.message()", "msg");
        resource = new Resource<>(status, null, msg);
        observer.postValue(resource);
    }

    @Override
    public void onFailure(Call<GetPlaceOrderListHistoryResultModel> call, Throwable t) {
        // The Throwable is not forwarded.
        this.observer.postValue(new Resource<>(Status.NETWORK, null, ""));
    }
}
