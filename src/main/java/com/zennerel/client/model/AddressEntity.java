/*
 * Serializable address record whose snake_case JSON keys map to fields through Gson names. Its
 * helpers read the flag strings in two ways: isFirstAddr and isOut are true only for the exact
 * text "2", while getIsOut and isGAT go through StringUtil.toInt.
 */
package com.zennerel.client.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import core.base.utils.StringUtil;

import java.io.Serializable;

/**
 * 用户地址列表信息
 */
public class AddressEntity implements Serializable {
    public String id;
    public String receiver;
    public String phone;
    @SerializedName("city_name")
    public String cityName;
    @SerializedName("province_name")
    public String provinceName;
    @SerializedName("district_name")
    public String districtName;
    public String address;
    public String isdefault;// 是否默认地址 （1否2是）
    public String telphone;
    public String aid;
    public String name;
    /**
     * The field shares its name with the isOut() method, which Java allows; Gson fills it from the
     * isout key.
     */
    @SerializedName("isout")
    public String isOut;

    public String getName() {
        return name;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAid() {
        return aid;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isFirstAddr() {
        if (TextUtils.isEmpty(isdefault)) {
            return false;
        }
        // Only "2" counts as the default address, so "1", null or any other text gives false.
        return TextUtils.equals(isdefault, "2");
    }

    public boolean isOut() {
        if(TextUtils.isEmpty(isOut)){
            return false;
        }
        // Exact text match, so a value such as " 2" with padding gives false here.
        return TextUtils.equals(isOut, "2");
    }

    /**
     * Returns the numeric form from StringUtil.toInt rather than the raw text.
     */
    public int getIsOut() {
        return StringUtil.toInt(isOut);
    }

    /**
     * Compares the StringUtil.toInt result with 2, whereas isOut() compares the raw string.
     */
    public boolean isGAT() {
        return StringUtil.toInt(isOut) == 2;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
