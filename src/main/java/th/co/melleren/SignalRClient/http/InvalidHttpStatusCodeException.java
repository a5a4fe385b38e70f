/*
 * Signals an unacceptable HTTP status. The message puts the code, status text and headers on
 * separate lines.
 */
package th.co.melleren.SignalRClient.http;

public class InvalidHttpStatusCodeException extends Exception {

	private static final long serialVersionUID = 7073157073424850921L;

	public InvalidHttpStatusCodeException(int statusCode, String statusText, String headers) {
		super("Invalid status code: " + statusCode + "\nResponse: " + statusText + "\nHeaders: " + headers);
	}

}
