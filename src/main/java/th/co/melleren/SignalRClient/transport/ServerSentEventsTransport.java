/*
 * Connects to a SignalR 2 server in two HTTP steps on one OkHttpConnection. A negotiate call's
 * JSON reply gives the connection token. From inside that call's callback, a connect call opens
 * the event stream. The future that start returns completes on an "initialized" data line, and
 * fails if the negotiation, the token parsing or the stream fails first. The call futures and
 * mAborted are volatile because OkHttp threads write them while abort may run on another thread.
 */
package th.co.melleren.SignalRClient.transport;

import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okio.BufferedSource;
import th.co.melleren.SignalRClient.Action;
import th.co.melleren.SignalRClient.Logger;
import th.co.melleren.SignalRClient.SignalRFuture;
import th.co.melleren.SignalRClient.http.HttpConnection;
import th.co.melleren.SignalRClient.http.HttpConnectionFuture;
import th.co.melleren.SignalRClient.http.OkHttpConnection;
import th.co.melleren.SignalRClient.http.Request;

/**
 * The SignalR 2 server-sent events transport: negotiate, then one event stream whose "data:" lines
 * carry "initialized" and then the messages.
 */
public class ServerSentEventsTransport {

	private static final String PROTOCOL_VERSION = "1.3";

	private final Logger mLogger;
	private final HttpConnection mHttpConnection = new OkHttpConnection();
	/**
	 * Each call future is set as its call is issued, so abort can cancel whichever call has begun.
	 */
	private volatile HttpConnectionFuture mNegotiation;
	private volatile HttpConnectionFuture mEventStream;
	private volatile boolean mAborted;

	public ServerSentEventsTransport(Logger logger) {
		mLogger = logger;
	}

	/**
	 * Negotiates at url (ending in "/") and opens the event stream; each message is handed to
	 * dataHandler. The future completes once the server has initialized the connection.
	 */
	public SignalRFuture<Void> start(String url, String connectionData, Action<String> dataHandler) {
		SignalRFuture<Void> started = new SignalRFuture<Void>();
		String negotiateUrl = HttpUrl.get(url + "negotiate").newBuilder()
				.addQueryParameter("clientProtocol", PROTOCOL_VERSION)
				.addQueryParameter("connectionData", connectionData)
				.build().toString();
		// Runs on an OkHttp thread. A missing or malformed ConnectionToken throws here, which
		// fails negotiate and, through its error handler, started.
		HttpConnectionFuture negotiate = mHttpConnection.execute(new Request(negotiateUrl), negotiation -> {
			String token = new JsonParser().parse(negotiation.body().string()).getAsJsonObject().get("ConnectionToken").getAsString();
			Request connect = new Request(HttpUrl.get(url + "connect").newBuilder()
					.addQueryParameter("transport", "serverSentEvents")
					.addQueryParameter("connectionToken", token)
					.addQueryParameter("connectionData", connectionData)
					.build().toString());
			connect.addHeader("Accept", "text/event-stream");
			HttpConnectionFuture eventStream = mHttpConnection.execute(connect, stream -> readEvents(stream, started, dataHandler));
			// Stored before the mAborted check: an abort that ran before this store found no
			// stream to cancel, so the check cancels the stream here.
			mEventStream = eventStream;
			if (mAborted) {
				eventStream.cancel();
			}
			// Once "initialized" has arrived, started is already complete and ignores this error.
			// The error is then only logged, unless abort caused it.
			eventStream.onError(error -> {
				started.triggerError(error);
				if (!mAborted) {
					mLogger.log("Event stream closed: " + error);
				}
			});
		});
		mNegotiation = negotiate;
		negotiate.onError(started::triggerError);
		return started;
	}

	private void readEvents(Response stream, SignalRFuture<Void> started, Action<String> dataHandler) throws Exception {
		BufferedSource source = stream.body().source();
		String line;
		// Lines that do not start with "data:", such as blank separators, are skipped; "data: {}"
		// yields "{}".
		while ((line = source.readUtf8Line()) != null) {
			if (!line.startsWith("data:")) {
				continue;
			}
			String data = line.substring("data:".length()).trim();
			if (data.equals("initialized")) {
				started.setResult(null);
			} else {
				dataHandler.run(data);
			}
		}
		// Reaching the end of the stream counts as an error, so the stream's future fails and the
		// close gets logged.
		throw new IOException("The server ended the event stream");
	}

	public void abort() {
		// Set before cancelling, so the errors the cancels cause are not logged.
		mAborted = true;
		for (HttpConnectionFuture call : new HttpConnectionFuture[] { mNegotiation, mEventStream }) {
			if (call != null) {
				call.cancel();
			}
		}
	}
}
