/*
 * Checks that GetR2Callback passes on the r1 it was built with, together with the r2 from the
 * reply, only for the success status, and reports an error otherwise. The ResultCallback records
 * each outcome into seen, which is cleared before each case.
 */
package app.errors;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.mobile.core.callback.ResultCallback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import th.co.melleren.Connection.RetrofitApi;
import th.co.melleren.Model.GetR2ResultModel;
import th.co.melleren.Model.ResponseStatus;

/** The key exchange hands r1 and the server's r2 on, or an error, to the request that waits. */
@RunWith(RobolectricTestRunner.class)
public class GetR2CallbackTest {
    private final StringBuilder seen = new StringBuilder();
    private final GetR2Callback callback = new GetR2Callback(new ResultCallback() {
        @Override
        public void onSuccess(String r1, String r2) {
            seen.append("success ").append(r1).append(' ').append(r2);
        }

        @Override
        public void onError(String message) {
            seen.append("error ").append(message);
        }
    }, "r1value");
    private final Call<GetR2ResultModel> call = new Retrofit.Builder().baseUrl("https://api.service.example/api/")
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(RetrofitApi.class).postGetR2(new HashMap<>(), "r1value");

    private String reply(String code) {
        seen.setLength(0);
        // Response.success builds a 200 reply whose HTTP message is "OK".
        callback.onResponse(call, Response.success(new GetR2ResultModel(new ResponseStatus(code, "", ""),
                new GetR2ResultModel.Result("r2value"))));
        return seen.toString();
    }

    @Test
    public void passesR1AndR2OnlyForSuccess() {
        assertEquals("success r1value r2value", reply("00000"));
        // Both failure codes report "OK", which is the HTTP message, not the empty status message.
        assertEquals("error OK", reply("10011"));
        assertEquals("error OK", reply("20001"));
        seen.setLength(0);
        // An IOException without a message leaves only "error " in seen.
        callback.onFailure(call, new IOException());
        assertEquals("error ", seen.toString());
    }
}
