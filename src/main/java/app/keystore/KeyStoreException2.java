/*
 * Checked exception for key store failures, built from a message and a cause; its constructor also
 * takes an ErrorType.
 */
package app.keystore;

public final class KeyStoreException2 extends Exception {
    public enum ErrorType {
        KEYSTORE_EXCEPTION,
        CRYPTO_EXCEPTION,
        KEYSTORE_NOT_SUPPORTED_EXCEPTION,
        INTERNAL_LIBRARY_EXCEPTION;

        ErrorType() {
        }
    }

	public KeyStoreException2(String detailMessage, Throwable cause, ErrorType type) {
		super(detailMessage, cause);
    }
}
