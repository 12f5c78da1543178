/*
 * Download exception that carries a second, finer subCode alongside the base code passed to the
 * superclass.
 */
package com.fn.adsdk.exception;

public class StatusCodeException extends DownloadException {

    public final int subCode;

    public StatusCodeException(int baseCode, int subCode, String errorMsg) {
        super(baseCode, errorMsg);
        this.subCode = subCode;
    }

    public int getSubCode() {
        return subCode;
    }
}
