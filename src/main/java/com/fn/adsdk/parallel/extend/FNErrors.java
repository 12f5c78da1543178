/*
 * Static helpers that turn an AdError into the numeric code and the text that the preload wrappers
 * pass to their listener error callbacks.
 */
package com.fn.adsdk.parallel.extend;

import com.fn.adsdk.core.AdError;

/**
 * 错误码格式化
 */
public final class FNErrors {

    public static int parseErrorCode(final AdError adError) {
        //校正不规范的情况（为空/空字符串）
        String code = adError.getCode();
        if (code == null) {
            code = "0";
        } else if (code.equals("")) {
            code = "0";
        }
        // Null and empty codes both become "0", so for them the result is 0.
        return Integer.parseInt(code);
    }

    public static String describe(final AdError adError) {
        // Builds text shaped like "source:message(detail)" from the error's three parts.
        return adError.getSource() + ":" + adError.getMessage() + "(" + adError.getDetail() + ")";
    }


}
