/*
 * One page of SpecialMemberCardBean rows; the ispage key binds to the String field isLoadMoreEnd,
 * which shares its name with the boolean method that reads it.
 */
package com.zennerel.client.model.net.scan_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialMemberCardResp {

    /**
     * ispage : 1
     * list
     */

    @SerializedName("ispage")
    public String isLoadMoreEnd;
    public List<SpecialMemberCardBean> list;

    public String getIsLoadMoreEnd() {
        return isLoadMoreEnd;
    }

    public List<SpecialMemberCardBean> getList() {
        return list;
    }

    /**
     * 0有下页 1 没下页
     */
    public boolean isLoadMoreEnd(){
        // A null or empty flag falls through to true, so loading stops when the flag is missing.
        if (!TextUtils.isEmpty(isLoadMoreEnd)){
            return TextUtils.equals(isLoadMoreEnd, "1");
        }
        return true;
    }

    public void setIsLoadMoreEnd(String isLoadMoreEnd) {
        this.isLoadMoreEnd = isLoadMoreEnd;
    }

    public void setList(List<SpecialMemberCardBean> list) {
        this.list = list;
    }

}
