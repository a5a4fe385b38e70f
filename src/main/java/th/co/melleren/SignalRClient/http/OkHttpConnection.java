package th.co.melleren.SignalRClient.http;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * HttpConnection over OkHttp. Calls run, and callbacks are called, on OkHttp's threads; reads have
 * no time-out, as an event stream can stay quiet for long. Each instance has its own client, so an
 * event stream left open by one connection never holds up the calls of another.
 */
public class OkHttpConnection implements HttpConnection {

	private final OkHttpClient mClient = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();

	@Override
	public HttpConnectionFuture execute(Request request, HttpConnectionFuture.ResponseCallback callback) {
		okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
		for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
			builder.header(header.getKey(), header.getValue());
		}
		final HttpConnectionFuture future = new HttpConnectionFuture();
		Call call = mClient.newCall(builder.build());
		future.onCancelled(call::cancel);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				future.triggerError(e);
			}

			@Override
			public void onResponse(Call call, Response response) {
				try (Response body = response) {
					if (!response.isSuccessful()) {
						throw new InvalidHttpStatusCodeException(response.code(), response.message(), response.headers().toString());
					}
					callback.onResponse(response);
					future.setResult(null);
				} catch (Exception e) {
					future.triggerError(e);
				}
			}
		});
		return future;
	}
}
