/*
 * Carries an int code and a message for download failures and can cross a Parcel: writeToParcel
 * writes the code then the message, and CREATOR rebuilds the exception through the Parcel
 * constructor, which reads them in the same order.
 */
package com.fn.adsdk.exception;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A download error with its code. Parcelable, because it crosses the download service's Binder.
 */
public class DownloadException extends Exception implements Parcelable {

    public int errorCode;
    public String errorMessage;

    public DownloadException() {
    }

    public DownloadException(int errorCode, String errorMessage) {
        // getMessage gets a "[d-ex]:" prefix while errorMessage keeps the bare text; e.g.
        // "timeout" gives getMessage "[d-ex]:timeout" and errorMessage "timeout".
        super("[d-ex]:" + errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public DownloadException(int errorCode, Throwable cause) {
        // A null cause gives an empty message; a cause without a message gives errorMessage null
        // and getMessage "[d-ex]:null".
        this(errorCode, cause == null ? "" : cause.getMessage());
    }

    protected DownloadException(Parcel in) {
        // Must read in the order writeToParcel writes; changing one order without the other mixes
        // up the fields.
        this(in.readInt(), in.readString());
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorCode);
        // Only the code and message are written; the cause and stack trace are not carried across.
        dest.writeString(errorMessage);
    }

    public static final Creator<DownloadException> CREATOR = new Creator<DownloadException>() {
        @Override
        public DownloadException createFromParcel(Parcel in) {
            return new DownloadException(in);
        }

        @Override
        public DownloadException[] newArray(int size) {
            return new DownloadException[size];
        }
    };
}
