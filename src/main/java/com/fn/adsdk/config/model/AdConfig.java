package com.fn.adsdk.config.model;

/**
 * One ad unit (ad source) of a placement: which network (firm) serves it, its unit id and
 * extras, its place in the waterfall (priority, layer, sort) and its bid price, and, once it was
 * tried, the result reported for it. Units order by bid price, highest first.
 */
public class AdConfig implements Comparable<AdConfig> {

    public String unitId;
    public String adSourceId;
    public String name;
    public int nwFirmId;
    public int networkFirmId;
    public String adExtra;
    public String content;
    public String consentKey;
    public int priority;
    public int layer;
    public int sortType;
    public double sortValue;
    public double bidPrice;
    public double price;
    public int cachedAdType;
    public int refreshType;
    public long refreshInterval;
    public String errorMsg;
    public String error;

    public long getRefreshInterval() {
        return refreshInterval;
    }

    @Override
    public int compareTo(AdConfig other) {
        return Double.compare(other.bidPrice, bidPrice);
    }
}
