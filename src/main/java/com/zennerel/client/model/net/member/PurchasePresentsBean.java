package com.zennerel.client.model.net.member;

/**
 * 会员礼包
 */
public class PurchasePresentsBean {

    public String title;
    public String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
