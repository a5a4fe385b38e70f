/*
 * Opens the Android key store through the "AndroidKeyStore" provider and checks whether it holds a
 * key under the alias "glo". Failures while loading the store become KeyStoreException2, so
 * callers handle one checked type.
 */
package app.keystore;

import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

public final class KeyStoreHelper {

    public static final KeyStoreHelper INSTANCE = null;
	public static final String KEYSTORE_PROVIDER;

    static {
        Charset.forName("UTF-8");
        KEYSTORE_PROVIDER = "AndroidKeyStore";
    }

	/**
	 * Loading with a null parameter uses the provider's own store with no stream; any exception is
	 * rethrown as KeyStoreException2 with its message, or "" when it has none.
	 */
	public static final KeyStore getKeyStore() throws KeyStoreException2 {
		try {
			KeyStore keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER);
			keyStore.load(null);
			return keyStore;
		} catch (Exception e) {
			String message = e.getMessage();
			if (message == null) {
				message = "";
			}
			throw new KeyStoreException2(message, e, KeyStoreException2.ErrorType.KEYSTORE_EXCEPTION);
		}
	}

	public static final boolean hasKey() throws KeyStoreException2 {
		boolean z;
		try {
			if (getKeyStore().getKey("glo", (char[]) null) != null) {
				z = true;
			} else {
				z = false;
			}
		} catch (NoSuchAlgorithmException e) {
			String message = e.getMessage();
			if (message == null) {
				message = "";
			}
			throw new KeyStoreException2(message, e, KeyStoreException2.ErrorType.KEYSTORE_EXCEPTION);
		} catch (KeyStoreException | UnrecoverableKeyException e2) {
			z = false;
		}

		return z;
	}

}
