/*
 * Wraps the share_info object of a response as an AppletsShareInfoBean, read through
 * getShareInfo().
 */
package com.zennerel.client.model.net.healthwalking;

import com.google.gson.annotations.SerializedName;

/**
 * <p> 小程序分享数据响应实体 </p>
 */
public class AppletsShareInfoResp {
    @SerializedName("share_info")
    public AppletsShareInfoBean shareInfo;

    public AppletsShareInfoBean getShareInfo() {
        return shareInfo;
    }
}
