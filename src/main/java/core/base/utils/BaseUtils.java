package core.base.utils;

import core.base.security.MD5;

public class BaseUtils {

    /**
     * The request signature of text: its MD5 hex digest.
     */
    public static String encrypt(String text) {
        return MD5.encode(text);
    }
}
