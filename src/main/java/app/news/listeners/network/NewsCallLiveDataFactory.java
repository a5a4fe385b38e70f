/*
 * Wraps a Retrofit call in a LiveData that receives a Resource once the call completes;
 * NewsResponseCallback posts the outcome.
 */
package app.news.listeners.network;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.errors.Resource;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

import th.co.melleren.News.Model.NewsContentResultModel;

/**
 * A final class NewsCallLiveDataFactory.
 */
public final class NewsCallLiveDataFactory {
    /**
     * Converts a Call object to a LiveData object.
     */
    public final LiveData<Resource<NewsContentResultModel>> toLiveData(Call<NewsContentResultModel> call) {
        Intrinsics.checkNotNullParameter(call, "call");
        MutableLiveData result = new MutableLiveData();
        call.enqueue(new NewsResponseCallback(result));
        // The LiveData is returned before the call finishes, and it holds no value until the
        // callback posts one.
        return result;
    }
}
