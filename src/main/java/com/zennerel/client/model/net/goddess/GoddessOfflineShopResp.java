/*
 * Holds the Gson-mapped response for a list of offline shop records. It has a top-level rec_scale
 * string and a list of OfflineShop entries. Each entry carries money amounts, names, a status code
 * and message, a time and ids, all as strings. Gson fills the public fields by their
 * SerializedName keys, so a Java field can be renamed only while its annotation stays. Fields
 * without an annotation must match the JSON key exactly.
 */
package com.zennerel.client.model.net.goddess;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p> 线下店列表响应实体 </p>
 */
public class GoddessOfflineShopResp {
    /**
     * Maps the JSON array "list". Gson leaves it null when the key is absent, so callers must
     * check for null before iterating.
     */
    @SerializedName("list")
    public List<OfflineShop> offlineShopList;
    /**
     * Kept as raw text. Any numeric use means the caller has to parse it first.
     */
    @SerializedName("rec_scale")
    public String recScale;

    public List<OfflineShop> getOfflineShopList() {
        return offlineShopList;
    }

    public String getRecScale() {
        return recScale;
    }

    public void setOfflineShopList(List<OfflineShop> offlineShopList) {
        this.offlineShopList = offlineShopList;
    }

    public void setRecScale(String recScale) {
        this.recScale = recScale;
    }

    /**
     * One entry of the list. Amounts such as hospital_money and rec_money arrive as strings, so
     * formatting and arithmetic are left to whoever reads this object.
     */
    public static class OfflineShop {
        @SerializedName("hospital_money")
        public String hospitalMoney;
        @SerializedName("pro_name")
        public String proName;
        @SerializedName("nickname")
        public String nickName;
        @SerializedName("rec_money")
        public String recMoney;
        @SerializedName("status_msg")
        public String statusMsg;
        @SerializedName("add_time")
        public String addTime;
        /**
         * status, id and uid have no SerializedName, so Gson matches the JSON key by the field
         * name itself. Renaming any of these three fields changes the key it reads.
         */
        public String status;
        public String id;
        public String uid;

        public String getAddTime() {
            return addTime;
        }

        public String getHospitalMoney() {
            return hospitalMoney;
        }

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getProName() {
            return proName;
        }

        public String getRecMoney() {
            return recMoney;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public String getUid() {
            return uid;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setHospitalMoney(String hospitalMoney) {
            this.hospitalMoney = hospitalMoney;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        public void setRecMoney(String recMoney) {
            this.recMoney = recMoney;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusMsg(String statusMsg) {
            this.statusMsg = statusMsg;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
