/*
 * Group-buy progress attached to an order: remaining join limit, current and missing member counts
 * and expiry as strings, plus a list of ImageModel entries each holding a header image and a
 * myself flag. Both classes implement Serializable, so the model can be written out whole together
 * with its image list.
 */
package com.zennerel.client.model.net.pintuan_module;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderDetailPintuanModel implements Serializable {

    public String limitNum;         //参团限制次数（剩余参团次数）
    public String numCurr;          //当前拼团人数
    public String surplusNum;       //剩余拼团人数
    public String pastTime;         //过期时间


    /**
     * Gson leaves this null when images is absent, so check before iterating.
     */
    public List<ImageModel> images;


    public List<ImageModel> getImages() {
        return images;
    }

    public String getLimitNum() {
        return limitNum;
    }

    public String getNumCurr() {
        return numCurr;
    }

    public String getPastTime() {
        return pastTime;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public void setImages(List<ImageModel> images) {
        this.images = images;
    }

    public void setLimitNum(String limitNum) {
        this.limitNum = limitNum;
    }

    public void setNumCurr(String numCurr) {
        this.numCurr = numCurr;
    }

    public void setPastTime(String pastTime) {
        this.pastTime = pastTime;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public static class ImageModel implements Serializable {
        /**
         * Reads the key headerimg, not pheaderimg as DetailPintuanModel does, so the two member
         * types do not read the same JSON key.
         */
        @SerializedName("headerimg")
        public String headerImg;

        /**
         * Kept as a string with no boolean helper here, so callers test for "1" themselves.
         */
        public String myself;   // 是否发起者，1 发起者，2 非发起者


        public String getHeaderImg() {
            return headerImg;
        }

        public String getMyself() {
            return myself;
        }

        public void setHeaderImg(String headerImg) {
            this.headerImg = headerImg;
        }

        public void setMyself(String myself) {
            this.myself = myself;
        }
    }
}
