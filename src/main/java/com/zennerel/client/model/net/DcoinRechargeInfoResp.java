/*
 * Holds a balance string, a service phone, an intro text and a list of recharge options. Each
 * option is a DcoinRechargeInfo with discount, amount-received, id and money strings. Gson reads
 * the list from the JSON key list; the other fields use their own names as keys.
 */
package com.zennerel.client.model.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DcoinRechargeInfoResp {

    /**
     * Under Gson's default naming the key is the field name itself, capital D included. Renaming
     * this field to camel case would stop it from being filled.
     */
    public String Dcoin;     // 德币
    public String serviceTel;    // 商家服务电话
    public String dcoinRatioStr;  // 德币介绍信息

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    /**
     * dcoinRatioStr has only a getter; it is written through the public field.
     */
    public String getDcoinRatioStr() {
        return dcoinRatioStr;
    }

    @SerializedName("list")
    public List<DcoinRechargeInfo> docinRechargeList;

    public String getDcoin() {
        return Dcoin;
    }

    public void setDcoin(String Dcoin) {
        this.Dcoin = Dcoin;
    }

    public List<DcoinRechargeInfo> getDocinRechargeList() {
        return docinRechargeList;
    }

    public void setDocinRechargeList(List<DcoinRechargeInfo> docinRechargeList) {
        this.docinRechargeList = docinRechargeList;
    }

    public static class DcoinRechargeInfo{
        public String discount;
        /**
         * Because the field is named getDcoin, its getter is getGetDcoin. The field name is what
         * ties it to its JSON key, so rename with care.
         */
        public String getDcoin;
        public String id;
        public String money;
        

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getGetDcoin() {
            return getDcoin;
        }

        public void setGetDcoin(String getDcoin) {
            this.getDcoin = getDcoin;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
    
}
