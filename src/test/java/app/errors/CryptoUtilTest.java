package app.errors;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Request fields go out as AES of the text under a key both sides derive from r1 and r2. */
@RunWith(RobolectricTestRunner.class)
public class CryptoUtilTest {
    @Test
    public void encryptsAFieldWithTheKeyFromR1AndR2() throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest("0123456789abcdefr2-from-server".getBytes(StandardCharsets.UTF_8));
        String key = String.format("%064x", new BigInteger(1, hash)).substring(0, 16);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "AES"));
        byte[] expected = cipher.doFinal("alice".getBytes(StandardCharsets.UTF_8));

        assertEquals(String.format("%032x", new BigInteger(1, expected)),
                CryptoUtil.encrypt("0123456789abcdef", "r2-from-server", "alice"));
    }
}
