/*
 * Member purchase page data: prices and service info as strings, a banner list, gifts as
 * PurchasePresentsBean items and a list of MemberModelBean benefit entries. Gson matches fields by
 * name except dialogTips, which reads the memberDiscount key. hasPay and
 * MemberModelBean.loadWebView are the only methods that interpret values; the rest pass fields
 * through. The setters store whatever reference they are given, lists included.
 */
package com.zennerel.client.model.net.member;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberDetailBean {

    public String bossCode;
    /**
     * The JSON key memberDiscount fills this field, so getDialogTips and setDialogTips read and
     * write that value.
     */
    @SerializedName("memberDiscount")
    public String dialogTips;
    public String price;
    public String originalPrice;
    public String serviceId;
    public String serviceName;
    public String isMember;
    public String explainUrl;
    public List<String> banner;

    public List<PurchasePresentsBean> memberGiftList;
    public List<MemberModelBean> memberModel;


    public String getBossCode() {
        return bossCode;
    }

    public void setBossCode(String bossCode) {
        this.bossCode = bossCode;
    }

    public String getDialogTips() {
        return dialogTips;
    }

    public void setDialogTips(String dialogTips) {
        this.dialogTips = dialogTips;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getIsMember() {
        return isMember;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public String getExplainUrl() {
        return explainUrl;
    }

    public void setExplainUrl(String explainUrl) {
        this.explainUrl = explainUrl;
    }

    public List<String> getBanner() {
        return banner;
    }

    public void setBanner(List<String> banner) {
        this.banner = banner;
    }

    public List<MemberModelBean> getMemberModel() {
        return memberModel;
    }

    public void setMemberModel(List<MemberModelBean> memberModel) {
        this.memberModel = memberModel;
    }

    public List<PurchasePresentsBean> getMemberGiftList() {
        return memberGiftList;
    }

    public void setMemberGiftList(List<PurchasePresentsBean> memberGiftList) {
        this.memberGiftList = memberGiftList;
    }

    /**
     * isMember is a string flag. Only "2" counts as paid, while null, "1" or an empty string
     * return false.
     */
    public boolean hasPay() {
        return isMember != null && TextUtils.equals(isMember, "2");
    }

    /**
     * One benefit entry whose fields match MemberAllBenefitsResp. This version also adds
     * isLocalRes and full accessors, and it is not Serializable.
     */
    public static class MemberModelBean {
        public String title;
        public String description;
        public String icon;
        public String isWeb;
        public String url;
        public String type;

        /**
         * A boolean that defaults to false, so a payload without this key leaves it false. Callers
         * can set it through setLocalRes or the public field.
         */
        public boolean isLocalRes;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIsWeb() {
            return isWeb;
        }

        public void setIsWeb(String isWeb) {
            this.isWeb = isWeb;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isLocalRes() {
            return isLocalRes;
        }

        public void setLocalRes(boolean localRes) {
            isLocalRes = localRes;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * True only when isWeb is exactly "2". Because the null check is included, an entry built
         * in code without isWeb returns false instead of throwing.
         */
        public boolean loadWebView() {
            return isWeb != null && TextUtils.equals(isWeb, "2");
        }
    }

}
