/*
 * Gson-mapped form data made of plain strings, none renamed, so every JSON key must match its
 * field name. Getters return values unchanged. setMobile and setName let a caller overwrite those
 * two after parsing, and isSplitPayment turns the isSplit string into a boolean.
 */
package com.zennerel.client.model.net.goddess;

import android.text.TextUtils;

/**
 * Description : 中介报名
 */
public class GoddessConfirmOrderResp {

    public String name;                                             /* 是 *string 姓名*/
    public String mobile;                                           /* 是 *string 登录手机号*/
    /**
     * needPay stays a raw string; no helper here interprets it, so callers compare the code
     * themselves.
     */
    public String needPay;                                          /* 是 *string 可提现金额(1表示需要支付，2表示不需要支付)*/
    public String explain;                                          /* 是 *string 搞定公主功能简介*/
    public String agentCover;                                       /* 是 *string 搞定优购客功能简介*/
    public String agentTitle;                                       /* 是 *string 搞定优购客功能简介*/
    public String agentPrice;                                       /* 是 *string 优购客价格*/
    public String recommendUser;
    public String recommendMobile;
    public  String isSplit;
    /**
     * level has a getter but no setter, and nothing here parses it as a number.
     */
    public String level;
    

    public String getName() {
        return name;
    }
    public String getAgentCover() {
        return agentCover;
    }

    public String getAgentPrice() {
        return agentPrice;
    }

    public String getAgentTitle() {
        return agentTitle;
    }

    public String getExplain() {
        return explain;
    }

    public String getIsSplit() {
        return isSplit;
    }

    public String getLevel() {
        return level;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNeedPay() {
        return needPay;
    }

    public String getRecommendMobile() {
        return recommendMobile;
    }

    public String getRecommendUser() {
        return recommendUser;
    }

    /**
     * Only the exact string "2" gives true; null, empty, "1" or any other value gives false, so an
     * absent isSplit key makes this return false.
     */
    public boolean isSplitPayment(){
        return TextUtils.isEmpty(isSplit) ? false : TextUtils.equals(isSplit,"2");
    }

    public void setMobile( String mobile ) {
        this.mobile = mobile;
    }

    public void setName( String name ) {
        this.name = name;
    }
}
