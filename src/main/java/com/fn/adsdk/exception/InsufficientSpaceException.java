/*
 * Download failure with code 1006, carrying the available and required space so that callers can
 * read both numbers.
 */
package com.fn.adsdk.exception;

public class InsufficientSpaceException extends DownloadException {

    public final long availableSpace;
    public final long requiredSpace;

    public InsufficientSpaceException(long availableSpace, long requiredSpace) {
        // The message lists required space first and available space second. For example, (100,
        // 500) yields "required space is : 500 but available space is :100".
        super(1006, String.format("space is not enough required space is : %s but available space is :%s",
                String.valueOf(requiredSpace), String.valueOf(availableSpace)));
        this.availableSpace = availableSpace;
        this.requiredSpace = requiredSpace;
    }

    public long getAvailableSpace() {
        return availableSpace;
    }

    public long getRequiredSpace() {
        return requiredSpace;
    }

}
