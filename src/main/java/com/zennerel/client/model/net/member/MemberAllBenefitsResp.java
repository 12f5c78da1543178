/*
 * One Serializable benefit entry whose fields mirror MemberDetailBean.MemberModelBean.
 */
package com.zennerel.client.model.net.member;

import android.text.TextUtils;

import java.io.Serializable;

public class MemberAllBenefitsResp implements Serializable {

    /**
     * 类型 跳转页面名称
     */
    public String title;

    /**
     * 描述
     */
    public String description;

    /**
     * 图标
     */
    public String icon;

    /**
     * 2-》跳转url
     */
    public String isWeb;

    /**
     * 跳转地址（包括url,原生页面标识）
     */
    public String url;

    /**
     * 跳转类型
     */
    public String type;

    /**
     * Same rule as MemberModelBean.loadWebView: true only when isWeb is exactly "2", and false for
     * null or any other value.
     */
    public boolean loadWebView() {
        return isWeb != null && TextUtils.equals(isWeb, "2");
    }

}
