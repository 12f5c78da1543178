package com.zennerel.client.model.net.proxy;

/**
 * 代理邀请码（获取数据）
 */
public class ProxyCodeResp {
    /**
     * Each field maps to the JSON key of the same name; absent keys stay null.
     */
    public String code;               //邀请码
    public String shareUrl;           //分享链接
    public String explain;            //功能介绍链接
    public String shareTitle;         //分享标题
    public String shareDescription;   //分享描述
    public String shareImage;         //分享图片
}
