/*
 * Enumerates the supported ad platforms, each constant pairing a numeric platform type code with a
 * display name, readable through the public fields or the getters.
 */
package com.fn.adsdk.parallel.enums;

/**
 * 广告平台枚举类
 */
public enum AdPlatform {

    //广点通、穿山甲、百度
    MINTEGRAL(6,"mintegral"),//Mintegral广告平台
    GDT(8, "广点通"),
    CSJ(15, "穿山甲"),
    BAIDU(22, "百度"),
    KS(28, "快手"),
    SIGMOB(29, "SIGMOB");

    /**
     * Numeric code for the platform, for example 8 for GDT or 15 for CSJ.
     */
    public final int type;
    public final String name;

    AdPlatform(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
