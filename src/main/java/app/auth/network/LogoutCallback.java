/*
 * Reports that a logout attempt has finished by posting true to the given LiveData on a response
 * of any status and on a transport failure alike; the body is not read.
 */
package app.auth.network;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import th.co.melleren.Model.BaseResultModel;

public final class LogoutCallback implements Callback<BaseResultModel> {
    @NotNull
    public final MutableLiveData<Boolean> observable;

    public LogoutCallback(@NotNull MutableLiveData<Boolean> observable) {
        super();
        this.observable = observable;
    }

    @Override
    public void onResponse(@NotNull Call<BaseResultModel> call, @NotNull Response<BaseResultModel> response) {
        observable.postValue(true);
    }

    @Override
    public void onFailure(@NotNull Call<BaseResultModel> call, @NotNull Throwable t) {
        observable.postValue(true);
    }
}
