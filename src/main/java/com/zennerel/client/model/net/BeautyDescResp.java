/*
 * Holds the description of one beauty record, with a nested ShopDescBean for address, description,
 * phone and thumbnail. It implements IBeautyInfo, supplying the name, id, cover, range and a float
 * score, and it is Serializable together with its nested bean. Most values stay strings as
 * received. Two boolean helpers read int flags, and the score is converted only on demand by
 * getStoreScoreF.
 */
package com.zennerel.client.model.net;

import com.zennerel.client.model.IBeautyInfo;

import core.base.utils.StringUtil;

import java.io.Serializable;

public class BeautyDescResp implements Serializable,IBeautyInfo{

    public String active;
    public String beautyName;
    public String id;
    /**
     * Kept as a string; the float view for IBeautyInfo is computed on each call to getStoreScoreF
     * and is not stored.
     */
    public String storeScore;
    public String beautyCover;
    public String type;
    public String isMember;
    public String serviceTotal;
    /**
     * Read by isCollect; it starts at the int default 0.
     */
    public int checkCollect;
    /**
     * ShopDescBean also implements Serializable; without that, serializing this object would throw
     * NotSerializableException, because shopDesc is not transient.
     */
    public ShopDescBean shopDesc;
    public String range;
    /**
     * Latitude and longitude are strings; nothing here parses them.
     */
    public String latitude;
    public String longitude;
    /**
     * Has no setter; only direct field access changes it, and isBuySeniority reads it.
     */
    public int isBuySeniority;
    public String seniorityUrl;

    public String getActive() {
        return active;
    }

    @Override
    public String getBeautyName() {
        return beautyName;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getBeautyCover() {
        return beautyCover;
    }

    /**
     * Supplies IBeautyInfo's float score by passing the raw string to StringUtil.parseFloat. getStoreScore
     * still returns the unconverted string.
     */
    @Override
    public float getStoreScoreF() {
        return StringUtil.parseFloat(storeScore);
    }

    public String getStoreScore() {
        return storeScore;
    }

    public String getType() {
        return type;
    }

    public String getIsMember() {
        return isMember;
    }

    public String getServiceTotal() {
        return serviceTotal;
    }

    public int getCheckCollect() {
        return checkCollect;
    }

    public ShopDescBean getShopDesc() {
        return shopDesc;
    }

    @Override
    public String getRange() {
        return range;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getSeniorityUrl() {
        return seniorityUrl;
    }

    /**
     * True when the flag is exactly 0, which includes the int default; 1, 2 or any other value
     * give false.
     */
    public boolean isBuySeniority() {
        return isBuySeniority == 0;
    }

    /**
     * True for every value except 2, so the default 0 also reads as true, whereas isBuySeniority
     * tests for 0.
     */
    public boolean isCollect() {
        return checkCollect != 2;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setBeautyName(String beautyName) {
        this.beautyName = beautyName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBeautyCover(String beautyCover) {
        this.beautyCover = beautyCover;
    }

    public void setStoreScore(String storeScore) {
        this.storeScore = storeScore;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public void setServiceTotal(String serviceTotal) {
        this.serviceTotal = serviceTotal;
    }

    public void setCheckCollect(int checkCollect) {
        this.checkCollect = checkCollect;
    }

    public void setShopDesc(ShopDescBean shopDesc) {
        this.shopDesc = shopDesc;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * A static nested class, so it can be created and serialized without an outer instance.
     */
    public static class ShopDescBean implements Serializable{
        public String address;
        public String beautyDesc;
        public String beautyTel;
        public String thumbPath;

        public String getAddress() {
            return address;
        }

        public String getBeautyDesc() {
            return beautyDesc;
        }

        public String getBeautyTel() {
            return beautyTel;
        }

        public String getThumbPath() {
            return thumbPath;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBeautyDesc(String beautyDesc) {
            this.beautyDesc = beautyDesc;
        }

        public void setBeautyTel(String beautyTel) {
            this.beautyTel = beautyTel;
        }

        public void setThumbPath(String thumbPath) {
            this.thumbPath = thumbPath;
        }
    }

}
