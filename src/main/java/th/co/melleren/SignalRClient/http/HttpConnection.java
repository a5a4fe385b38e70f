/*
 * Sends a Request and hands its response to the given callback, returning a future.
 */
package th.co.melleren.SignalRClient.http;

public interface HttpConnection {
	public HttpConnectionFuture execute(Request request, HttpConnectionFuture.ResponseCallback callback);
}
