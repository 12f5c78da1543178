/*
 * Uses MessageDigest for both inputs: hash digests a string's UTF-8 bytes in one call, fileMd5
 * streams a file through the digest in 8 KB blocks, and both turn the 16-byte result into text
 * with toHex.
 */
package com.fn.adsdk.hash;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 in lower-case hex, of a string or a file; null when it cannot be computed.
 */
public final class Md5Utils {

    private Md5Utils() {
    }

    public static String hash(String text) {
        if (text == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return toHex(digest.digest(text.getBytes("UTF-8")));
        } catch (Exception e) {
            return null;
        }
    }

    public static String fileMd5(File file) {
        // A null path, a missing file or a directory gives null without opening anything.
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            return null;
        } finally {
            // The stream is closed on every path, and a failing close is ignored so the value
            // already chosen is still returned.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff turns a negative byte into 0 to 255 and %02x pads to two digits,
            // so the byte 0x0a becomes "0a" and a 16-byte digest gives 32 characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
