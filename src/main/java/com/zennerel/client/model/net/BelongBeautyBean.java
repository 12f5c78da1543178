/*
 * Holds one record with name, cover, score, service total, industry type and name, distance text,
 * address and coordinates, each with a getter and setter. It implements Serializable, and all its
 * fields are strings or a float, so serializing it needs nothing else.
 */
package com.zennerel.client.model.net;

import java.io.Serializable;

public class BelongBeautyBean implements Serializable {

    public String id;
    public String beautyName;
    public String beautyCover;
    /**
     * A float score that defaults to 0 when unset; unlike BeautyDescResp, it is not kept as a
     * string.
     */
    public float storeScore;
    public String serviceTotal;
    /**
     * industryType and industryName are separate strings; nothing here derives the name from the
     * type.
     */
    public String industryType;
    /**
     * Kept as a string and never parsed, so sorting by distance needs conversion first.
     */
    public String ranges;
    public String address;
    /**
     * latitude and longitude are strings; convert them before any map or distance math.
     */
    public String latitude;
    public String longitude;
    public String industryName;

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

    public String getIndustryType() {
        return industryType;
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

    public String getIndustryName() {
        return industryName;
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

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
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

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }
}
