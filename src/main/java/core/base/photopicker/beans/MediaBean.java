package core.base.photopicker.beans;

import java.io.Serializable;
import java.util.Locale;

/**
 * A picked image: its file path and size in bytes.
 */
public class MediaBean implements Serializable {

    public static final long MB = 1024 * 1024;

    public String realPath;
    public long photoSize;

    public MediaBean(String realPath, long photoSize) {
        this.realPath = realPath;
        this.photoSize = photoSize;
    }

    public String getRealPath() {
        return realPath;
    }

    public long getPhotoSize() {
        return photoSize;
    }

    /**
     * The size for display: "2.6 MB" from one megabyte up, else the bytes as a plain number.
     */
    public String getSize() {
        if (photoSize >= MB) {
            return String.format(Locale.US, "%.1f MB", photoSize / (double) MB);
        }
        return String.valueOf(photoSize);
    }
}
