/*
 * Hashes a string with MD5 over its UTF-8 bytes and writes the 16-byte digest as hex, two digits
 * per byte; md5, encrypt and hash each return encode's result unchanged.
 */
package core.base.security;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a UTF-8 string as 32 lowercase hex digits. A null input gives "".
 */
public class MD5 {

    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask turns the signed byte into 0..255, so byte -1 becomes 255 rather than a
                // negative int that toHexString would print as ffffffff.
                int v = b & 0xff;
                // toHexString drops leading zeros, so values below 16 get a '0' first; 10 gives
                // "0a", not "a".
                if (v < 16) {
                    sb.append('0');
                }
                sb.append(Integer.toHexString(v));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Both checked exceptions are rethrown unchecked so callers need no try block; MD5 and
            // UTF-8 are standard on Java platforms.
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String md5(String text) {
        return encode(text);
    }

    public static String encrypt(String text) {
        return encode(text);
    }

    public static String hash(String text) {
        return encode(text);
    }
}
