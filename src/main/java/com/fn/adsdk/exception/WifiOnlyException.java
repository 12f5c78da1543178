/*
 * Shares code 1013 with ReserveWifiException, so callers must check the type or message to tell
 * the two apart.
 */
package com.fn.adsdk.exception;

public class WifiOnlyException extends NetworkException {

    public WifiOnlyException() {
        super(1013, "download only wifi");
    }
}
