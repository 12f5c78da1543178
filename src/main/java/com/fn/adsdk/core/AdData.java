package com.fn.adsdk.core;

/**
 * What the SDK tells a listener about the ad shown: an info string (the network's description of
 * the impression) and the extra string the placement carries (passed on with rewards and closes).
 */
public class AdData {

    public String info;
    public String extra;

    public AdData() {
        this("", "");
    }

    public AdData(String info, String extra) {
        this.info = info;
        this.extra = extra;
    }

    public String getInfo() {
        return info;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return info;
    }
}
