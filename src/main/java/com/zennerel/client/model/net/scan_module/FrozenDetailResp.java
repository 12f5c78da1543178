/*
 * One page of frozen records with an amount, a WalletDetailBean.TopDataBean header and a string
 * map of notices. The has_next key binds to ispage, and isLoadMoreEnd reads it the opposite way
 * from CashFlowResp: 0 ends paging.
 */
package com.zennerel.client.model.net.scan_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class FrozenDetailResp {


    /**
     * has_next : 0
     */

    @SerializedName("has_next")
    public String ispage;
    public String money;
    public WalletDetailBean.TopDataBean topData;
    public List<FrozenRecordBean> list;
    public Map<String,String> notice_list;

    public String getIspage() {
        return ispage;
    }

    public List<FrozenRecordBean> getList() {
        return list;
    }

    public String getMoney() {
        return money;
    }


    public Map<String, String> getNotice_list() {
        return notice_list;
    }

    public WalletDetailBean.TopDataBean getTopData() {
        return topData;
    }

    /**
     * 0没有下页 1有下页
     */
    public boolean isLoadMoreEnd(){
        if (!TextUtils.isEmpty(ispage)){
            // Trace: 0 gives true and 1 gives false, while a null or empty value gives false, so
            // loading continues.
            return TextUtils.equals(ispage, "0");
        }
        return false;
    }

    public void setIspage(String ispage) {
        this.ispage = ispage;
    }

    public void setList(List<FrozenRecordBean> list) {
        this.list = list;
    }

    public void setMoney(String money) {
        this.money = money;
    }


    public void setNotice_list(Map<String, String> notice_list) {
        this.notice_list = notice_list;
    }

    public void setTopData(WalletDetailBean.TopDataBean topData) {
        this.topData = topData;
    }

}
