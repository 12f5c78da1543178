package com.fn.adsdk.exception;

/**
 * the exception which is on the network
 */
public class NetworkException extends DownloadException {
    /**
     * baseCode goes unchanged to DownloadException; both Wi-Fi subclasses use 1013.
     */
    public NetworkException(int baseCode, String errorMsg) {
        super(baseCode, errorMsg);
    }
}
