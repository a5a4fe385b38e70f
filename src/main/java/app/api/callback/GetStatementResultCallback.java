/*
 * Maps a Retrofit result for a GetStatementResultModel onto a Resource posted to the LiveData
 * supplied by the caller, using the same code mapping as BaseResultCallback. A body whose status
 * code is "00000" yields SUCCESS and "30004" yields FORCE_UPDATE, both carrying the body; other
 * codes yield an ERROR from AppUtils.createRequest with the body attached. Rejected responses and
 * null bodies yield ERROR without data, and transport failures yield NETWORK.
 */
package app.api.callback;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import app.errors.Resource;
import app.errors.Status;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import th.co.melleren.Model.GetStatementResultModel;
import th.co.melleren.Model.ResponseStatus;

import app.util.AppUtils;

public final class GetStatementResultCallback implements Callback<GetStatementResultModel> {

    public final MutableLiveData<Resource<GetStatementResultModel>> result;

    public GetStatementResultCallback(MutableLiveData<Resource<GetStatementResultModel>> result) {
        this.result = result;
    }

    @Override
    public void onResponse(Call<GetStatementResultModel> call, Response<GetStatementResultModel> response) {
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {
            GetStatementResultModel model = response.body();
            ResponseStatus responseStatus = model != null ? model.getResponseStatus() : null;
            String code = responseStatus != null ? responseStatus.getCode() : null;
            if (Objects.equals(code, "00000")) {
                this.result.postValue(new Resource<>(Status.SUCCESS, response.body(), null));
            } else if (Objects.equals(code, "30004")) {
                result.postValue(new Resource<>(Status.FORCE_UPDATE, response.body(), null));
            } else {
                String message = responseStatus != null ? responseStatus.getMessage() : null;
                // A null message is replaced with an empty string, which createRequest receives as
                // both its first and last argument.
                if (message == null) {
                    message = "";
                }
                this.result.postValue(AppUtils.createRequest(
                        message,
                        "msg",
                        Status.ERROR,
                        response.body(),
                        message));
            }
        } else {
            this.result.postValue(new Resource<>(Status.ERROR, null,
                    AppUtils.getResponseMessage(response, "response.message()", "msg")));
        }
    }

    @Override
    public void onFailure(Call<GetStatementResultModel> call, Throwable t) {
        // The Throwable is not read; observers get NETWORK with null data and an empty message, so
        // no cause reaches them.
        result.postValue(new Resource<>(Status.NETWORK, null, ""));
    }
}
