/*
 * Converts the outcome of a Retrofit login call into a Resource of LoginResultModel and hands it
 * to result through i. onFailure reports NETWORK with an empty message. onResponse yields SUCCESS
 * only for an accepted, non-null reply whose status code is "00000". Other accepted replies become
 * an ERROR carrying the server message, and rejected ones become an ERROR from
 * AppUtils.getResponseMessage. Exactly one Resource is passed to i per call outcome.
 */
package app.auth.network;

import b.p.o;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.errors.Resource;
import app.errors.Status;
import app.util.AppUtils;
import f.o.b.d_2;

import th.co.melleren.Model.LoginResultModel;
import th.co.melleren.Model.ResponseStatus;

public final class LoginCallback implements Callback<LoginResultModel> {
    /**
     * Set once at construction. Every Resource this callback builds is passed to it through i.
     */
    public final o<Resource<LoginResultModel>> result;

    public LoginCallback(final o<Resource<LoginResultModel>> result) {
        this.result = result;
    }

    @Override
    public void onFailure(final Call<LoginResultModel> call, final Throwable t) {
        // Both parameters go through d_2.e before anything is delivered.
        d_2.e(call, "call");
        d_2.e(t, "t");
        // The NETWORK resource carries an empty message here rather than descriptive text.
        this.result.i(new Resource<LoginResultModel>(Status.NETWORK, null, ""));
    }

    @Override
    public void onResponse(final Call<LoginResultModel> call, final Response<LoginResultModel> response) {
        Resource resource;
        o<Resource<LoginResultModel>> target;
        if (AppUtils.isResponseSuccessful(call, "call", response, "response") && response.body() != null) {
            final LoginResultModel loginResultModel = (LoginResultModel)response.body();
            String code = null;
            if (loginResultModel != null) {
                final ResponseStatus responseStatus = loginResultModel.getResponseStatus();
                if (responseStatus != null) {
                    code = responseStatus.getCode();
                }
            }
            // code and "00000" are passed to d_2.a. A true result hands SUCCESS to i and returns
            // early, skipping the shared hand-off below.
            if (d_2.a(code, "00000")) {
                this.result.i(new Resource<LoginResultModel>(Status.SUCCESS, response.body(), null));
                return;
            }
            final Status error = Status.ERROR;
            final String s = "msg";
            target = this.result;
            final LoginResultModel loginResultModel2 = (LoginResultModel)response.body();
            String message2;
            if (loginResultModel2 != null) {
                final ResponseStatus responseStatus2 = loginResultModel2.getResponseStatus();
                if (responseStatus2 == null) {
                    message2 = null;
                }
                else {
                    message2 = responseStatus2.getMessage();
                }
            }
            else {
                message2 = null;
            }
            String message;
            // A missing server message becomes "", so createRequest never gets null for it.
            if ((message = message2) == null) {
                message = "";
            }
            resource = AppUtils.createRequest(message, s, error, response.body(), message);
        }
        else {
            // Rejected replies and null bodies both land here, with no data attached.
            resource = new Resource<LoginResultModel>(Status.ERROR, null, AppUtils.getResponseMessage(response, "response.message()", "msg"));
            target = this.result;
        }
        target.i(resource);
    }
}
