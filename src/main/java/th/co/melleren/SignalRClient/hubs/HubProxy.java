package th.co.melleren.SignalRClient.hubs;

import com.google.gson.JsonElement;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One hub of a connection. Method names are matched without regard to case.
 */
public class HubProxy {

	private final Map<String, Subscription> mSubscriptions = new ConcurrentHashMap<String, Subscription>();

	/**
	 * Returns the subscription to the named method, the same one each time until it is removed.
	 */
	public Subscription subscribe(String eventName) {
		return mSubscriptions.computeIfAbsent(eventName.toLowerCase(Locale.US), name -> new Subscription());
	}

	public void removeSubscription(String eventName) {
		mSubscriptions.remove(eventName.toLowerCase(Locale.US));
	}

	void invokeEvent(String eventName, JsonElement[] args) throws Exception {
		Subscription subscription = mSubscriptions.get(eventName.toLowerCase(Locale.US));
		if (subscription != null) {
			subscription.onReceived(args);
		}
	}
}
