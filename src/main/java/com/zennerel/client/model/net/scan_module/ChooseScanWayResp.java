/*
 * Describes the scan options for a store and merchant, and turns two string flags into booleans.
 * It implements Serializable, so every value it holds, including the list in descList, must
 * serialize as well.
 */
package com.zennerel.client.model.net.scan_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChooseScanWayResp implements Serializable{

    /**
     * name : 名称
     * seat : 1
     */

    @SerializedName("is_buy_mb")
    public String isCanBuy;
    public String storeId;
    public String merId;
    public String scanType;
    public String picInfo;
    public String scanJump;
    public String name;
    public String seat;
    public String explainUrl;
    @SerializedName("discount_arr")
    public List<String> descList;

    /**
     * 是否可以购买美币标识 0：否 1：是
     */
    public boolean isCanBuy(){
        return TextUtils.equals(isCanBuy,"1");
    }
    public boolean isJump(){
        // The test here is the reverse of isCanBuy: isJump is true only when scanJump is 0, while
        // isCanBuy checks for 1.
        return  TextUtils.equals(scanJump,"0");
    }
}
