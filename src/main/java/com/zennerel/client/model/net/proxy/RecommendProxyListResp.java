/*
 * One recommended item in a list, with every value, prices and flags included, kept as a string.
 */
package com.zennerel.client.model.net.proxy;

/**
 * 推介代理（列表）
 */
public class RecommendProxyListResp {

    public String serviceId;
    public String serviceName;
    public String icon;
    public String price;
    public String earnPrice;
    public String isBook;
    public String levelOne;
    public String level;
}
