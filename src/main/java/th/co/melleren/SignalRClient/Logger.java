package th.co.melleren.SignalRClient;

/**
 * Where a connection and its transport report what goes wrong after start has returned.
 */
public interface Logger {
	public void log(String message);
}
