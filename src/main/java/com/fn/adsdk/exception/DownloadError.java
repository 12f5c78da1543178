/*
 * A Throwable, not an Exception subclass, whose message is also kept in the public description
 * field.
 */
package com.fn.adsdk.exception;

/**
 * the throwable of the download
 */
public class DownloadError extends Throwable{
    public String description;

    public DownloadError(String detailMessage) {
        super(detailMessage);
        description = detailMessage;
    }

    public String getDescription() {
        return description;
    }
}
