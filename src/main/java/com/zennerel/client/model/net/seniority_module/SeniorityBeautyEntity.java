/*
 * Holds one list item's cover, name, id, industry, industry type, ranges and address as strings,
 * read through getters. Being Serializable, it can be written with Java serialization.
 */
package com.zennerel.client.model.net.seniority_module;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @desp:资深美容师
 */
public class SeniorityBeautyEntity implements Serializable {
    @SerializedName("beauty_cover")
    public String beautyCover;
    @SerializedName("beauty_name")
    public String beautyName;
    public String id;
    public String industry;
    @SerializedName("industry_type")
    public String industryType;
    public String ranges;
    public String address;

    public String getAddress() {
        return address;
    }

    public String getBeautyCover() {
        return beautyCover;
    }

    public String getBeautyName() {
        return beautyName;
    }

    public String getId() {
        return id;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIndustryType() {
        return industryType;
    }

    public String getRanges() {
        return ranges;
    }
}
