/*
 * Carries the Gson-mapped detail for a personal centre page. It holds account figures such as
 * balance and income, share text, image and url, a signing url and status, values keyed rec_*, a
 * time zone, and a nested UserInfo. Every value is a string, so flags such as open_withdrawal and
 * signed_status have to be compared as text by whoever reads them. Gson writes the public fields
 * directly, and the getters and setters pass the same fields through without any checks.
 */
package com.zennerel.client.model.net.goddess;

import com.google.gson.annotations.SerializedName;

/**
 * <p> 个人中心之详情响应实体 </p>
 */
public class GoddessPersonCenterDetailResp {
    @SerializedName("share_title")
    public String shareTitle;
    @SerializedName("rec_user")
    public String recUser;
    /**
     * balance, gcode and income carry no SerializedName, so their JSON keys must equal these field
     * names exactly.
     */
    public String balance;
    public String gcode;
    public String income;
    /**
     * The Java name differs in case from the key open_withdrawal. The annotation, not the field
     * name, decides which key fills it.
     */
    @SerializedName("open_withdrawal")
    public String openWithDrawal;
    @SerializedName("share_img")
    public String shareImg;
    /**
     * Nested object under the key user. It is null when the response omits it, so callers of
     * getUser() need a null check before reading its fields.
     */
    public UserInfo user;
    @SerializedName("rec_customer")
    public String recCustomer;
    @SerializedName("rec_team")
    public String recTeam;
    @SerializedName("share_content")
    public String shareContent;
    @SerializedName("share_url")
    public String shareUrl;
    @SerializedName("signed_url")
    public String signedUrl;
    /**
     * The status is kept as text, and this class enforces no fixed set of values.
     */
    @SerializedName("signed_status")
    public String signedStatus;
    @SerializedName("des_url")
    public String desUrl;
    /**
     * Raw time-zone string exactly as received. Nothing in this class parses or validates it.
     */
    @SerializedName("time_zone")
    public String timeZone;

    public String getBalance() {
        return balance;
    }

    public String getDesUrl() {
        return desUrl;
    }

    public String getGcode() {
        return gcode;
    }

    public String getIncome() {
        return income;
    }

    public String getOpenWithDrawal() {
        return openWithDrawal;
    }

    public String getRecCustomer() {
        return recCustomer;
    }

    public String getRecTeam() {
        return recTeam;
    }

    public String getRecUser() {
        return recUser;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSignedStatus() {
        return signedStatus;
    }

    public String getSignedUrl() {
        return signedUrl;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setDesUrl(String desUrl) {
        this.desUrl = desUrl;
    }

    public void setGcode(String gcode) {
        this.gcode = gcode;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setOpenWithDrawal(String openWithDrawal) {
        this.openWithDrawal = openWithDrawal;
    }

    public void setRecCustomer(String recCustomer) {
        this.recCustomer = recCustomer;
    }

    public void setRecTeam(String recTeam) {
        this.recTeam = recTeam;
    }

    public void setRecUser(String recUser) {
        this.recUser = recUser;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSignedStatus(String signedStatus) {
        this.signedStatus = signedStatus;
    }

    public void setSignedUrl(String signedUrl) {
        this.signedUrl = signedUrl;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    /**
     * Nested user block. mobile has no annotation and maps by its field name, while the lower-case
     * keys headerimg and nickname are mapped onto camel-case fields.
     */
    public static class UserInfo {
        public String mobile;
        @SerializedName("headerimg")
        public String headerImg;
        @SerializedName("nickname")
        public String nickName;
        @SerializedName("type_msg")
        public String typeMsg;

        public String getHeaderImg() {
            return headerImg;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public String getTypeMsg() {
            return typeMsg;
        }

        public void setHeaderImg(String headerImg) {
            this.headerImg = headerImg;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setTypeMsg(String typeMsg) {
            this.typeMsg = typeMsg;
        }
    }
}
