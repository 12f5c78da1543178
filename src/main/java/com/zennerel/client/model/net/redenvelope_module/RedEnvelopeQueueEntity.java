/*
 * One queued red envelope order: amounts, an order number, a waiting count and a rank, all strings
 * mapped from snake_case JSON keys.
 */
package com.zennerel.client.model.net.redenvelope_module;

import com.google.gson.annotations.SerializedName;

public class RedEnvelopeQueueEntity {

    /**
     * money_all : 16.00
     * money_all_get : 12.00
     * money_get : 4.00
     * money : 4.00
     * rank_num : 1384
     * wait_num : 15837
     */
    public String money;
    @SerializedName("order_no")
    public String orderNumber;
    @SerializedName("wait_num")
    public String waitNum;
    @SerializedName("rank_num")
    public String rankNum;
    @SerializedName("money_all")
    public String AllMoney;
    /**
     * The field getAllMoney and the method getAllMoney share a name; the method returns AllMoney
     * (money_all), while this field is read through getGetAllMoney.
     */
    @SerializedName("money_all_get")
    public String getAllMoney;
    /**
     * Read through getGetMoney; the method getMoney returns the separate money field instead.
     */
    @SerializedName("money_get")
    public String getMoney;


    public String getAllMoney() {
        return AllMoney;
    }

    public String getGetAllMoney() {
        return getAllMoney;
    }

    public String getGetMoney() {
        return getMoney;
    }

    public String getMoney() {
        return money;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getRankNum() {
        return rankNum;
    }

    public String getWaitNum() {
        return waitNum;
    }

}
