/*
 * Parcelable holder of a task's thread count, retry count and chunked flag, written as two ints
 * and one byte; the parcel constructor and writeToParcel must keep the same field order.
 */
package com.fn.adsdk.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The configuration of a download task as it crosses the Binder (depend.TaskConfig).
 */
public class RemoteTaskDetail implements Parcelable {

    public int threadCount;
    public int retryCount;
    public boolean chunked;

    public RemoteTaskDetail() {
    }

    protected RemoteTaskDetail(Parcel in) {
        threadCount = in.readInt();
        retryCount = in.readInt();
        // The boolean travels as a byte: writeToParcel stores 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        chunked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(threadCount);
        dest.writeInt(retryCount);
        dest.writeByte((byte) (chunked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RemoteTaskDetail> CREATOR = new Creator<RemoteTaskDetail>() {
        @Override
        public RemoteTaskDetail createFromParcel(Parcel in) {
            return new RemoteTaskDetail(in);
        }

        @Override
        public RemoteTaskDetail[] newArray(int size) {
            return new RemoteTaskDetail[size];
        }
    };
}
