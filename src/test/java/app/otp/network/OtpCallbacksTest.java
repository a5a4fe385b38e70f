/*
 * Checks how the two OTP callbacks turn a back-end reply into a Resource on their LiveData. The
 * request callback gives SUCCESS with the reference code on 00000, and OTP_NOPHONE with the status
 * message on 30008. The send callback counts 00002 as SUCCESS and 00000 as ERROR. Each reply goes
 * straight to onResponse with no Call, and the main looper is run before each read so that a value
 * posted to the main thread has arrived.
 */
package app.otp.network;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.errors.Resource;
import app.errors.Status;
import retrofit2.Response;
import th.co.melleren.Model.BaseResultModel;
import th.co.melleren.Model.ResponseStatus;
import th.co.melleren.OTP.Model.RequestOTPResult;

/** The OTP callbacks use their own codes: 30008 (no phone) on request, 00001/00002 on send. */
@RunWith(RobolectricTestRunner.class)
public class OtpCallbacksTest {
    @Test
    public void requestGivesTheRefCodeOrNoPhone() {
        MutableLiveData<Resource<RequestOTPResult.Result>> liveData = new MutableLiveData<>();
        OtpStatusCallback callback = new OtpStatusCallback(liveData);
        callback.onResponse(null, Response.success(new RequestOTPResult(new ResponseStatus("00000", "", ""),
                new RequestOTPResult.Result("AB12"))));
        ShadowLooper.idleMainLooper();
        assertEquals(Status.SUCCESS, liveData.getValue().status);
        assertEquals("AB12", liveData.getValue().data.getRefCode());
        // An empty result comes with 30008; only the status and the message are checked.
        callback.onResponse(null, Response.success(new RequestOTPResult(new ResponseStatus("30008", "No phone", ""), new RequestOTPResult.Result(""))));
        ShadowLooper.idleMainLooper();
        assertEquals(Status.OTP_NOPHONE, liveData.getValue().status);
        assertEquals("No phone", liveData.getValue().message);
    }

    @Test
    public void sendSucceedsOnlyOnItsOwnCodes() {
        MutableLiveData<Resource<BaseResultModel>> liveData = new MutableLiveData<>();
        OtpSendCallback callback = new OtpSendCallback(liveData);
        callback.onResponse(null, Response.success(new BaseResultModel(new ResponseStatus("00002", "", ""))));
        ShadowLooper.idleMainLooper();
        assertEquals(Status.SUCCESS, liveData.getValue().status);
        // 00000, the success code of the request, is a failure for the send, and the status's
        // message becomes the Resource's message.
        callback.onResponse(null, Response.success(new BaseResultModel(new ResponseStatus("00000", "Wrong OTP", ""))));
        ShadowLooper.idleMainLooper();
        assertEquals(Status.ERROR, liveData.getValue().status);
        assertEquals("Wrong OTP", liveData.getValue().message);
    }
}
