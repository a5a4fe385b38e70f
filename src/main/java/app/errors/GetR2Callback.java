/*
 * Retrofit callback that maps the getR2 reply onto the ResultCallback it was given. A 2xx reply
 * whose body status code is 00000 yields onSuccess with the stored token and the result's r2. Code
 * 10011 and every other reply yield onError with the HTTP reason phrase.
 */
package app.errors;

import android.text.TextUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import th.co.melleren.Model.GetR2ResultModel;
import th.co.melleren.Model.ResponseStatus;

import kotlin.jvm.internal.Intrinsics;

import app.mobile.core.callback.ResultCallback;
import app.util.AppUtils;

public final class GetR2Callback implements Callback<GetR2ResultModel> {
    public final ResultCallback listener;
    public final String token;

    public GetR2Callback(ResultCallback listener, String token) {
        super();
        this.listener = listener;
        this.token = token;
    }

    /**
     * Transport failures, such as no connection or a body that cannot be converted, reach the
     * listener as an empty message.
     */
    @Override
    public void onFailure(Call<GetR2ResultModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.listener.onError("");
    }

    @Override
    public void onResponse(Call<GetR2ResultModel> call, Response<GetR2ResultModel> response) {
        boolean z = AppUtils.isResponseSuccessful(call, "call", response, "response");
        String code2 = null;
        if (z) {
            GetR2ResultModel body = response.body();
            ResponseStatus responseStatus;
            String code;
            if (body != null && (responseStatus = body.getResponseStatus()) != null) {
                code = responseStatus.getCode();
            } else {
                code = null;
            }
            // Status 10011 ends the exchange with the HTTP reason phrase, not with any text from
            // the body.
            if (TextUtils.equals(code, "10011")) {
                ResultCallback resultCallback = this.listener;
                String message = response.message();
                Intrinsics.checkNotNullExpressionValue(message, "response.message()");
                resultCallback.onError(message);
                return;
            }
        }
        // A null body, status or code makes TextUtils.equals false, so such replies fall through
        // to the error at the end.
        boolean successful = response.isSuccessful();
        String r2Value = "";
        if (successful) {
            GetR2ResultModel body2 = response.body();
            if (body2 != null) {
                ResponseStatus responseStatus2 = body2.getResponseStatus();
                if (responseStatus2 != null) {
                    code2 = responseStatus2.getCode();
                }
            }
            // Example: HTTP 200 with code 00000 but no result object still succeeds, with r2Value
            // left as the empty string.
            if (TextUtils.equals(code2, "00000")) {
                ResultCallback resultCallback2 = this.listener;
                String str = this.token;
                GetR2ResultModel body3 = response.body();
                if (body3 != null) {
                    GetR2ResultModel.Result result = body3.getResult();
                    if (result != null) {
                        String r2 = result.getR2();
                        if (r2 != null) {
                            r2Value = r2;
                        }
                    }
                }
                resultCallback2.onSuccess(str, r2Value);
                return;
            }
        }
        // Any other reply, including non-2xx codes, reports the reason phrase; if reading it
        // throws, an empty message is sent instead.
        try {
            ResultCallback resultCallback3 = this.listener;
            String message2 = response.message();
            Intrinsics.checkNotNullExpressionValue(message2, "response.message()");
            resultCallback3.onError(message2);
        } catch (Exception e) {
            this.listener.onError("");
        }
    }
}
