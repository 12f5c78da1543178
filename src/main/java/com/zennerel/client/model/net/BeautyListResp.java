/*
 * Holds one list entry with name, cover, score, counts, distance and coordinates, each as a public
 * field with a getter and setter. Two pairs overlap: beautyName with name, and the float
 * storeScore with the string store_score.
 */
package com.zennerel.client.model.net;

public class BeautyListResp {
    public String id;
    public String beautyName;
    public String beautyCover;
    /**
     * Independent of store_score: setting one does not change the other, and getStoreScore returns
     * the float as stored, which is 0 when never set.
     */
    public float storeScore;
    public String serviceTotal;
    /**
     * serviceTotal and commentTotal are strings, so comparing or summing them needs conversion
     * first.
     */
    public String commentTotal;
    public String ranges;
    public String address;
    public String latitude;
    public String longitude;
    /**
     * Separate from beautyName; no accessor falls back from one to the other.
     */
    public String name;
    /**
     * getStore_score returns this unconverted, so any numeric use needs parsing by the caller.
     */
    public String store_score;

    public String getId() {
        return id;
    }

    public String getBeautyName() {
        return beautyName;
    }

    public String getBeautyCover() {
        return beautyCover;
    }

    public float getStoreScore() {
        return storeScore;
    }

    public String getServiceTotal() {
        return serviceTotal;
    }

    public String getCommentTotal() {
        return commentTotal;
    }

    public String getRanges() {
        return ranges;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBeautyName(String beautyName) {
        this.beautyName = beautyName;
    }

    public void setBeautyCover(String beautyCover) {
        this.beautyCover = beautyCover;
    }

    public void setStoreScore(float storeScore) {
        this.storeScore = storeScore;
    }

    public void setServiceTotal(String serviceTotal) {
        this.serviceTotal = serviceTotal;
    }

    public void setCommentTotal(String commentTotal) {
        this.commentTotal = commentTotal;
    }

    public void setRanges(String ranges) {
        this.ranges = ranges;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStore_score() {
        return store_score;
    }

    public void setStore_score(String store_score) {
        this.store_score = store_score;
    }
}
