/*
 * Receives the outcome of the getR2 exchange: either the token and r2, or an error message.
 */
package app.mobile.core.callback;

public interface ResultCallback {
  void onSuccess(String token, String r2Value);
  void onError(String message);
}
