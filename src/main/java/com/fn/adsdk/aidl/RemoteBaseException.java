/*
 * Parcelable holder of an error code and message, used to carry a download error across a Binder;
 * writeToParcel stores both fields and CREATOR rebuilds them.
 */
package com.fn.adsdk.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A download error as it crosses the Binder: code and message.
 */
public class RemoteBaseException implements Parcelable {

    public int errorCode;
    public String errorMessage;

    public RemoteBaseException() {
    }

    /**
     * Reads in the order writeToParcel writes, code then message; changing one order without the
     * other garbles both fields.
     */
    protected RemoteBaseException(Parcel in) {
        errorCode = in.readInt();
        errorMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorCode);
        dest.writeString(errorMessage);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    public static final Creator<RemoteBaseException> CREATOR = new Creator<RemoteBaseException>() {
        @Override
        public RemoteBaseException createFromParcel(Parcel in) {
            return new RemoteBaseException(in);
        }

        @Override
        public RemoteBaseException[] newArray(int size) {
            return new RemoteBaseException[size];
        }
    };
}
