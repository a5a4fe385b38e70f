package th.co.melleren.SignalRClient;

/**
 * A handler that receives one value, such as the arguments of a hub message.
 */
public interface Action<T> {
	public void run(T obj) throws Exception;
}
