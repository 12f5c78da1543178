/*
 * Paged income response made of summary strings, a has_next flag and a list of MemberIncomeList
 * rows read from the JSON list key. hasNextPage() decides whether another page exists.
 */
package com.zennerel.client.model.net.member;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberIncomeResp {
    public String totalIncome;
    public String canExtract;
    public String money;
    public String code;


    public String postalDate;

    @SerializedName("has_next")
    public String hasNextPage;//1-下一页 0-没下一页

    @SerializedName("list")
    public List<MemberIncomeList> memberIncomeList;

    public static class MemberIncomeList {
        public String title; //标题


        @SerializedName("nickname")
        public String nickName; //购买人昵称

        public String userMobile; //购买人手机号

        public String reducePrice;

        public String serviceType; //消费类型

        public String orderPrice; //订单实际支付金额

        public String serviceName; //服务名称

        public String price; //服务原价

        public String sourceMobile;

        public String money; //美粒值
    }

    /**
     * 是否有下一页数据
     */
    public boolean hasNextPage() {
        // The field and the method share the name hasNextPage. The result is true only for "1", so
        // a missing flag ends paging.
        return TextUtils.equals(hasNextPage, "1");
    }

}
