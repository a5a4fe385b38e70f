/*
 * encrypt builds its key text with toHex and hands it to encryptAes. encryptAes encrypts with
 * AES/ECB and PKCS7 padding and returns the cipher bytes as lower-case hex. A missing SHA-256
 * algorithm is rethrown as IllegalStateException.
 */
package app.errors;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    /**
     * Encrypts a request field with the key agreed through getR2: the first 16 hex characters of
     * SHA-256(r1 + r2), lower-cased, as PinRequest derives it.
     */
    public static String encrypt(String r1, String r2, String plain) {
        CryptoUtil cryptoUtil = new CryptoUtil();
        try {
            // The hash is 64 hex characters; the 16 kept are one byte each, giving a 16-byte,
            // 128-bit AES key.
            String hash = cryptoUtil.toHex(MessageDigest.getInstance("SHA-256").digest((r1 + r2).getBytes()));
            return cryptoUtil.encryptAes(plain, hash.substring(0, 16).toLowerCase());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public String encryptAes(String text, String key) {
        String encryptedText = text;

        try {
            // Empty text yields null, and an empty key returns the text unencrypted.
            if (text.length() == 0) {
                return null;
            } else if (key.length() == 0) {
                return encryptedText;
            }

            final byte[] raw = text.getBytes();
            byte[] keyByte = key.getBytes();
            SecretKeySpec secretKey = new SecretKeySpec(keyByte, "AES");

            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            // PKCS7 padding fills out whole 16-byte blocks: 5 bytes of text become 16 bytes of
            // output, and exactly 16 bytes become 32.
            byte[] byteResults = cipher.doFinal(raw);

            StringBuilder encryptedHexText = new StringBuilder();

            //byte to hex
            if (byteResults != null) {

                for (int i = 0; i < byteResults.length; i++) {
                    String hex = Integer.toHexString(byteResults[i] & 0xff);

                    int length = hex.length();
                    // Pads each byte to two hex digits, so the result is twice the cipher length,
                    // for example 32 characters for one block.
                    while (length < 2) {
                        encryptedHexText.append("0");
                        length++;
                    }
                    encryptedHexText.append(hex);
                }
            }

            encryptedText = encryptedHexText.toString();

        } catch (Exception ex) {

        }

        return encryptedText;
    }

    public String toHex(byte[] bytes) {
        StringBuffer hexString = new StringBuffer();

        if (bytes != null) {
            for (int i = 0; i < bytes.length; i++) {

                String hex = Integer.toHexString(bytes[i] & 0xFF);
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
        }

        return hexString.toString();
    }
}
