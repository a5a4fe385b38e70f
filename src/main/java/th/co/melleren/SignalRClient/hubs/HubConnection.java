package th.co.melleren.SignalRClient.hubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import th.co.melleren.SignalRClient.Logger;
import th.co.melleren.SignalRClient.SignalRFuture;
import th.co.melleren.SignalRClient.transport.ServerSentEventsTransport;

/**
 * A SignalR 2 hub connection to the endpoint at url, used as given (for example
 * "https://host/signalr"). Create the hub proxies before start; the server's hub messages
 * {"M":[{"H":hub,"M":method,"A":[args]}]} go to the proxies' subscriptions, while other messages,
 * such as the keep-alive {}, are ignored.
 */
public class HubConnection {

	private final String mUrl;
	private final Logger mLogger = message -> System.err.println("SignalR: " + message);
	private final Map<String, HubProxy> mHubs = new HashMap<String, HubProxy>();
	private ServerSentEventsTransport mTransport;

	public HubConnection(String url) {
		mUrl = url.endsWith("/") ? url : url + "/";
	}

	public HubProxy createHubProxy(String hubName) {
		HubProxy proxy = new HubProxy();
		mHubs.put(hubName.toLowerCase(Locale.US), proxy);
		return proxy;
	}

	public Logger getLogger() {
		return mLogger;
	}

	/**
	 * Connects through the transport; the future completes once the server has initialized the
	 * connection, or fails with the reason it could not.
	 */
	public SignalRFuture<Void> start(ServerSentEventsTransport transport) {
		mTransport = transport;
		JsonArray connectionData = new JsonArray();
		for (String hubName : mHubs.keySet()) {
			JsonObject hub = new JsonObject();
			hub.addProperty("name", hubName);
			connectionData.add(hub);
		}
		return transport.start(mUrl, connectionData.toString(), this::onReceived);
	}

	private void onReceived(String data) {
		JsonObject message = new JsonParser().parse(data).getAsJsonObject();
		if (!message.has("M")) {
			return;
		}
		for (JsonElement element : message.getAsJsonArray("M")) {
			JsonObject invocation = element.getAsJsonObject();
			HubProxy proxy = mHubs.get(invocation.get("H").getAsString().toLowerCase(Locale.US));
			if (proxy == null) {
				continue;
			}
			JsonArray args = invocation.getAsJsonArray("A");
			JsonElement[] argArray = new JsonElement[args.size()];
			for (int i = 0; i < argArray.length; i++) {
				argArray[i] = args.get(i);
			}
			String method = invocation.get("M").getAsString();
			try {
				proxy.invokeEvent(method, argArray);
			} catch (Exception e) {
				mLogger.log("Handler of " + method + " failed: " + e);
			}
		}
	}

	/**
	 * Closes the connection; the server is not told.
	 */
	public void disconnect() {
		if (mTransport != null) {
			mTransport.abort();
		}
	}

	/**
	 * Stops the connection by closing it.
	 */
	public void stop() {
		disconnect();
	}
}
