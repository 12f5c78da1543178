/*
 * Splits the response into two lists of the same item type, read from the keys recommend and
 * upgrade.
 */
package com.zennerel.client.model.net.proxy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 推介代理（响应）
 */
public class RecommendProxyResp {

    @SerializedName("recommend")
    public List<RecommendProxyListResp> recommendList;
    @SerializedName("upgrade")
    public List<RecommendProxyListResp> upgradeList;
}
