/*
 * Drives one BaseResultCallback with made-up Retrofit replies and checks the Resource it leaves in
 * a LiveData after each one. The cases run in order: success, force-update and error status codes,
 * then an HTTP error, then a network failure. The Call is built from the real RetrofitApi
 * interface but never executed; it only serves as the callback's argument.
 */
package app.api.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.errors.Resource;
import app.errors.Status;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Model.BaseResultModel;
import th.co.melleren.Model.ResponseStatus;

/** The reply-to-Resource mapping that the app's result callbacks share (checkAppVersion's here). */
@RunWith(RobolectricTestRunner.class)
public class BaseResultCallbackTest {
    private final MutableLiveData<Resource<BaseResultModel>> result = new MutableLiveData<>();
    private final BaseResultCallback callback = new BaseResultCallback(result);
    private final Call<BaseResultModel> call = new Retrofit.Builder().baseUrl("https://api.example/api/")
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(RetrofitApi.class).checkAppVersion(new HashMap<>(), "android", "1.0.10");

    /**
     * The main looper is idled before result is read, so anything the callback posted to the main
     * thread has already run. Each status reply must carry the very same body object as its data.
     */
    private Resource<BaseResultModel> reply(String code, String message) {
        BaseResultModel body = new BaseResultModel(new ResponseStatus(code, message, "INFORMATION"));
        callback.onResponse(call, Response.success(body));
        ShadowLooper.idleMainLooper();
        assertSame(body, result.getValue().data);
        return result.getValue();
    }

    @Test
    public void mapsEachReplyToOneResource() {
        assertEquals(Status.SUCCESS, reply("00000", "done").status);
        assertEquals(Status.FORCE_UPDATE, reply("30004", "update").status);
        // Code 10001 must map to ERROR, with the status message carried as the Resource message.
        Resource<BaseResultModel> error = reply("10001", "Session expired");
        assertEquals(Status.ERROR, error.status);
        assertEquals("Session expired", error.message);

        // A non-2xx reply has no body, so data must be null and the message must be the HTTP
        // response's message.
        Response<BaseResultModel> httpError = Response.error(503, ResponseBody.create("", MediaType.get("text/plain")));
        callback.onResponse(call, httpError);
        ShadowLooper.idleMainLooper();
        assertEquals(Status.ERROR, result.getValue().status);
        assertNull(result.getValue().data);
        assertEquals(httpError.message(), result.getValue().message);

        // A transport failure must yield NETWORK rather than ERROR.
        callback.onFailure(call, new IOException("no route"));

        ShadowLooper.idleMainLooper();
        assertEquals(Status.NETWORK, result.getValue().status);
    }
}
