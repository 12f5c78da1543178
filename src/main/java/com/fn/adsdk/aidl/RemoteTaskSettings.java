/*
 * Parcelable holder of a task id with its paused and notification-enabled flags, written as one
 * int followed by two bytes.
 */
package com.fn.adsdk.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The stored settings of a download task as they cross the Binder (depend.TaskInfo).
 */
public class RemoteTaskSettings implements Parcelable {

    public int taskId;
    public boolean paused;
    public boolean notificationEnabled;

    public RemoteTaskSettings() {
    }

    protected RemoteTaskSettings(Parcel in) {
        // Order must match writeToParcel, id then paused then notificationEnabled; swapping the
        // two reads would silently exchange the flags.
        taskId = in.readInt();
        paused = in.readByte() != 0;
        notificationEnabled = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(taskId);
        dest.writeByte((byte) (paused ? 1 : 0));
        dest.writeByte((byte) (notificationEnabled ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field the Parcelable machinery looks up to rebuild single instances
     * and arrays of this type.
     */
    public static final Creator<RemoteTaskSettings> CREATOR = new Creator<RemoteTaskSettings>() {
        @Override
        public RemoteTaskSettings createFromParcel(Parcel in) {
            return new RemoteTaskSettings(in);
        }

        @Override
        public RemoteTaskSettings[] newArray(int size) {
            return new RemoteTaskSettings[size];
        }
    };
}
