/*
 * Holds one page of step history along with totals. The key num_all maps to steps and num_db maps
 * to dcoin, while num_bu, num_exchange_db and has_next use their JSON key names as field names.
 * Every count is a string, and parsing is left to the caller. The list key maps to myStepBeans,
 * which Gson leaves null when the key is absent.
 */
package com.zennerel.client.model.net.healthwalking;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p> 健步圈/我的步数响应实体 </p>
 */
public class MyStepResp {

    @SerializedName("num_all")
    public String steps;
    public String num_bu;
    @SerializedName("num_db")
    public String dcoin;
    public String num_exchange_db;
    public String has_next;
    @SerializedName("list")
    public List<MyStepBean> myStepBeans;
    
    public String getDcoin() {
        return dcoin;
    }
    
    public String getHas_next() {
        return has_next;
    }
    
    public List<MyStepBean> getMyStepBeans() {
        return myStepBeans;
    }
    
    public String getNum_bu() {
        return num_bu;
    }
    
    public String getNum_exchange_db() {
        return num_exchange_db;
    }
    
    public String getSteps() {
        return steps;
    }
    
    /**
     * Uses the same rule as ExchangeRecordResp: it returns true only when has_next equals "0". For
     * example, "0" ends paging, while "1", an empty string or null keeps it going.
     */
    public boolean isLoadMoreEnd() {
        boolean isLoadMoreEnd = false;
        if (!TextUtils.isEmpty(has_next)) {
            isLoadMoreEnd = TextUtils.equals(has_next, "0");
        }
        return isLoadMoreEnd;
    }
    
    public void setDcoin(String dcoin) {
        this.dcoin = dcoin;
    }
    
    public void setHas_next(String has_next) {
        this.has_next = has_next;
    }
    
    public void setMyStepBeans(List<MyStepBean> myStepBeans) {
        this.myStepBeans = myStepBeans;
    }
    
    public void setNum_bu(String num_bu) {
        this.num_bu = num_bu;
    }
    
    public void setNum_exchange_db(String num_exchange_db) {
        this.num_exchange_db = num_exchange_db;
    }
    
    public void setSteps(String steps) {
        this.steps = steps;
    }
}
