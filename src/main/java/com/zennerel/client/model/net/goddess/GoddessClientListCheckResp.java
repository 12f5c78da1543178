/*
 * Gson-mapped pair of one-character status codes, isAgent and isCustomer; isBroker and
 * isBrokerClient each report whether their code equals "2".
 */
package com.zennerel.client.model.net.goddess;

import android.text.TextUtils;

/**
 * Description : 代理项目简介响应信息
 */
public class GoddessClientListCheckResp {

    public String isAgent;                                          /* 是 *char(1) 0未申请，1待支付，2申请成功，3申请中或者审核中，4拒绝*/
    public String isCustomer;                                       /* 是 *char(1) 0未申请，1申请中，2申请成功，3申请失败*/


    public String getIsAgent() {
        return isAgent;
    }


    public String getIsCustomer() {
        return isCustomer;
    }


    /**
     * The empty check returns false for null or "", and otherwise only "2" gives true; for example
     * "3" or "4" gives false.
     */
    public boolean isBroker() {
        String agent = getIsAgent();
        return TextUtils.isEmpty( agent ) ? false : TextUtils.equals( agent, "2" );
    }

    public boolean isBrokerClient(){
        String customer = getIsCustomer();
        return TextUtils.isEmpty(customer) ? false : TextUtils.equals(customer,"2");
    }


    public void setIsAgent( String isAgent ) {
        this.isAgent = isAgent;
    }


    public void setIsCustomer( String isCustomer ) {
        this.isCustomer = isCustomer;
    }
}
