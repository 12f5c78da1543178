/*
 * Group-buy block of a goods detail: the promotion title, type, remaining join limit and start
 * price, the open groups in list, and the rule lines in pintuanPromptList. It implements
 * Serializable, so an instance can be written out whole, for example into an Android Bundle, and
 * each nested DetailPintuanUserInfo comes along through the list. Only ispage, list, pheaderimg
 * and pname are renamed with @SerializedName.
 */
package com.zennerel.client.model.net.pintuan_module;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DetailPintuanModel implements Serializable {

    public String actTitle;         //"2人团 35.00元"
    /**
     * Raw string from ispage; nothing here turns it into a boolean, so callers compare the text.
     */
    @SerializedName("ispage")
    public String isPage;   //是否有团是否有内容
    public String actType;          //"拼团"
    public String limitNum;         //参团限制次数（剩余参团次数）
    public String pormotionPrice;   //拼团起步价
    @SerializedName("list")
    public List<DetailPintuanUserInfo> pintuanUserInfos;  // 拼团详细信息列表

    public List<String> pintuanPromptList;    // 拼团规则

    public String getActTitle() {
        return actTitle;
    }

    public String getActType() {
        return actType;
    }

    public String getIsPage() {
        return isPage;
    }

    public String getLimitNum() {
        return limitNum;
    }

    public List<String> getPintuanPromptList() {
        return pintuanPromptList;
    }

    public List<DetailPintuanUserInfo> getPintuanUserInfos() {
        return pintuanUserInfos;
    }

    public String getPormotionPrice() {
        return pormotionPrice;
    }


    /**
     * Must stay Serializable: Java serialization of the outer model walks this list and throws
     * NotSerializableException on any element that is not.
     */
    public static class DetailPintuanUserInfo implements Serializable {
        @SerializedName("pheaderimg")
        public String headerImg;// 拼团用户头像

        public String id;       // 拼团id

        public List<String> images;

        /**
         * Bound as an int, so a missing key leaves 0 and a non-numeric value makes Gson fail the
         * whole parse.
         */
        public int inTeam;      // 组队状态，2 为组队

        @SerializedName("pname")
        public String name;     // 拼团用户昵称

        public String num;       // 当前拼团人数

        public String orderId;   // pt_groups id

        public String pastTime;  // 过期时间

        public String surplusNum;// 剩余人数

        public long totalTime;

        public boolean timeEnd;

        public String getHeaderImg() {
            return headerImg;
        }

        public String getId() {
            return id;
        }

        public List<String> getImages() {
            return images;
        }

        public int getInTeam() {
            return inTeam;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPastTime() {
            return pastTime;
        }

        public String getSurplusNum() {
            return surplusNum;
        }

        public long getTotalTime() {
            return totalTime;
        }

        /**
         * Compares the raw code: 2 gives true, while 0 from a missing key or any other value gives
         * false.
         */
        public boolean isTeam() {
            return inTeam == 2;
        }

        public boolean isTimeEnd() {
            return timeEnd;
        }

        public void setHeaderImg(String headerImg) {
            this.headerImg = headerImg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setInTeam(int inTeam) {
            this.inTeam = inTeam;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPastTime(String pastTime) {
            this.pastTime = pastTime;
        }

        public void setSurplusNum(String surplusNum) {
            this.surplusNum = surplusNum;
        }

        public void setTimeEnd(boolean timeEnd) {
            this.timeEnd = timeEnd;
        }

        public void setTotalTime(long totalTime) {
            this.totalTime = totalTime;
        }
    }
}
