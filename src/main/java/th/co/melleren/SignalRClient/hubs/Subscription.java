package th.co.melleren.SignalRClient.hubs;

import com.google.gson.JsonElement;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import th.co.melleren.SignalRClient.Action;

/**
 * The handlers of one hub method that the server calls on the client.
 */
public class Subscription {

	private final List<Action<JsonElement[]>> mReceived = new CopyOnWriteArrayList<Action<JsonElement[]>>();

	/**
	 * The handler gets the method's arguments, in order, on the transport's reading thread.
	 */
	public void addReceivedHandler(Action<JsonElement[]> handler) {
		mReceived.add(handler);
	}

	void onReceived(JsonElement[] args) throws Exception {
		for (Action<JsonElement[]> handler : mReceived) {
			handler.run(args);
		}
	}
}
