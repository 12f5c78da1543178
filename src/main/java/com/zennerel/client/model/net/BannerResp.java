/*
 * Holds one banner entry, with the JSON keys androidControllerIdent and islink mapped by Gson
 * annotations to androidTag and isLink. Besides plain accessors, it answers yes or no questions
 * from numeric flags and from controllerIdent. The member and package flags count as true only at
 * 2, genre passes through returnGenreValue, and the two jump checks compare controllerIdent with
 * fixed tags.
 */
package com.zennerel.client.model.net;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 描述: banner活动实体类
 */
public class BannerResp {

    /**
     * Android需要特殊传的tag
     */
    @SerializedName("androidControllerIdent")
    public String androidTag;

    /**
     * Both jump checks read this field; androidTag is a separate field and neither check consults
     * it.
     */
    public String controllerIdent;

    /**
     * 活动主题
     */
    public String title;

    public String id;

    public String originalPath;

    public String serviceId;

    public String url;

    public int type;

    public int isPackage;

    public int isMember;

    /**
     * 跳转级别
     */
    public int genre;

    /**
     * 跳转类型
     */
    public String jumpType;

    /**
     * 链接类型，默认 "1"
     */
    @SerializedName("islink")
    public String isLink = "1";

    public String getAndroidTag() {
        return androidTag;
    }

    public void setAndroidTag(String androidTag) {
        this.androidTag = androidTag;
    }

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public int getGenre() {
        return genre;
    }

    public String getJumpType() {
        return jumpType;
    }

    /**
     * 是否会员专享
     */
    public boolean isMember() {
        // Only 2 counts as true; the int default 0 and every other value give false.
        return isMember == 2;
    }

    /**
     * 是否套餐项目
     */
    public boolean isPackage() {
        return isPackage == 2;
    }

    /**
     * 是否是平台会员 和服务等级有关系
     */
    public boolean isPlatformMember() {
        // True only when genre is 2: returnGenreValue keeps 1, 2 and 3 and turns anything else
        // into 0, so genre 5 becomes 0 and gives false.
        return returnGenreValue(genre) == 2;
    }

    /**
     * Values outside 1 to 3, including negatives and the default 0, come back as 0.
     */
    private int returnGenreValue(int genre) {
        int value = 0;
        switch (genre) {
            case 1:
                value = 1;
                break;
            case 2:
                value = 2;
                break;
            case 3:
                value = 3;
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * 是否跳转到 MDDBrokerProjectDetailVC
     */
    public boolean isJumpAgentDetail() {
        // Reads controllerIdent, not androidTag; a null or empty tag gives false, and otherwise
        // the match is exact and case-sensitive.
        String tag = getControllerIdent();
        if (!TextUtils.isEmpty(tag)) {
            return TextUtils.equals(tag, "MDDBrokerProjectDetailVC");
        }
        return false;
    }

    /**
     * 是否跳转到买单页面 BusinessesStation
     */
    public boolean isJumpBusinessesStation() {
        // Same check as isJumpAgentDetail, against a different tag.
        String tag = getControllerIdent();
        if (!TextUtils.isEmpty(tag)) {
            return TextUtils.equals(tag, "BusinessesStation");
        }
        return false;
    }

    /**
     * Returns the raw isLink string, which stays "1" unless a value replaces it.
     */
    public String getLinkType() {
        return isLink;
    }

    public String getControllerIdent() {
        return controllerIdent;
    }

    public String getTitle() {
        return title;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public int getIsPackage() {
        return isPackage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIsPackage(int isPackage) {
        this.isPackage = isPackage;
    }

}
