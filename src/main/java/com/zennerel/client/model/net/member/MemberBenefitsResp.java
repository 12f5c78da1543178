/*
 * Member benefits and sharing data decoded by Gson, mostly as strings. friend, recommend and
 * differNum are ints, so a missing key leaves them at 0 rather than null.
 */
package com.zennerel.client.model.net.member;

import com.google.gson.annotations.SerializedName;

public class MemberBenefitsResp {
    public String userLevel;
    public String userLevelStr;
    public String canExtract;
    @SerializedName("nickname")
    public String nickName;
    @SerializedName("headerimg")
    public String headerImg;
    public String totalIncome;
    public String mobile;
    public String code;
    public String shareContent;

    public String shareUrl;
    public String shareItemUrl;

    public String shareTitle;
    public String shareImage;
    /**
     * Filled from the JSON key firend exactly as written, so changing the annotation's spelling
     * stops this count from being decoded.
     */
    @SerializedName("firend")
    public int friend;
    public int recommend;
    /**
     * money_buy_all and retail_sales stay strings, so totals need parsing before any arithmetic.
     */
    @SerializedName("money_buy_all")
    public String moneyBuyAll;
    @SerializedName("retail_sales")
    public String retailSales;
    /**
     * 合伙人收益说明地址
     */
    public String explainUrl;

    /**
     * 朋友收益说明地址
     */
    public String friendUrl;

    /**
     * 合伙人不同等级收入差额
     */
    public String differLevel;
    /**
     * 介绍美丽合伙人权力与费用
     */
    @SerializedName("legal_right_url")
    public String descUrl;
    /**
     * 合伙人等级
     */
    @SerializedName("level_str")
    public String levelTitle;
    /**
     * 代理地址
     */
    @SerializedName("agent_url")
    public String agentUrl;

    public int differNum;

}
