/*
 * Network exception with code 1013, the same code WifiOnlyException uses; only the type and
 * message tell them apart.
 */
package com.fn.adsdk.exception;

public class ReserveWifiException extends NetworkException {

    public ReserveWifiException() {
        super(1013, "download reserve wifi");
    }
}
