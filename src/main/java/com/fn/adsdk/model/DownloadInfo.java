/*
 * Carries one download's mutable state between its users, and across processes through Parcel. The
 * Parcel constructor and writeToParcel must read and write the same fields in the same order,
 * since a Parcel carries no field names. setStatus and refreshState both stamp lastModified with
 * the wall clock, so it holds the time of the latest status change or read. Several getters are
 * aliases over one field.
 */
package com.fn.adsdk.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;

/**
 * The state of one download: id, url, where it is saved, bytes done and total, chunks and the
 * notification flags. Parcelable, because it crosses the download service's Binder.
 */
public class DownloadInfo implements Parcelable {

    public int id;
    public String url;
    public String savePath;
    public String fileName;
    public String taskName;
    public String tag;
    public int status;
    public long curBytes;
    public long totalBytes;
    /**
     * These defaults apply only to objects built in code; the Parcel constructor overwrites every
     * field.
     */
    public int chunkCount = 1;
    public long lastModified;
    public boolean showNotification;
    public boolean notificationSuppressed;
    public boolean firstDownload = true;
    public boolean firstSuccess = true;

    public DownloadInfo() {
    }

    public DownloadInfo(int id, String url, String savePath, String fileName) {
        this.id = id;
        this.url = url;
        this.savePath = savePath;
        this.fileName = fileName;
    }

    /**
     * Order here must mirror writeToParcel exactly; adding a field to one side without the other
     * shifts every later read.
     */
    protected DownloadInfo(Parcel in) {
        id = in.readInt();
        url = in.readString();
        savePath = in.readString();
        fileName = in.readString();
        taskName = in.readString();
        tag = in.readString();
        status = in.readInt();
        curBytes = in.readLong();
        totalBytes = in.readLong();
        chunkCount = in.readInt();
        lastModified = in.readLong();
        showNotification = in.readByte() != 0;
        notificationSuppressed = in.readByte() != 0;
        firstDownload = in.readByte() != 0;
        firstSuccess = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(url);
        dest.writeString(savePath);
        dest.writeString(fileName);
        dest.writeString(taskName);
        dest.writeString(tag);
        dest.writeInt(status);
        dest.writeLong(curBytes);
        dest.writeLong(totalBytes);
        dest.writeInt(chunkCount);
        dest.writeLong(lastModified);
        // The four flags are written as bytes 1 or 0 because they are read back with readByte,
        // where any nonzero byte means true.
        dest.writeByte((byte) (showNotification ? 1 : 0));
        dest.writeByte((byte) (notificationSuppressed ? 1 : 0));
        dest.writeByte((byte) (firstDownload ? 1 : 0));
        dest.writeByte((byte) (firstSuccess ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild DownloadInfo objects, and
     * arrays of them, from a Parcel.
     */
    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            return new DownloadInfo(in);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getDownloadUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTargetFilePath() {
        // Null when either part is null or empty; otherwise the absolute path of fileName inside
        // savePath, e.g. /data/dl and a.apk give /data/dl/a.apk.
        if (TextUtils.isEmpty(savePath) || TextUtils.isEmpty(fileName)) {
            return null;
        }
        return new File(savePath, fileName).getAbsolutePath();
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        // Each status change records the time, so lastModified tells when status last moved.
        lastModified = System.currentTimeMillis();
    }

    public long getCurBytes() {
        return curBytes;
    }

    public void setCurBytes(long curBytes) {
        this.curBytes = curBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public int getChunkCount() {
        return chunkCount;
    }

    public void setChunkCount(int chunkCount) {
        this.chunkCount = chunkCount;
    }

    /**
     * The offset is the count of bytes done, read from curBytes.
     */
    public long getDownloadOffset() {
        return curBytes;
    }

    public long getLastModified() {
        return lastModified;
    }

    /**
     * Marks the state as read, so the next change is a new one.
     */
    public void refreshState() {
        lastModified = System.currentTimeMillis();
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    /**
     * Reads the same flag as isShowNotification.
     */
    public boolean isNotificationEnabled() {
        return showNotification;
    }

    public boolean isNotificationSuppressed() {
        return notificationSuppressed;
    }

    public void setFirstDownload(boolean firstDownload) {
        this.firstDownload = firstDownload;
    }

    public void setFirstSuccess(boolean firstSuccess) {
        this.firstSuccess = firstSuccess;
    }
}
