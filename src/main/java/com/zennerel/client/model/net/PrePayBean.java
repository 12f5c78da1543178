/*
 * Holds the group-buy details that PaySuccessResp carries in its pintuan field: counts such as
 * limitNum, numCurr and surplusNum, a pastTime value, share texts and an image, and a list of
 * headerimg entries. Accessors come before the field declarations, which changes nothing for field
 * mapping. The nested ImagesBean pairs a headerimg with a myself flag, which isMyself turns into a
 * boolean.
 */
package com.zennerel.client.model.net;

import android.text.TextUtils;

import java.util.List;

/**
 * 拼团
 *
 */
public class PrePayBean {
    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public String getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(String limitNum) {
        this.limitNum = limitNum;
    }

    public String getNumCurr() {
        return numCurr;
    }

    public void setNumCurr(String numCurr) {
        this.numCurr = numCurr;
    }

    public String getPastTime() {
        return pastTime;
    }

    public void setPastTime(String pastTime) {
        this.pastTime = pastTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * pastTime : 0
     * shareUrl :
     * shareTitle : 4444
     * surplusNum : 0
     * numCurr : 1
     * shareContent : 444
     * limitNum : 2
     */

    public String pastTime;
    /**
     * astrictTime has no accessor, so it is read directly as a public field.
     */
    public String astrictTime;
    /**
     * shareUrl may be empty, as in the sample, so a caller building a share link has to check it
     * first.
     */
    public String shareUrl;
    public String shareImage;
    public String shareTitle;
    public String surplusNum;
    public String numCurr;
    public String shareContent;
    public String serviceName;
    public String limitNum;
    public String serviceId;
    public String remark;
    /**
     * Null when the key is absent.
     */
    public List<ImagesBean> images;

    public static class ImagesBean {
        /**
         * myself : 1
         */

        public String headerimg;
        public String myself;

        public String getHeaderimg() {
            return headerimg;
        }

        public String getMyself() {
            return myself;
        }

        /**
         * 是否是自己
         * return
         */
        public boolean isMyself(){
            // A null or empty myself returns false before any comparison.
            if(TextUtils.isEmpty(myself)){
                return false;
            }
            // True only for "2"; the sample value "1" gives false.
            return TextUtils.equals(myself,"2");
        }

        public void setHeaderimg(String headerimg) {
            this.headerimg = headerimg;
        }

        public void setMyself(String myself) {
            this.myself = myself;
        }
    }
}
