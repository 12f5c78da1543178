/*
 * Download exception holding only a reason string. It relies on the superclass's no-argument
 * constructor, so no code or message is set here.
 */
package com.fn.adsdk.exception;

public class ReasonException extends DownloadException {

    public String reason;

    public ReasonException(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
