/*
 * Describes one photo as a path, a size and a data type, and serves as a multi-item list entry.
 * dataType starts as "url" unless it is changed.
 */
package com.zennerel.client.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LifeShowPhotoEntity implements MultiItemEntity {

    public static final String DATA_TYPE = "url";
    /**
     * getItemType returns this for every instance, whatever its fields hold.
     */
    public static final int ITEM_TYPE_PHOTO = 2;
    public String imgPath;
    public long photoSize;
    public String dataType = DATA_TYPE;

    public String getDataType() {
        return dataType;
    }

    public String getImgPath() {
        return imgPath;
    }

    public long getPhotoSize() {
        return photoSize;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setPhotoSize(long photoSize) {
        this.photoSize = photoSize;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_PHOTO;
    }

    @Override public String toString() {
        return "LifeShowPhotoEntity{"
                + "imgPath='"
                + imgPath
                + '\''
                + ", dataType='"
                + dataType
                + '\''
                + ", photoSize="
                + photoSize
                + '}';
    }

    public LifeShowPhotoEntity(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * The no-arg form leaves imgPath null and photoSize 0, while dataType still gets DATA_TYPE
     * from its initializer.
     */
    public LifeShowPhotoEntity() {

    }
}
