/*
 * Records a download's total size, status, offset, last-modified time and url so that two moments
 * can be compared. updateFrom copies these values from a DownloadInfo, while equals and hashCode
 * use only size, status, offset and url.
 */
package com.fn.adsdk.model;

import android.text.TextUtils;

import com.fn.adsdk.model.DownloadInfo;

import java.util.Arrays;

public class TaskSnapshot {

    /**
     * A value of -1 marks a field that updateFrom has not yet filled.
     */
    public long totalBytes       = -1;
    public int  status           = -1;
    public long downloadOffset   = -1;
    public long lastModified     = -1;
    public String url;

    /**
     * A null info leaves every field unchanged. All values are read before refreshState is called,
     * so the snapshot holds the state as it was before that refresh.
     */
    public void updateFrom(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        totalBytes = downloadInfo.getTotalBytes();
        status = downloadInfo.getStatus();
        lastModified = downloadInfo.getLastModified();
        downloadOffset = downloadInfo.getDownloadOffset();
        url=downloadInfo.getUrl();
        downloadInfo.refreshState();
    }

    @Override
    public boolean equals(Object obj) {
        // Anything that is not a TaskSnapshot falls back to Object identity equality, which
        // returns false for null.
        if (!(obj instanceof TaskSnapshot) || obj == null) {
            return super.equals(obj);
        }

        TaskSnapshot other = (TaskSnapshot) obj;
        boolean totalSize = this.totalBytes == other.totalBytes;
        boolean status = this.status == other.status;
        boolean offset = this.downloadOffset == other.downloadOffset;
        // Null and empty urls count as the same, so a snapshot with url null equals one with url
        // "" when size, status and offset match.
        boolean sameUrl = (TextUtils.isEmpty(url) && TextUtils.isEmpty(other.url))
                || (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(other.url) && url.equals(other.url));

        return totalSize && status && offset && sameUrl;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{totalBytes, status, downloadOffset, url});
    }
}
