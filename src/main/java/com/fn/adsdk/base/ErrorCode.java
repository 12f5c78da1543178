package com.fn.adsdk.base;

import com.fn.adsdk.core.AdError;

/**
 * Makes the SDK's AdError for a failure: the SDK's code, and the network's code and message as
 * the detail.
 */
public final class ErrorCode {

    private ErrorCode() {
    }

    public static AdError get(String code, String networkCode, String networkMessage) {
        return new AdError(code, "", "network error", "code[" + networkCode + "],desc[" + networkMessage + "]");
    }
}
