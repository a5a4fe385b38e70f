package th.co.melleren.SignalRClient.http;

import okhttp3.Response;
import th.co.melleren.SignalRClient.SignalRFuture;

/**
 * Tracks one HTTP call: completes when the response callback returns, fails when the call or the
 * callback fails, and cancelling closes the call.
 */
public class HttpConnectionFuture extends SignalRFuture<Void> {

	public interface ResponseCallback {
		/**
		 * Reads the response of a call that ended with a 2xx status; the body is closed afterwards.
		 */
		public void onResponse(Response response) throws Exception;
	}
}
