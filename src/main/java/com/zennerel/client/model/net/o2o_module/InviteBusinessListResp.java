/*
 * Wraps one page of invitation records plus a paging flag, which callers read through isNextPage
 * to decide whether to request another page.
 */
package com.zennerel.client.model.net.o2o_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InviteBusinessListResp {

    @SerializedName("list")
    public ArrayList<InviteBusinessDetailResp> inviteBusinessList;                  // 商家邀请列表
    @SerializedName("has_next")
    public String hasNext;                                                          // 是否还有下一页

    /**
     * 是否还有下一页 1:是 0:否
     */
    public boolean isNextPage() {
        // Only the exact string "1" yields true, and TextUtils.equals treats a null field as
        // unequal; "0", " 1" or "true" all give false.
        return TextUtils.equals(hasNext, "1");
    }
}
