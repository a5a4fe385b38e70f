/*
 * Keeps string settings in the private "GLOLOTTERY" shared preferences, and every key passes
 * through sha256Hex first, so the stored keys are 64-character hex digests. savePref and the
 * two-argument getPref work as a pair: "authToken" and "realmKey" values are cut in half and
 * stored under the hashes of the key plus "1" and "2", and reading joins the halves back. The
 * typed helpers wrap these calls. The PIN key depends on the saved username, so setUsername must
 * run before setPin and getPin for them to reach the same entry.
 */
package app.errors;

import android.content.Context;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Arrays;

import kotlin.text.Charsets;

/**
 *
 * SecurePrefs
 *
 * Stores the app's settings in the "GLOLOTTERY" shared preferences under SHA-256 hashed keys.
 */


public    final    class SecurePrefs {

    /**
     * Deletes only the entry at the hash of prefkey and commits synchronously, ignoring the
     * boolean that commit returns.
     */
    public static final void removePref(Context context, String prefkey) {
        String key = sha256Hex(prefkey);
		Context appContext = context.getApplicationContext();
		appContext.getSharedPreferences("GLOLOTTERY", Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    /**
     * Ordinary keys are hashed and written once, but split keys commit two entries. Example:
     * "abcdefg" has length 7 and 7/2 is 3, so "abc" goes under sha256Hex("authToken1") and "defg"
     * under sha256Hex("authToken2").
     */
    public static final void savePref(Context context, String prefKey, String value) {
	    if (!TextUtils.equals(prefKey, "authToken") && !TextUtils.equals(prefKey,"realmKey")) {
			prefKey = sha256Hex(prefKey);
		} else {
			// authToken and realmKey are split into two halves stored under separate keys
			String key1 = prefKey + "1";

			String key2 = prefKey + "2";

			String part1prefKey = sha256Hex(key1);
			String part1Value = value.substring(0, value.length() / 2);
			context.getSharedPreferences("GLOLOTTERY", Context.MODE_PRIVATE).edit().putString(part1prefKey, part1Value).commit();
			prefKey = sha256Hex(key2);
			value = value.substring(value.length() / 2, value.length());
		}
	    context.getSharedPreferences("GLOLOTTERY", Context.MODE_PRIVATE).edit().putString(prefKey, value).commit();
    }

    /**
     * A missing, empty or unreadable entry gives "" and never null. For split keys each half is
     * read separately and joined as first plus second, so a missing half leaves just the other
     * one, and nothing stored gives "".
     */
    public static final String getPref(Context context, String prefKey) {
        String result = "";
        if (!TextUtils.equals(prefKey, "authToken") && !TextUtils.equals(prefKey,"realmKey")) {
			String key = sha256Hex(prefKey);

			try {
				String stored = context.getApplicationContext().getSharedPreferences("GLOLOTTERY", Context.MODE_PRIVATE).getString(key, (String)null);
				if (stored != null && stored.length() != 0) {
					result = stored;
				}
			} catch (IllegalStateException e) {
				// keep the empty result
			}
	    } else {
			// the value was stored in two halves, see savePref
			String part1pref = prefKey + "1";
			String part2pref = prefKey + "2";
			String part1 = sha256Hex(part1pref);
			String part1Data;

			try {
				part1Data = context.getApplicationContext().getSharedPreferences("GLOLOTTERY", Context.MODE_PRIVATE).getString(part1, (String)null);
				if (part1Data == null || part1Data.length() == 0) {
					part1Data = "";
				}
			} catch (IllegalStateException e) {
				part1Data = "";
			}

			String part2 = sha256Hex(part2pref);

			try {
				String part2Data = context.getApplicationContext().getSharedPreferences("GLOLOTTERY", Context.MODE_PRIVATE).getString(part2, (String)null);
				if (part2Data != null && part2Data.length() != 0) {
					result = part2Data;
				}
			} catch (IllegalStateException e) {
				// keep the empty second half
			}

			result = part1Data + result;
	    }

		return result;
    }

    /**
     * Returns the non-empty value stored under the hash of prefKey, or defValue otherwise. It does
     * not join split halves, so it suits only ordinary keys.
     */
    public static final String getPref(Context context, String prefKey, String defValue) {
        String key = sha256Hex(prefKey);
        String stored = "";
        try {
            String value = context.getApplicationContext().getSharedPreferences("GLOLOTTERY", Context.MODE_PRIVATE).getString(key, (String)null);
            if (value != null && value.length() != 0) {
                stored = value;
            }
        } catch (IllegalStateException e) {
            // keep the empty value
        }
        if (!TextUtils.isEmpty(stored)) {
            String key2 = sha256Hex(prefKey);
            try {
                String value = context.getApplicationContext().getSharedPreferences("GLOLOTTERY", Context.MODE_PRIVATE).getString(key2, (String)null);
                if (value != null && value.length() != 0) {
                    defValue = value;
                }
            } catch (IllegalStateException e) {
                // keep the default
            }
        }
        return defValue;
    }

    /**
     * With no saved language this comes back as "th".
     */
    public static final String getLang(Context context) {
        String lang = getPref(context, "lang", "th");
	    if (lang == null || lang.length() == 0) {
			return "th";
		}
		return lang;
    }

    /**
     * Unlike getLang, reports an unsaved language as null, so the caller can pick and store its
     * own default.
     */
    public static final String getSavedLang(Context context) {
        String lang = getPref(context, "lang", "");
        if (lang == null || lang.length() == 0) {
            return null;
        }
        return lang;
    }

    public static final String getAuthToken(Context context) {
        return getPref(context, "authToken");
    }


    public static final String getUsername(Context context) {
        return getPref(context, "username");
    }


    /**
     * The key is "PIN" plus the current username, so each user gets a separate entry; with no
     * username the key is plain "PIN".
     */
    public static final String getPin(Context context) {
        return getPref(context, "PIN".concat(getUsername(context)));
    }

    public static final void setAuthToken(Context context, String token) {
        if (token != null) {
            savePref(context, "authToken", token);
        }
    }

    /**
     * A null level is stored as the text "null" through String.valueOf.
     */
    public static final void setUserLevel(Context context, Integer level) {
        savePref(context, "userlevel",String.valueOf(level));
    }


    public static final void setUsername(Context context, String username) {
        savePref(context, "username", username);
    }


    public static final void setPin(Context context, String pin) {
        savePref(context, "PIN".concat(getUsername(context)), pin);
    }

    public static final void setLang(Context context, String lang) {
        savePref(context, "lang", lang);
    }

    /**
     * Each of the 32 digest bytes becomes two lowercase hex digits, because "%02x" formats a Byte
     * as unsigned 8 bits, so the result always has 64 characters and the same input always gives
     * the same key.
     */
    public static final String sha256Hex(String input){
		try {
			byte[] bytes = input.getBytes(Charsets.UTF_8);
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] hash = digest.digest(bytes);
			int length = hash.length;
			String hex = "";
			for (int i = 0; i < length; i++) {
				byte byteValue = hash[i];
				String hexByte = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(byteValue)}, 1));
				hex = hex + hexByte;
			}
			return hex;
		}catch (Throwable th) {
			// rethrow never returns; the throw only satisfies the compiler, and the original
			// Throwable, such as NoSuchAlgorithmException, propagates unwrapped.
			throw rethrow(th);
		}
    }

	// throws a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T{
		throw (T) th;
	}
}
