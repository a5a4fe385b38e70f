package th.co.melleren.SignalRClient.transport;

import th.co.melleren.SignalRClient.Action;
import th.co.melleren.SignalRClient.SignalRFuture;

/**
 * Carries a connection's messages from the server.
 */
public interface ClientTransport {
	/**
	 * Negotiates at url (ending in "/") and opens the connection; each message the server sends is
	 * handed to dataHandler. The future completes once the server has initialized the connection.
	 */
	public SignalRFuture<Void> start(String url, String connectionData, Action<String> dataHandler);

	/**
	 * Closes the connection.
	 */
	public void abort();
}
