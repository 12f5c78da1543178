/*
 * Carries the share-promotion list: header text, level and percentage labels, and the list array
 * of shareable services, read into shareList.
 */
package com.zennerel.client.model.net.member;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description 分享推广
 */
public class MemberShareListResp {

    /**
     * levelStr : 商店主
     * incomePercent : 50 %
     * description : iMac高配吧！
     */

    public String description;
    public String title;
    public String code;// 1用户2美导3店铺4全体
    public String levelStr;
    public String incomePercent;
    @SerializedName("list")
    public List<ShareListModel> shareList;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    /**
     * One shareable service. Only serviceId has accessors, and the other fields are read directly.
     */
    public static class ShareListModel {
        /**
         * id : 42
         * price : 10000.00
         * income : 10205.00
         * serviceName : ghtyght
         * serviceId : 42
         */
        public String id;
        public String serviceId;
        public String serviceName;
        public String price;
        /**
         * Unlike the string price, this is a double, so Gson reads the value as a number, and a
         * missing key leaves 0.0 instead of null.
         */
        public double income;
        public String serviceCover;
        public String shareUrl;

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

    }
}
