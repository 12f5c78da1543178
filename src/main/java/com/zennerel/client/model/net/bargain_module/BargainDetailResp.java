/*
 * Bargain detail for a service project, parsed from camelCase JSON keys that match the field names
 * except helpHeaderimg, bannerInfo and help, which are renamed. Besides plain accessors it offers
 * three derived reads: getBargainNum parses the participant count, isDirectProject combines genre
 * with isPlatform, and isPackage tests isPackage. The class is Serializable, and serializing an
 * instance also walks its banners list, shareInfo and helpBean.
 */
package com.zennerel.client.model.net.bargain_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.model.ShareInfoBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * FileName: BargainDetailResp<br>
 */

public class BargainDetailResp implements Serializable {

    public String serviceId; //服务id
    public String serviceName; //服务name
    public String bargainNum; //参与人数
    public String isPackage; //是否主题下的项目
    public String price; //项目金额
    public String nowPrice; //现价
    public String pastTime;//过期时间
    public String pastTimeInt;//剩余时间
    public String schedule;//进度
    public String isPlatform;//是否平台技能
    public String genre; //商品类型

    /**
     * bId has no comment or annotation and reads the bId key; its accessors are named getbId and
     * setbId.
     */
    public String bId;
    public String minimumPrice;//最低价格
    public String alreadyPrice;//已砍价格
    public String helpCutPrice;//帮忙砍的价格
    /**
     * The key spells img in lower case, unlike the field, so this rename is needed for the avatar
     * to parse.
     */
    @SerializedName("helpHeaderimg")
    public String helpHeaderImg; //发起人头像
    /**
     * A missing bannerInfo key leaves banners null rather than empty.
     */
    @SerializedName("bannerInfo")
    public ArrayList<String> banners;//轮播图图片
    public ShareInfoBean shareInfo;//分享信息
    @SerializedName("help")
    public HelpBargainRecordResp helpBean;//帮忙砍价记录
    public String industryType;

    public String getAlreadyPrice() {
        return alreadyPrice;
    }

    public ArrayList<String> getBanners() {
        return banners;
    }

    public int getBargainNum() {
        // Empty or null text returns 0; otherwise Integer.valueOf parses and the result is
        // unboxed, so "12" gives 12, while text like "12.0" or "abc" throws NumberFormatException.
        return !TextUtils.isEmpty(bargainNum) ? Integer.valueOf(bargainNum) : 0;
    }

    public String getGenre() {
        return genre;
    }

    /**
     * Returns the nested record parsed from the help key, or null when that key is absent.
     */
    public HelpBargainRecordResp getHelpBean() {
        return helpBean;
    }

    public String getHelpCutPrice() {
        return helpCutPrice;
    }

    public String getHelpHeaderImg() {
        return helpHeaderImg;
    }

    public String getIndustryType() {
        return industryType;
    }

    public String getIsPackage() {
        return isPackage;
    }

    public String getIsPlatform() {
        return isPlatform;
    }

    public String getMinimumPrice() {
        return minimumPrice;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public String getPastTime() {
        return pastTime;
    }

    public String getPastTimeInt() {
        return pastTimeInt;
    }

    public String getPrice() {
        return price;
    }

    public String getSchedule() {
        return schedule;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public ShareInfoBean getShareInfo() {
        return shareInfo;
    }

    public String getbId() {
        return bId;
    }

    // genre 为 1 且 isPlatform 为 2 时为直营项目
    public boolean isDirectProject() {
        // Both strings must be non-empty and match exactly: genre "1" with isPlatform "2" gives
        // true, while genre "1" with isPlatform "1", or a null genre, gives false.
        if (!TextUtils.isEmpty(genre) && !TextUtils.isEmpty(isPlatform)
                && TextUtils.equals(genre, "1") && TextUtils.equals(isPlatform, "2")) {
            return true;
        } else {
            return false;
        }
    }

    //是否主题 2：是
    public boolean isPackage() {
        // A null or empty isPackage returns false before any comparison; otherwise only "2" is
        // true, so "1" or " 2" give false.
        if (!TextUtils.isEmpty(isPackage)) {
            return "2".equals(isPackage);

        } else {
            return false;
        }
    }


    public void setAlreadyPrice(String alreadyPrice) {
        this.alreadyPrice = alreadyPrice;
    }

    public void setBanners(ArrayList<String> banners) {
        this.banners = banners;
    }

    /**
     * Stores raw text; getBargainNum parses it on each call, so a non-numeric value set here fails
     * only when read.
     */
    public void setBargainNum(String bargainNum) {
        this.bargainNum = bargainNum;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setHelpBean(HelpBargainRecordResp helpBean) {
        this.helpBean = helpBean;
    }

    public void setHelpCutPrice(String helpCutPrice) {
        this.helpCutPrice = helpCutPrice;
    }

    public void setHelpHeaderImg(String helpHeaderImg) {
        this.helpHeaderImg = helpHeaderImg;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public void setIsPackage(String isPackage) {
        this.isPackage = isPackage;
    }

    public void setIsPlatform(String isPlatform) {
        this.isPlatform = isPlatform;
    }

    public void setMinimumPrice(String minimumPrice) {
        this.minimumPrice = minimumPrice;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public void setPastTime(String pastTime) {
        this.pastTime = pastTime;
    }

    public void setPastTimeInt(String pastTimeInt) {
        this.pastTimeInt = pastTimeInt;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setShareInfo(ShareInfoBean shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setbId(String bId) {
        this.bId = bId;
    }
}
